/*
 * Syncs the suit of any player, found by entity id, to the client. A queued action looks up the
 * entity in field_71441_e and takes its mc4Player capability. It then resolves the suit id the
 * same way SelfSuitPacket does. An empty or "null" id clears the suit, and an unregistered id
 * disconnects with a warning.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SuitSyncPacket extends ClientPacket
{
	/**
	 * Entity id in the client world, sent as an int ahead of the suit string.
	 */
	private int entityId = 0;
	private String suit = "";

	public SuitSyncPacket() {}

	public SuitSyncPacket(int id, String suit)
	{
		this.entityId = id;
		// Null becomes the empty string, which the client reads as no suit.
		this.suit = suit == null ? "" : suit;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Read in the order toBytes writes: the int id first, then the string.
		entityId = buf.readInt();
		suit = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityId);
		ByteBufUtils.writeUTF8String(buf, suit);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			// Without a client world nothing is done, as in TicksAlivePacket; an id that is
			// missing or not a player is ignored.
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			if (entity instanceof EntityPlayer)
			{
				// A player without the capability is skipped, leaving nothing to set.
				IMC4Player mc4player = entity.getCapability(Capabilities.mc4Player, null);
				if (mc4player != null)
				{
					ISuit suit;
					// Null, empty and the literal "null" all clear the suit through setSuit(null).
					if (this.suit == null || this.suit.length() == 0 || this.suit.equals("null")) suit = null;
					else
					{
						// Other text must name a registered suit; for example, an id no upgrade
						// registered returns null and takes the disconnect branch.
						suit = Upgrades.getSuit(new ResourceLocation(this.suit));
						if (suit == null)
						{
							String text = ((EntityPlayer)entity).func_70005_c_() + " activated missing/invalid suit " + this.suit;
							// disconnect with the error message
							Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
							Main.logger().warn(text);
							// Returning here leaves the player's current suit in place.
							return;
						}
					}
					mc4player.setSuit(suit);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<SuitSyncPacket>
	{
	}
}
