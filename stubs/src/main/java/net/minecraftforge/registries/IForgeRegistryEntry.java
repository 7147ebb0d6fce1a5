// Stand-in for the loader's registry entry (net.minecraftforge.registries.IForgeRegistryEntry): plain, see README.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public interface IForgeRegistryEntry<V>
{
	ResourceLocation getRegistryName();

	/** Holds the registry name; a name is set once. */
	@SuppressWarnings("unchecked")
	public abstract static class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName = null;

		/** A name without a domain takes the domain of the mod being loaded ("minecraft" outside of one). */
		public final T setRegistryName(String name)
		{
			if (this.getRegistryName() != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + this.getRegistryName());
			int index = name.lastIndexOf(':');
			String oldPrefix = index == -1 ? "" : name.substring(0, index).toLowerCase(java.util.Locale.ROOT);
			name = index == -1 ? name : name.substring(index + 1);
			ModContainer mc = Loader.instance().activeModContainer();
			String prefix = mc == null ? "minecraft" : mc.getModId().toLowerCase(java.util.Locale.ROOT);
			// Forge also warns when this differs from the active mod's id; this stub does not.
			if (!oldPrefix.isEmpty()) prefix = oldPrefix;
			this.registryName = new ResourceLocation(prefix, name);
			return (T) this;
		}

		public final T setRegistryName(ResourceLocation name)
		{
			return this.setRegistryName(name.toString());
		}

		public final T setRegistryName(String modID, String name)
		{
			return this.setRegistryName(modID + ":" + name);
		}

		@Override
		public final ResourceLocation getRegistryName()
		{
			return this.registryName;
		}
	}
}
