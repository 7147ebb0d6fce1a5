// Stand-in for Galacticraft's packet channel (dallatix.mods.galacticraft.core.network.GalacticraftChannelHandler): no Galacticraft client listens; sent packets are kept in order, see README.
package dallatix.mods.galacticraft.core.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class GalacticraftChannelHandler
{
	/** Each packet sent, with the player it went to. */
	public final List<Object[]> sent = new ArrayList<>();

	public synchronized void sendTo(PacketSimple packet, EntityPlayerMP player)
	{
		this.sent.add(new Object[] {packet, player});
	}
}
