/*
 * Copies four server config sections to the client as NBT. Each section is saved with saveNBT when
 * the packet is built. The sections go over the wire as four tags in a fixed order: options,
 * world, machines, properties. On arrival each tag is loaded into the INSTANCE of the matching
 * config class.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.config.ConfigMachines;
import velranor.mc4.config.ConfigOptions;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.config.ConfigWorld;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ServerSettingsSyncPacket extends ClientPacket
{
	/**
	 * Snapshots taken at construction; later server-side config edits are not in an already built
	 * packet.
	 */
	public NBTTagCompound configOptions, configWorld, configMachines, configProperties;

	public ServerSettingsSyncPacket() {}

	public ServerSettingsSyncPacket(ConfigOptions options, ConfigWorld world, ConfigMachines machines, ConfigProperties properties)
	{
		this.configOptions = options.saveNBT();
		this.configWorld = world.saveNBT();
		this.configMachines = machines.saveNBT();
		this.configProperties = properties.saveNBT();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The read order must match the write order in toBytes; swapping two lines would load one
		// section's tag into another config.
		this.configOptions = ByteBufUtils.readTag(buf);
		this.configWorld = ByteBufUtils.readTag(buf);
		this.configMachines = ByteBufUtils.readTag(buf);
		this.configProperties = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeTag(buf, this.configOptions);
		ByteBufUtils.writeTag(buf, this.configWorld);
		ByteBufUtils.writeTag(buf, this.configMachines);
		ByteBufUtils.writeTag(buf, this.configProperties);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// Unlike the other client packets here, loading happens directly in handleClientSide, not
		// through ClientState.QUEUED_ACTIONS.
		ConfigOptions.INSTANCE.loadNBT(this.configOptions);
		ConfigWorld.INSTANCE.loadNBT(this.configWorld);
		ConfigMachines.INSTANCE.loadNBT(this.configMachines);
		ConfigProperties.INSTANCE.loadNBT(this.configProperties);
	}

	public static class Handler extends ClientPacket.Handler<ServerSettingsSyncPacket>
	{
	}
}
