// Stand-in for the game's sound holder (net.minecraft.init.SoundEvents): plain, see README.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** The game's sounds that the code names, each under the game's name. */
public class SoundEvents
{
	public static final SoundEvent field_187539_bB = create("entity.generic.explode");
	public static final SoundEvent field_187541_bC = create("entity.generic.extinguish_fire");
	public static final SoundEvent field_187646_bt = create("block.fire.extinguish");
	public static final SoundEvent field_187909_gi = create("ui.button.click");

	private static SoundEvent create(String name)
	{
		ResourceLocation id = new ResourceLocation(name);
		return new SoundEvent(id).setRegistryName(id);
	}
}
