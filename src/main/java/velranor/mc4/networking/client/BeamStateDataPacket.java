/*
 * Forwards a raw payload on the client to the player's current beam state through
 * IBeamState.processData. The payload has no length prefix: it is everything after the int entity
 * id, so it must be the last thing written. Nothing happens if the player has no beam state.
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

public class BeamStateDataPacket extends ClientPacket
{
    private int entityId = 0;
    private ByteBuf packet;

    public BeamStateDataPacket() {}

    public BeamStateDataPacket(int id, ByteBuf packet)
    {
        this.entityId = id;
        this.packet = packet;
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        this.entityId = buffer.readInt();
        // copy() takes all remaining readable bytes into a new buffer with its own indices,
        // separate from the incoming one.
        this.packet = buffer.copy();
    }

    @Override
    public void toBytes(ByteBuf buffer)
    {
        buffer.writeInt(this.entityId);
        // A copy is written because writeBytes would otherwise advance the stored buffer's reader
        // index, and the packet could not be encoded twice.
        buffer.writeBytes(this.packet.copy());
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
                        // A copy is passed so that processData can consume it without emptying the
                        // stored payload.
                        beamState.processData(this.packet.copy());
                    }
                }
            }
        });
    }

    public static class Handler extends ClientPacket.Handler<BeamStateDataPacket> {}
}
