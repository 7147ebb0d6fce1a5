// Stand-in for the loader's entity spawn data hook (net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData): plain, see README.
package net.minecraftforge.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
