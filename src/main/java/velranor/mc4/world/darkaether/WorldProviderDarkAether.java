package velranor.mc4.world.darkaether;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4World;
import velranor.mc4.world.BiomeProviderMC4;
import velranor.mc4.world.WorldProviderMC4;

import net.minecraft.world.DimensionType;

/**
 * Dark Aether: its four dark biomes over the mod's terrain, respawn and sleep from the Dark Aether
 * config.
 */
public class WorldProviderDarkAether extends WorldProviderMC4
{
	public WorldProviderDarkAether()
	{
		// Respawn is read through a supplier on each use; the Dark Aether sleep result is taken
		// once, when the provider is built.
		super(() -> ConfigWorld.INSTANCE.respawnDarkAetherVal.val, ConfigWorld.INSTANCE.sleepResultDarkAether);
	}

	@Override
	protected void func_76572_b()
	{
		super.func_76572_b();
		// After the base setup, so this assignment is the one that stays; the four dark biomes are
		// seeded from the world.
		this.field_76578_c = new BiomeProviderMC4(this.field_76579_a.func_72905_C(), MC4World.skyTempleGrounds, MC4World.darkAgonWastes, MC4World.darkTorvusBog, MC4World.ingHive);
	}

	@Override
	public DimensionType func_186058_p()
	{
		return MC4World.darkAether;
	}
}
