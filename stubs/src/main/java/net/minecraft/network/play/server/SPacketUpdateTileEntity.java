// Stand-in for the game's tile entity update packet (net.minecraft.network.play.server.SPacketUpdateTileEntity): plain, see README.
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet<NetHandlerPlayClient>
{
	private final NBTTagCompound field_148860_e;

	public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag)
	{
		this.field_148860_e = tag;
	}

	public NBTTagCompound func_148857_g()
	{
		return this.field_148860_e;
	}
}
