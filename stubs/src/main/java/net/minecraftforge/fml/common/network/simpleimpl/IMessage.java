// Stand-in for the loader's network message (net.minecraftforge.fml.common.network.simpleimpl.IMessage): plain, see README.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage
{
	void fromBytes(ByteBuf buf);

	void toBytes(ByteBuf buf);
}
