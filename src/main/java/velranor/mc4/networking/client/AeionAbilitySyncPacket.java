/*
 * Sends an entity id and an aeion ability name to the client, which sets that ability on the
 * player's IMC4Player capability; an empty name clears it. The fields go out as an int and then a
 * UTF-8 string, and fromBytes must read them in that order. Client work is queued on
 * ClientState.QUEUED_ACTIONS, and the entity is looked up only when the action runs.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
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

public class AeionAbilitySyncPacket extends ClientPacket
{
	private int entityId = 0;
	private String ability = "";

	public AeionAbilitySyncPacket() {}

	public AeionAbilitySyncPacket(int id, String ability)
	{
		this.entityId = id;
		this.ability = ability;
	}

	@Override
	public void fromBytes(ByteBuf buffer)
	{
		this.entityId = buffer.readInt();
		this.ability = ByteBufUtils.readUTF8String(buffer);
	}

	@Override
	public void toBytes(ByteBuf buffer)
	{
		buffer.writeInt(this.entityId);
		ByteBufUtils.writeUTF8String(buffer, this.ability);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			// With no client world loaded there is no entity to update, so the action does
			// nothing.
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			// Ids that don't name a player, and players without the capability, are ignored.
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = entity.getCapability(Capabilities.mc4Player, null);
				if (mc4player != null)
				{
					if (this.ability.isEmpty())
					{
						mc4player.setAeionAbility(null);
					}
					else
					{
						AeionAbility ability = AeionAbility.getType(new ResourceLocation(this.ability));
						// An unregistered name is reported in chat and in the log, and the
						// player's current ability stays as it was.
						if (ability == null)
						{
							String text = ((EntityPlayer) entity).func_70005_c_() + " activated missing/invalid aeion ability " + this.ability;
							Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new TextComponentString(text));
							Main.logger().warn(text);
						}
						else mc4player.setAeionAbility(ability);
					}
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<AeionAbilitySyncPacket> {}
}
