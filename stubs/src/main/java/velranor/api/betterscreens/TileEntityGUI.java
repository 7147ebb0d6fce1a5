// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A tile entity edited through a screen: write() goes to the client's screen, whose write() comes
 * back to read().
 */
public abstract class TileEntityGUI extends TileEntity
{
	/**
	 * Reads what the screen sent back.
	 */
	public abstract void read(ByteBuf buf);

	/**
	 * Writes what the screen shows.
	 */
	public abstract void write(ByteBuf buf);

	@SideOnly(Side.CLIENT)
	public abstract GuiTileEntityGui getScreen();
}
