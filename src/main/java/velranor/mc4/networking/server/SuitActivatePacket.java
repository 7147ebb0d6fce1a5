/*
 * Asks the server to switch the sending player's suit, sent as a single suit-name string. The
 * server queues the work into CommonState.QUEUED_ACTIONS. When the action runs, it resolves the
 * name through Upgrades.getSuit and stores the result on the player's mc4Player capability, or
 * clears the suit.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class SuitActivatePacket extends ServerPacket
{
	private String suit = "";
	
	public SuitActivatePacket()
	{
	}
	
	public SuitActivatePacket(String suit)
	{
		// Null becomes the empty string so toBytes always has text to write; the server reads an
		// empty string as no suit.
		this.suit = suit == null ? "" : suit;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
        suit = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, suit);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			// Read when the queued action runs, not when the packet arrives; a player without the
			// capability is skipped.
			IMC4Player mc4player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4player != null)
			{
				// This local shadows the field, so the received string is reached as this.suit.
				ISuit suit;
				// An empty string, null, or the literal text "null" all clear the suit. Any other
				// text must name a registered suit, or a warning is logged and the current suit
				// stays.
				if (this.suit == null || this.suit.length() == 0 || this.suit.equals("null"))
				{
					suit = null;
				}
				else
				{
					suit = Upgrades.getSuit(new ResourceLocation(this.suit));
					if (suit == null)
					{
						Main.logger().warn(player.func_70005_c_() + " tried to activate invalid suit " + this.suit);
						return;
					}
				}
				mc4player.setSuit(suit);
			}
		});
	}
	
	public static class Handler extends ServerPacket.Handler<SuitActivatePacket> {}
}
