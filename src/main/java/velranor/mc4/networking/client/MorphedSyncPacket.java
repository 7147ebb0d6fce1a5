/*
 * Carries a player's entity id and morphed flag to the client, where the flag is set on that
 * player's IMC4Player capability. The no-arg constructor with fromBytes rebuilds the packet on
 * arrival. The handler does not apply the flag at once; it adds a task to
 * ClientState.QUEUED_ACTIONS that does the lookup and update later.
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
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MorphedSyncPacket extends ClientPacket
{
	private int entityId = 0;
	private boolean morphed = false;

	public MorphedSyncPacket() {}

	public MorphedSyncPacket(int id, boolean morphed)
	{
		this.entityId = id;
		this.morphed = morphed;
	}

	@Override
	public void fromBytes(ByteBuf bytes)
	{
		// Reads must follow the order toBytes writes: a four-byte int, then a one-byte boolean.
		this.entityId = bytes.readInt();
		this.morphed = bytes.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf bytes)
	{
		bytes.writeInt(this.entityId);
		bytes.writeBoolean(this.morphed);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// If the world is null, the id matches no player, or the player lacks the capability, the
		// queued task does nothing and the flag is dropped.
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			Entity entity = Minecraft.func_71410_x().field_71441_e == null ? null : Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = ((EntityPlayer) entity).getCapability(Capabilities.mc4Player, null);
				if (mc4player != null) mc4player.setMorphed(morphed);
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<MorphedSyncPacket> {}
}
