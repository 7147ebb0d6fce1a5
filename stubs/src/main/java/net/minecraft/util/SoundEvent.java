// Stand-in for the game's sound event (net.minecraft.util.SoundEvent): plain, see README.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent>
{
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<>();

	private final ResourceLocation field_187506_b;

	public SoundEvent(ResourceLocation soundName)
	{
		this.field_187506_b = soundName;
		// The event registers itself on construction, while the game's constructor only stores the
		// name.
		field_187505_a.add(soundName, this);
	}

	public ResourceLocation func_187503_a()
	{
		return this.field_187506_b;
	}
}
