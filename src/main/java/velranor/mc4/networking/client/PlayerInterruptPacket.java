/*
 * Sends just an entity id that triggers the same two calls on both ends: a no-spiderball cooldown
 * of 20 and interruptBoost on the player's IMC4Player. The sending constructor applies them right
 * away to the capability it is given. The client handler queues the same pair for the player that
 * the id resolves to.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayerInterruptPacket extends ClientPacket
{
	private int entityId = 0;

	public PlayerInterruptPacket() {}

	public PlayerInterruptPacket(int id, IMC4Player mc4player)
	{
		this.entityId = id;
		// Building the packet already changes the sender's capability, so creating one without
		// sending it still interrupts that player.
		mc4player.setNoSpiderballCooldown(20);
		mc4player.interruptBoost();
	}

	@Override
	public void fromBytes(ByteBuf bytes)
	{
		this.entityId = bytes.readInt();
	}

	@Override
	public void toBytes(ByteBuf bytes)
	{
		bytes.writeInt(this.entityId);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			World world = Minecraft.func_71410_x().field_71441_e;
			if (world != null)
			{
				Entity entity = world.func_73045_a(this.entityId);
				if (entity instanceof EntityPlayer)
				{
					IMC4Player mc4player = ((EntityPlayer) entity).getCapability(Capabilities.mc4Player, null);
					if (mc4player != null)
					{
						// Mirrors the constructor, so sender and client end with the same cooldown
						// value of 20.
						mc4player.setNoSpiderballCooldown(20);
						mc4player.interruptBoost();
					}
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<PlayerInterruptPacket> {}
}
