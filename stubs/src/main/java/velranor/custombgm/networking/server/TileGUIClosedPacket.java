// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.networking.server;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import velranor.api.betterscreens.GuiTileEntityGui;
import velranor.api.betterscreens.TileEntityGUI;
import velranor.api.core.networking.ServerPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Sends what a tile's screen wrote back to the tile; only a player in creative mode may change it.
 */
public class TileGUIClosedPacket extends ServerPacket
{
	public BlockPos pos;
	public ByteBuf data;

	public TileGUIClosedPacket() {}

	public TileGUIClosedPacket(GuiTileEntityGui screen)
	{
		this.pos = screen.pos;
		this.data = Unpooled.buffer();
		screen.write(this.data);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.pos.func_177958_n());
		buf.writeInt(this.pos.func_177956_o());
		buf.writeInt(this.pos.func_177952_p());
		buf.writeInt(this.data.readableBytes());
		buf.writeBytes(this.data, this.data.readerIndex(), this.data.readableBytes());
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		this.data = buf.readBytes(buf.readInt());
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		if (!player.field_71075_bZ.field_75098_d) return;
		TileEntity tile = player.field_70170_p.func_175625_s(this.pos);
		if (tile instanceof TileEntityGUI)
		{
			((TileEntityGUI) tile).read(this.data.duplicate());
			tile.func_70296_d();
		}
	}

	public static class Handler extends ServerPacket.Handler<TileGUIClosedPacket> {}
}
