/*
 * Sends whether a player's beam is enabled, as an int entity id and then one boolean, read back in
 * the same order. On the client the flag is applied through IMC4Player.setBeamEnabled from an
 * action queued on ClientState.QUEUED_ACTIONS. It therefore takes effect when the queue runs, not
 * when fromBytes runs.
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

public class BeamEnabledSyncPacket extends ClientPacket
{
	private int entityId = 0;
	/**
	 * Defaults to false, so an instance made with the empty constructor reads as disabled until
	 * fromBytes fills it.
	 */
	private boolean enabled = false;

	public BeamEnabledSyncPacket() {}

	public BeamEnabledSyncPacket(int id, boolean enabled)
	{
	    this.entityId = id;
	    this.enabled = enabled;
	}

	@Override
	public void fromBytes(ByteBuf buffer)
	{
	    this.entityId = buffer.readInt();
	    this.enabled = buffer.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buffer)
	{
	    buffer.writeInt(this.entityId);
	    buffer.writeBoolean(this.enabled);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide()
	{
	    ClientState.QUEUED_ACTIONS.add(() ->
        {
            if (Minecraft.func_71410_x().field_71441_e == null) return;
            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
            // The update is dropped if the id no longer names a player or the player lacks the
            // capability.
            if (entity instanceof EntityPlayer)
            {
                IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
                if (mc4Player != null)
                {
                    mc4Player.setBeamEnabled(this.enabled);
                }
            }
        });
	}

    public static class Handler extends ClientPacket.Handler<BeamEnabledSyncPacket> {}
}
