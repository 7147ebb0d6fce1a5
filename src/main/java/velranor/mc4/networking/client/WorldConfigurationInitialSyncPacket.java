/*
 * Carries a full snapshot of the world configuration values from the server to the client. The
 * constructor writes each configuration value into a private buffer in a fixed order. toBytes and
 * fromBytes move that buffer across the wire as one block through Utils. handleClientSide then
 * queues a task that reads the values back into ClientState.WORLD_CONFIGURATION in the same order,
 * passing true with every read. The entries carry no tags, so the write sequence in the
 * constructor and the read sequence in the handler must match entry for entry.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.client.ClientState;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WorldConfigurationInitialSyncPacket extends ClientPacket
{
	/**
	 * Holds the serialized values; on an instance built with the no-argument constructor it stays
	 * null until fromBytes fills it.
	 */
	private ByteBuf packet;

	/**
	 * Used for instances that receive their contents through fromBytes rather than from a
	 * configuration object.
	 */
	public WorldConfigurationInitialSyncPacket() {}

	public WorldConfigurationInitialSyncPacket(IWorldConfiguration worldConfiguration)
	{
		// The 21 is only the starting capacity of a Netty unpooled buffer, which grows if the
		// writes below need more room.
		this.packet = Unpooled.buffer(21);
		worldConfiguration.energyTankSize().write(packet);
		worldConfiguration.maxEnergyTanks().write(packet);
		worldConfiguration.beamAmmoSize().write(packet);
		worldConfiguration.beamAmmoExpansionSize().write(packet);
		worldConfiguration.maxBeamAmmoExpansions().write(packet);
		worldConfiguration.universalAmmoSize().write(packet);
		worldConfiguration.universalAmmoExpansionSize().write(packet);
		worldConfiguration.maxUniversalAmmoExpansions().write(packet);
		worldConfiguration.universalAmmoSize().write(packet);
		worldConfiguration.universalAmmoExpansionSize().write(packet);
		worldConfiguration.maxUniversalAmmoExpansions().write(packet);
		worldConfiguration.missileLauncherSize().write(packet);
		worldConfiguration.missileExpansionSize().write(packet);
		worldConfiguration.maxMissileExpansions().write(packet);
		worldConfiguration.powerBombSize().write(packet);
		worldConfiguration.powerBombExpansionSize().write(packet);
		worldConfiguration.maxPowerBombExpansions().write(packet);
		worldConfiguration.aeionSize().write(packet);
		worldConfiguration.aeionUpgradeSize().write(packet);
		worldConfiguration.aeionTankSize().write(packet);
		worldConfiguration.maxAeionTanks().write(packet);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		packet = Utils.readByteBuf(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		Utils.writeByteBuf(buf, packet);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide() {
		// The update is added to the shared client queue rather than applied inside the handler.
		// If there is no player or no client configuration when the task runs, the whole snapshot
		// is dropped without any message.
		ClientState.QUEUED_ACTIONS.add(() -> {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null) {
				IWorldConfiguration worldConfiguration = ClientState.WORLD_CONFIGURATION;
				if (worldConfiguration != null) {
					// Every read consumes from the same buffer, so adding, removing or reordering
					// a line here without the same change in the constructor misaligns every later
					// value.
					worldConfiguration.energyTankSize().read(packet, true);
					worldConfiguration.maxEnergyTanks().read(packet, true);
					worldConfiguration.beamAmmoSize().read(packet, true);
					worldConfiguration.beamAmmoExpansionSize().read(packet, true);
					worldConfiguration.maxBeamAmmoExpansions().read(packet, true);
					worldConfiguration.universalAmmoSize().read(packet, true);
					worldConfiguration.universalAmmoExpansionSize().read(packet, true);
					worldConfiguration.maxUniversalAmmoExpansions().read(packet, true);
					worldConfiguration.universalAmmoSize().read(packet, true);
					worldConfiguration.universalAmmoExpansionSize().read(packet, true);
					worldConfiguration.maxUniversalAmmoExpansions().read(packet, true);
					worldConfiguration.missileLauncherSize().read(packet, true);
					worldConfiguration.missileExpansionSize().read(packet, true);
					worldConfiguration.maxMissileExpansions().read(packet, true);
					worldConfiguration.powerBombSize().read(packet, true);
					worldConfiguration.powerBombExpansionSize().read(packet, true);
					worldConfiguration.maxPowerBombExpansions().read(packet, true);
					worldConfiguration.aeionSize().read(packet, true);
					worldConfiguration.aeionUpgradeSize().read(packet, true);
					worldConfiguration.aeionTankSize().read(packet, true);
					worldConfiguration.maxAeionTanks().read(packet, true);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<WorldConfigurationInitialSyncPacket> {}
}
