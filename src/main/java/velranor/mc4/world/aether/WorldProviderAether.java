package velranor.mc4.world.aether;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4World;
import velranor.mc4.world.BiomeProviderMC4;
import velranor.mc4.world.WorldProviderMC4;

import net.minecraft.world.DimensionType;

/**
 * Aether: its four light biomes over the mod's terrain, respawn and sleep from the Aether config.
 */
public class WorldProviderAether extends WorldProviderMC4
{
	public WorldProviderAether()
	{
		// The respawn setting goes in as a supplier, so it is read on each use; the sleep result
		// is passed once, at construction.
		super(() -> ConfigWorld.INSTANCE.respawnAetherVal.val, ConfigWorld.INSTANCE.sleepResultAether);
	}

	@Override
	protected void func_76572_b()
	{
		super.func_76572_b();
		// The base call runs first, so these four biomes replace whatever provider it set up.
		this.field_76578_c = new BiomeProviderMC4(this.field_76579_a.func_72905_C(), MC4World.templeGrounds, MC4World.agonWastes, MC4World.torvusBog, MC4World.sanctuaryFortress);
	}

	@Override
	public DimensionType func_186058_p()
	{
		return MC4World.aether;
	}
}
