/*
 * Carries a planet id from client to server and, on the server, moves the player to that planet
 * and spawns a fresh ship for them. The id travels as one UTF-8 string, written by toBytes and
 * read back by fromBytes. The handler does not act on receipt; it queues its work on
 * CommonState.QUEUED_ACTIONS and then goes ahead only when the player's current mount is an
 * EntityMetroidShip.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.universe.MetroidUniverse;
import velranor.mc4.api.universe.ShipGuiPlanet;
import velranor.mc4.common.CommonState;
import velranor.mc4.entity.item.EntityMetroidShip;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class PlanetTravelPacket extends ServerPacket
{
	private String id = "";

	public PlanetTravelPacket() {}

	public PlanetTravelPacket(ResourceLocation id)
	{
		this.id = id.toString();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.id);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			// Only a ship's rider opens its map, so only he travels.
			if (!(player.func_184187_bx() instanceof EntityMetroidShip)) return;
			// An id with no entry in PLANETS goes to the error log, and no travel happens.
			ShipGuiPlanet planet = MetroidUniverse.PLANETS.get(new ResourceLocation(this.id));
			if (planet != null)
			{
				// A ship is spawned only when transferPlayerHere returns true, so a refused
				// transfer leaves the player unchanged.
				if (planet.transferPlayerHere(player)) putPlayerInShip(player);
			}
			else Main.LOGGER.error("unable to find planet " + this.id);
		});
	}

	public void putPlayerInShip(EntityPlayerMP player)
	{
		UUID playerId = player.func_146103_bH().getId();
		EntityMetroidShip ship = new EntityMetroidShip(player.field_70170_p);
		// Keeps the player's horizontal position and facing but sets the height to 255.
		ship.func_70012_b(player.field_70165_t, 255D, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		ship.setOwner(player.func_146103_bH().getId(), player.func_70005_c_());
		ship.setVersion((byte) 1);
		ship.setPlayerToMount(player);
		player.field_70170_p.func_72838_d(ship);
		// Records the new ship's persistent id against the player's profile id.
		CommonState.putShipId(playerId, ship.getPersistentID());
		player.func_184205_a(ship, true);
	}

	public static class Handler extends ServerPacket.Handler<PlanetTravelPacket> {}
}
