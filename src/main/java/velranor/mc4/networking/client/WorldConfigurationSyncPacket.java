/*
 * Sends a chosen set of world configuration values to the client, tagged by a bit mask so the
 * client can tell which entries the buffer holds. The constructor walks the configuration in a
 * fixed order and gives each value its own bit, from 1 << 0 up to 1 << 20. The mask returned by
 * each write call from IVariablePacketHelper is carried into the next call. toBytes sends the mask
 * as a var-int and then the buffer, and fromBytes restores both. On the client, a queued task
 * calls read with the same values, bits and order, so the mask and the buffer line up entry for
 * entry.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.IVariablePacketHelper;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WorldConfigurationSyncPacket extends ClientPacket implements IVariablePacketHelper
{
	/**
	 * Bit mask shared by the constructor, the wire format and the client reads. Only bits 0
	 * through 20 are used.
	 */
	private int changedBits = 0;
	private ByteBuf packet;

	public WorldConfigurationSyncPacket() {}

	public WorldConfigurationSyncPacket(IWorldConfiguration worldConfiguration)
	{
		// No capacity hint is given, because how much gets written depends on the mask.
		this.packet = Unpooled.buffer();
		// Each bit here must match the bit passed to read for the same value in handleClientSide.
		// Renumbering only one side makes later reads pick up the wrong entries.
		changedBits = write(worldConfiguration.energyTankSize(), packet, changedBits, 1 << 0);
		changedBits = write(worldConfiguration.maxEnergyTanks(), packet, changedBits, 1 << 1);
		changedBits = write(worldConfiguration.beamAmmoSize(), packet, changedBits, 1 << 2);
		changedBits = write(worldConfiguration.beamAmmoExpansionSize(), packet, changedBits, 1 << 3);
		changedBits = write(worldConfiguration.maxBeamAmmoExpansions(), packet, changedBits, 1 << 4);
		changedBits = write(worldConfiguration.universalAmmoSize(), packet, changedBits, 1 << 5);
		changedBits = write(worldConfiguration.universalAmmoExpansionSize(), packet, changedBits, 1 << 6);
		changedBits = write(worldConfiguration.maxUniversalAmmoExpansions(), packet, changedBits, 1 << 7);
		changedBits = write(worldConfiguration.universalAmmoSize(), packet, changedBits, 1 << 8);
		changedBits = write(worldConfiguration.universalAmmoExpansionSize(), packet, changedBits, 1 << 9);
		changedBits = write(worldConfiguration.maxUniversalAmmoExpansions(), packet, changedBits, 1 << 10);
		changedBits = write(worldConfiguration.missileLauncherSize(), packet, changedBits, 1 << 11);
		changedBits = write(worldConfiguration.missileExpansionSize(), packet, changedBits, 1 << 12);
		changedBits = write(worldConfiguration.maxMissileExpansions(), packet, changedBits, 1 << 13);
		changedBits = write(worldConfiguration.powerBombSize(), packet, changedBits, 1 << 14);
		changedBits = write(worldConfiguration.powerBombExpansionSize(), packet, changedBits, 1 << 15);
		changedBits = write(worldConfiguration.maxPowerBombExpansions(), packet, changedBits, 1 << 16);
		changedBits = write(worldConfiguration.aeionSize(), packet, changedBits, 1 << 17);
		changedBits = write(worldConfiguration.aeionUpgradeSize(), packet, changedBits, 1 << 18);
		changedBits = write(worldConfiguration.aeionTankSize(), packet, changedBits, 1 << 19);
		changedBits = write(worldConfiguration.maxAeionTanks(), packet, changedBits, 1 << 20);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The mask is read before the buffer because toBytes writes it first.
		changedBits = ByteBufUtils.readVarInt(buf, 5);
		packet = Utils.readByteBuf(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// With all 21 bits set, the mask is 2097151. A var-int carries 7 bits per byte, so this
		// value takes 3 bytes, within the limit of 5.
		ByteBufUtils.writeVarInt(buf, changedBits, 5);
		Utils.writeByteBuf(buf, packet);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide() {
		// Applied later through the shared client queue. If there is no player or no client
		// configuration when the task runs, the update is dropped silently.
		ClientState.QUEUED_ACTIONS.add(() -> {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null) {
				IWorldConfiguration worldConfiguration = ClientState.WORLD_CONFIGURATION;
				if (worldConfiguration != null) {
					// The same mask and bits used when writing let each read tell whether its
					// entry is present in the buffer.
					read(worldConfiguration.energyTankSize(), packet, changedBits, 1 << 0);
					read(worldConfiguration.maxEnergyTanks(), packet, changedBits, 1 << 1);
					read(worldConfiguration.beamAmmoSize(), packet, changedBits, 1 << 2);
					read(worldConfiguration.beamAmmoExpansionSize(), packet, changedBits, 1 << 3);
					read(worldConfiguration.maxBeamAmmoExpansions(), packet, changedBits, 1 << 4);
					read(worldConfiguration.universalAmmoSize(), packet, changedBits, 1 << 5);
					read(worldConfiguration.universalAmmoExpansionSize(), packet, changedBits, 1 << 6);
					read(worldConfiguration.maxUniversalAmmoExpansions(), packet, changedBits, 1 << 7);
					read(worldConfiguration.universalAmmoSize(), packet, changedBits, 1 << 8);
					read(worldConfiguration.universalAmmoExpansionSize(), packet, changedBits, 1 << 9);
					read(worldConfiguration.maxUniversalAmmoExpansions(), packet, changedBits, 1 << 10);
					read(worldConfiguration.missileLauncherSize(), packet, changedBits, 1 << 11);
					read(worldConfiguration.missileExpansionSize(), packet, changedBits, 1 << 12);
					read(worldConfiguration.maxMissileExpansions(), packet, changedBits, 1 << 13);
					read(worldConfiguration.powerBombSize(), packet, changedBits, 1 << 14);
					read(worldConfiguration.powerBombExpansionSize(), packet, changedBits, 1 << 15);
					read(worldConfiguration.maxPowerBombExpansions(), packet, changedBits, 1 << 16);
					read(worldConfiguration.aeionSize(), packet, changedBits, 1 << 17);
					read(worldConfiguration.aeionUpgradeSize(), packet, changedBits, 1 << 18);
					read(worldConfiguration.aeionTankSize(), packet, changedBits, 1 << 19);
					read(worldConfiguration.maxAeionTanks(), packet, changedBits, 1 << 20);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<WorldConfigurationSyncPacket> {}
}
