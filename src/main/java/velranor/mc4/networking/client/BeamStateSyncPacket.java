/*
 * Replaces a player's whole beam state on the client, or clears it. The sending side serializes
 * the state together with its id from BeamStates, and the client rebuilds an instance with
 * BeamStates.construct and loads it with readFromBuffer. An empty id string means no beam state.
 * The state bytes follow the id with no length prefix and run to the end of the packet.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStates;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeamStateSyncPacket extends ClientPacket
{
    private int entityId = 0;
    private ResourceLocation beamStateID = null;
    private ByteBuf beamStatePacket;

    public BeamStateSyncPacket() {}

    public BeamStateSyncPacket(int id, IBeamState beamState)
    {
        this.entityId = id;
        // The state is serialized once, here, into an empty growable buffer, so changes made to it
        // after construction are not sent.
        this.beamStatePacket = Unpooled.buffer(0);
        if (beamState == null)
        {
            this.beamStateID = null;
        }
        else
        {
            this.beamStateID = BeamStates.getID(beamState);
            beamState.writeToBuffer(this.beamStatePacket);
        }
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        this.entityId = buffer.readInt();
        String beamStateID = ByteBufUtils.readUTF8String(buffer);
        // A non-empty id means the rest of the buffer is the serialized state. For an empty id,
        // beamStatePacket stays unset, and it is never read because every use checks beamStateID
        // first.
        if (beamStateID.length() > 0)
        {
            this.beamStateID = new ResourceLocation(beamStateID);
            this.beamStatePacket = buffer.copy();
        }
        else this.beamStateID = null;
    }

    @Override
    public void toBytes(ByteBuf buffer)
    {
        buffer.writeInt(this.entityId);
        if (beamStateID != null)
        {
            ByteBufUtils.writeUTF8String(buffer, this.beamStateID.toString());
            // A copy is written so the stored bytes keep their reader index for any later encode.
            buffer.writeBytes(this.beamStatePacket.copy());
        }
        else ByteBufUtils.writeUTF8String(buffer, "");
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
                IMC4Player mc4player = entity.getCapability(Capabilities.mc4Player, null);
                if (mc4player != null)
                {
                    IBeamState beamState;
                    if (this.beamStateID != null)
                    {
                        // If construct returns null for the id, beamState stays null and the
                        // player's state is cleared below.
                        beamState = BeamStates.construct(beamStateID, (EntityPlayer) entity, mc4player);
                        if (beamState != null)
                        {
                            beamState.readFromBuffer(this.beamStatePacket.copy());
                        }
                    }
                    else beamState = null;
                    mc4player.setBeamState(beamState);
                }
            }
        });
    }

    public static class Handler extends ClientPacket.Handler<BeamStateSyncPacket> {}
}
