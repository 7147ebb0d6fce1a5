/*
 * Tells a player's beam state on the client that an event, identified by a short id, has occurred.
 * The packet is an int entity id followed by that short. The client queues the work on
 * ClientState.QUEUED_ACTIONS. It calls processEvent only for a player with the capability and a
 * non-null beam state, so events that arrive when there is no state are dropped.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeamStateEventSyncPacket extends ClientPacket
{
    private int entityId = 0;
    /**
     * -1 is the value the empty constructor leaves until fromBytes overwrites it.
     */
    private short eventId = -1;

    public BeamStateEventSyncPacket() {}

    public BeamStateEventSyncPacket(int id, short eventId)
    {
        this.entityId = id;
        this.eventId = eventId;
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        this.entityId = buffer.readInt();
        this.eventId = buffer.readShort();
    }

    @Override
    public void toBytes(ByteBuf buffer)
    {
        buffer.writeInt(this.entityId);
        // Two bytes on the wire, which matches readShort in fromBytes.
        buffer.writeShort(this.eventId);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void handleClientSide()
    {
        ClientState.QUEUED_ACTIONS.add(() ->
        {
            if (Minecraft.func_71410_x().field_71441_e == null) return;
            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
            if (entity instanceof EntityPlayer)
            {
                IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
                if (mc4Player != null)
                {
                    IBeamState beamState = mc4Player.getBeamState();
                    if (beamState != null)
                    {
                        beamState.processEvent(this.eventId);
                    }
                }
            }
        });
    }

    public static class Handler extends ClientPacket.Handler<BeamStateEventSyncPacket> {}
}
