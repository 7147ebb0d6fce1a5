package mc4.tileentity;

import io.netty.buffer.ByteBuf;

import velranor.api.betterscreens.GuiTileEntityGui;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Subclasses must make read consume exactly the fields write produces, in the same order, or later
 * fields will be read from the wrong bytes.
 */
public abstract class TileEntityGUI extends velranor.api.betterscreens.TileEntityGUI
{
    /**
     * Reads data received by the client.
     * 
     * @param buf
     *            Input data.
     */
    public abstract void read(ByteBuf buf);

    /**
     * Writes data to be sent to the client.
     * 
     * @param buf
     *            Output data.
     */
    public abstract void write(ByteBuf buf);

    /**
     * @return The screen to open on the client.
     */
    @SideOnly(Side.CLIENT)
    public abstract GuiTileEntityGui getScreen();
}
