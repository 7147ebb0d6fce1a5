// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.networking.client;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import velranor.api.betterscreens.GuiTileEntityGui;
import velranor.api.betterscreens.TileEntityGUI;
import velranor.api.core.networking.ClientPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Opens a tile's screen on the client, filled with what the tile wrote.
 */
public class TileGUIPacket extends ClientPacket
{
	public BlockPos pos;
	public ByteBuf data;

	public TileGUIPacket() {}

	public TileGUIPacket(TileEntityGUI tile)
	{
		this.pos = tile.func_174877_v();
		this.data = Unpooled.buffer();
		tile.write(this.data);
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
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		Minecraft mc = Minecraft.func_71410_x();
		TileEntity tile = mc.field_71441_e == null ? null : mc.field_71441_e.func_175625_s(this.pos);
		if (tile instanceof TileEntityGUI)
		{
			GuiTileEntityGui screen = ((TileEntityGUI) tile).getScreen();
			screen.read(this.data.duplicate());
			mc.func_147108_a(screen);
		}
	}

	public static class Handler extends ClientPacket.Handler<TileGUIPacket> {}
}
