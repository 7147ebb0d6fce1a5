package velranor.mc4.config;

import velranor.api.config.Config;

import net.minecraft.util.ResourceLocation;

/**
 * Machine options (machines.cfg), sent to clients with the other server settings; no machine has
 * options of its own yet.
 */
public class ConfigMachines extends Config
{
	public static final ConfigMachines INSTANCE = new ConfigMachines();

	/**
	 * No categories or values are declared, so machines.cfg holds no options.
	 */
	public ConfigMachines()
	{
		super(new ResourceLocation("mc4", "machines.cfg"));
	}
}
