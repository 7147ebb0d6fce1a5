package velranor.api.core;

import net.minecraftforge.common.ForgeChunkManager;

/**
 * Marks a TileEntity as able to hold a {@link ForgeChunkManager.Ticket}.
 */
public interface IChunkLoader
{
    /**
     * Sets the ticket to hold.
     * 
     * @param ticket
     *            The ticket to hold.
     * @return Whether the ticket has been accepted.
     */
    boolean setTicket(ForgeChunkManager.Ticket ticket);
}
