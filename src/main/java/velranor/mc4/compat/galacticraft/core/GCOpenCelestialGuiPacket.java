/*
 * Answers a client request that carries no data by sending a player who rides an EntityMetroidShip
 * the Galacticraft dimension list for the highest tier. The handler queues the work on
 * CommonState.QUEUED_ACTIONS instead of doing it at once. The queued action raises the player's
 * spaceship tier, builds the list, sends it back with the player's station-create permission, and
 * stores the same list in the player's stats.
 */
package velranor.mc4.compat.galacticraft.core;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.common.CommonState;
import velranor.mc4.entity.item.EntityMetroidShip;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import dallatix.mods.galacticraft.core.GalacticraftCore;
import dallatix.mods.galacticraft.core.entities.player.GCCapabilities;
import dallatix.mods.galacticraft.core.entities.player.GCPlayerStats;
import dallatix.mods.galacticraft.core.network.PacketSimple;
import dallatix.mods.galacticraft.core.util.GCCoreUtil;
import dallatix.mods.galacticraft.core.util.PlayerUtil;
import dallatix.mods.galacticraft.core.util.WorldUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.server.permission.PermissionAPI;

public class GCOpenCelestialGuiPacket extends ServerPacket
{
    /**
     * The packet has no fields, so both methods read and write nothing; its arrival alone is the
     * request.
     */
    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    @Override
    public void handleServerSide(EntityPlayerMP player)
    {
        // The lambda captures player and runs when the queue is processed, not inside this call.
        CommonState.QUEUED_ACTIONS.add(() -> {
            GCPlayerStats stats = (GCPlayerStats) player.getCapability(GCCapabilities.GC_STATS_CAPABILITY, null);
            // Only a ship's rider opens its map, so only he gets every planet.
            if (stats != null && player.func_184187_bx() instanceof EntityMetroidShip)
            {
                // The raised tier stays in the player's stats after this action ends.
                stats.setSpaceshipTier(Integer.MAX_VALUE);
                final HashMap<String, Integer> map = WorldUtil.getArrayOfPossibleDimensions(Integer.MAX_VALUE, player);
                // dimension names joined with '?' as separator
                String dimensionList = "";
                int count = 0;
                for (Map.Entry<String, Integer> entry : map.entrySet())
                {
                    // A separator follows every key but the last, so keys A, B and C give A?B?C,
                    // one key gives just its name, and an empty map leaves the string empty.
                    dimensionList = dimensionList.concat(entry.getKey() + (count < map.entrySet().size() - 1 ? "?" : ""));
                    ++count;
                }
                boolean canCreateStations = PermissionAPI.hasPermission(player, "galacticraft.station.create");
                // The client receives the current world's dimension ID, then the player's name,
                // the joined list and the permission flag, in that order.
                GalacticraftCore.packetPipeline.sendTo(new PacketSimple(PacketSimple.EnumSimplePacket.C_UPDATE_DIMENSION_LIST, GCCoreUtil.getDimensionID(player.field_70170_p), new Object[]
                {
                    PlayerUtil.getName(player), dimensionList, canCreateStations
                }), player);
                // The saved list is the same string the client was sent.
                stats.setSavedPlanetList(dimensionList);
            }
        });
    }
    
    /**
     * An empty subclass that binds the generic server handler to this packet type.
     */
    public static class Handler extends ServerPacket.Handler<GCOpenCelestialGuiPacket> {}
}
