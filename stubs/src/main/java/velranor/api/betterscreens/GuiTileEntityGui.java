// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;

/**
 * The screen of a TileEntityGUI at a position: read() takes what the tile wrote, write() gives what
 * goes back to it.
 */
public abstract class GuiTileEntityGui extends GuiBetterScreen
{
	public final BlockPos pos;

	public GuiTileEntityGui(BlockPos pos)
	{
		this.pos = pos;
	}

	public abstract void read(ByteBuf buf);

	public abstract void write(ByteBuf buf);
}
