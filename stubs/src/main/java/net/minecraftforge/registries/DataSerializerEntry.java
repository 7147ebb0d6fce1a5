// Stand-in for the loader's data serializer entry (net.minecraftforge.registries.DataSerializerEntry): plain, see README.
package net.minecraftforge.registries;

import net.minecraft.network.datasync.DataSerializer;

public final class DataSerializerEntry extends IForgeRegistryEntry.Impl<DataSerializerEntry>
{
	/**
	 * Drops the serializer, which Forge's entry keeps.
	 */
	public DataSerializerEntry(DataSerializer<?> serializer)
	{
	}
}
