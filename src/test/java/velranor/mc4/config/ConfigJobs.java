package velranor.mc4.config;

import host.ExampleHost;
import velranor.mc4.Main;
import velranor.mc4.networking.client.ServerSettingsSyncPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

/** Runs inside the example host's class loader: the config values as the mod holds them. */
public class ConfigJobs
{
	/** The world, respawn and x-ray values, one "name=value" line each. */
	public static List<String> values()
	{
		ConfigWorld world = ConfigWorld.INSTANCE;
		List<String> values = new ArrayList<>();
		values.add("heat=" + world.worldTemps.val);
		values.add("tallon_iv=" + world.tallonIVID.val + " respawn " + world.respawnTallonIVVal.val);
		// Both the stored value and what get() gives, which can differ.
		values.add("aether respawn=" + world.respawnAetherVal.val + " (" + world.respawnAetherVal.get() + ")");
		ConfigOptions.ConfigValueXRayBlocks xRay = ConfigOptions.INSTANCE.xRayBlocks;
		xRay.val.forEach((state, color) -> values.add(state + "=" + Integer.toHexString(xRay.getInt(color))));
		return values;
	}

	/** Changes the values in memory, as another side would hold them. */
	private static void change()
	{
		ConfigWorld.INSTANCE.worldTemps.val.clear();
		ConfigWorld.INSTANCE.tallonIVID.val = 99;
		ConfigWorld.INSTANCE.respawnTallonIVVal.set("default");
		ConfigWorld.INSTANCE.respawnAetherVal.set("7");
		ConfigOptions.INSTANCE.xRayBlocks.val.clear();
	}

	/** The server's settings sent to the player's client, which holds other values by then; returns the values there. */
	public static List<String> sync()
	{
		// Built before change(), so it carries the server's values; change() then stands for a
		// client holding others in this one process.
		ServerSettingsSyncPacket sent = new ServerSettingsSyncPacket(ConfigOptions.INSTANCE, ConfigWorld.INSTANCE, ConfigMachines.INSTANCE, ConfigProperties.INSTANCE);
		change();
		Main.network().sendTo(sent, ExampleHost.Game.player);
		return values();
	}

	/** A sync tag that lacks the values (as from a server without them): the receiving side falls back to the defaults. */
	public static List<String> syncWithout()
	{
		ConfigWorld.INSTANCE.loadNBT(new NBTTagCompound());
		// Only the world values; the x-ray lines are left out.
		return values().subList(0, 3);
	}

	/** Saves the values to their files, changes them in memory and loads the files again; returns the values then. */
	public static List<String> saveAndReload()
	{
		ConfigWorld.INSTANCE.saveConfig();
		ConfigOptions.INSTANCE.saveConfig();
		// Between save and load, so only the files can bring the values back.
		change();
		ConfigWorld.INSTANCE.loadConfig();
		ConfigOptions.INSTANCE.loadConfig();
		return values();
	}
}
