/*
 * Sends a suit id string to the client, where a queued action resolves it through Upgrades.getSuit
 * and sets it on ClientState.clientPlayer. An empty or "null" id clears the suit. An id with no
 * registered suit disconnects the client, logs a warning and leaves the suit unchanged.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfSuitPacket extends ClientPacket
{
	private String suit = "";

	public SelfSuitPacket() {}

	public SelfSuitPacket(String suit)
	{
		// A null suit becomes the empty string, so writeUTF8String always gets a string and the
		// client reads it as no suit.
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
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				IMC4Player mc4Player = ClientState.clientPlayer;
				if (mc4Player != null)
				{
					ISuit suit;
					// Three spellings mean no suit: null, empty, or the literal text "null". Each
					// leads to setSuit(null).
					if (this.suit == null || this.suit.length() == 0 || this.suit.equals("null")) suit = null;
					else
					{
						// Any other text is parsed as a ResourceLocation, and a name with no
						// registered suit yields null here.
						suit = Upgrades.getSuit(new ResourceLocation(this.suit));
						if (suit == null)
						{
							String text = player.func_70005_c_() + " activated missing/invalid suit " + this.suit;
							// disconnect with the error message
							Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
							Main.logger().warn(text);
							// Returning skips setSuit, so an unknown id never replaces the current
							// suit.
							return;
						}
					}
					mc4Player.setSuit(suit);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<SelfSuitPacket>
	{
	}
}
