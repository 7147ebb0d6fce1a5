// Stand-in for the game's tile entity update packet (net.minecraft.network.play.server.SPacketUpdateTileEntity): plain, see README.
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet<NetHandlerPlayClient>
{
	private final BlockPos pos;
	private final NBTTagCompound field_148860_e;

	/**
	 * The type argument is ignored, whereas the game's packet keeps it and returns it from a
	 * getter.
	 */
	public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag)
	{
		this.pos = pos;
		this.field_148860_e = tag;
	}

	@Override
	public void func_148833_a(NetHandlerPlayClient handler)
	{
		handler.func_147273_a(this);
	}

	public BlockPos func_179823_a()
	{
		return this.pos;
	}

	public NBTTagCompound func_148857_g()
	{
		return this.field_148860_e;
	}
}
