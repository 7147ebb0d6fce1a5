/*
 * Carries a dimension name from client to server and, on the server, moves the player to that
 * dimension and seats them in a new ship. The name is the packet's only payload. handleServerSide
 * defers the work to CommonState.QUEUED_ACTIONS, so nothing happens until that queue is drained.
 * The deferred action checks the name against the player's saved planet list, transfers the
 * player, builds and mounts an EntityMetroidShip, and records the ship's id in CommonState under
 * the player's UUID.
 */
package velranor.mc4.compat.galacticraft.core;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.common.CommonState;
import velranor.mc4.entity.item.EntityMetroidShip;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.UUID;

import dallatix.mods.galacticraft.core.entities.player.GCPlayerStats;
import dallatix.mods.galacticraft.core.util.GCCoreUtil;
import dallatix.mods.galacticraft.core.util.WorldUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class GCPlanetTravelPacket extends ServerPacket
{
    /**
     * Starts as an empty string so a packet built with the no-arg constructor still serializes,
     * and an empty name makes isSavedPlanet return false.
     */
    private String dimensionName = "";

    public GCPlanetTravelPacket()
    {
        // for forge
    }

    public GCPlanetTravelPacket(String dim)
    {
        this.dimensionName = dim;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The wire format is one UTF-8 string, so this read must mirror the single write in
        // toBytes.
        this.dimensionName = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, this.dimensionName);
    }

    @Override
    public void handleServerSide(EntityPlayerMP player)
    {
        // The lambda captures both the player and this packet, so the name is read when the queued
        // action runs, not when the packet arrives.
        CommonState.QUEUED_ACTIONS.add(() -> {
            try
            {
                GCPlayerStats stats = GCPlayerStats.get(player);
                // The provider is looked up only for a saved planet, so an unsaved or empty name
                // gets a null provider and goes to the warning branch.
                WorldProvider provider = this.isSavedPlanet(stats) ? WorldUtil.getProviderForNameServer(this.dimensionName) : null;
    
                if (provider != null)
                {
                    Integer dim = GCCoreUtil.getDimensionID(provider);

                    GalacticraftCoreCompat.LOGGER.info("Found matching world (" + dim.toString() + ") for name: " + this.dimensionName);
    
                    // If the player's world is not a WorldServer, nothing is transferred and no
                    // ship is spawned, but the cooldown below is still set.
                    if (player.field_70170_p instanceof WorldServer)
                    {
                        WorldServer world = (WorldServer) player.field_70170_p;
                        WorldUtil.transferEntityToDimension(player, dim, world);
                        // The ship is created only after the transfer call returns.
                        this.putPlayerInShip(player);
                    }
                }
                else
                {
                    GalacticraftCoreCompat.LOGGER.warn("World not found when attempting to transfer entity to dimension: " + this.dimensionName);
                }
    
                // The cooldown applies whether or not a transfer happened, but it is skipped if an
                // exception was thrown earlier in the try block.
                stats.setTeleportCooldown(10);
            }
            catch (Exception e)
            {
                GalacticraftCoreCompat.LOGGER.warn("Error occurred when attempting to transfer entity to dimension: " + this.dimensionName);
                e.printStackTrace();
            }
        });
    }

    private boolean isSavedPlanet(GCPlayerStats stats)
    {
        if (stats == null || this.dimensionName == null || this.dimensionName.isEmpty()) return false;
        String saved = stats.getSavedPlanetList();
        // The saved list is split on '?' and must match exactly: for "Moon?Mars", the name "Mars"
        // matches but "mars" and "Mar" do not.
        return saved != null && Arrays.asList(saved.split("\\?")).contains(this.dimensionName);
    }

    public void putPlayerInShip(EntityPlayerMP player)
    {
        final UUID playerId = player.func_146103_bH().getId();
        final EntityMetroidShip ship = new EntityMetroidShip(player.field_70170_p);
        ship.func_70012_b(player.field_70165_t, 255.0, player.field_70161_v, player.field_70177_z, player.field_70125_A);
        ship.setOwner(player.func_146103_bH().getId(), player.func_70005_c_());
        ship.setVersion((byte) 1);
        ship.setPlayerToMount(player);
        player.field_70170_p.func_72838_d(ship);
        // Maps the player's UUID to the new ship's persistent id, so CommonState can find this
        // player's ship later.
        CommonState.putShipId(playerId, ship.getPersistentID());
        player.func_184205_a(ship, true);
    }
    
    /**
     * Registered in GalacticraftCoreCompat with discriminator 1, so that id must stay in step with
     * this class.
     */
    public static class Handler extends ServerPacket.Handler<GCPlanetTravelPacket> {}
}
