package velranor.mc4.world.talloniv;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4World;
import velranor.mc4.world.BiomeProviderMC4;
import velranor.mc4.world.WorldProviderMC4;

import net.minecraft.world.DimensionType;

/**
 * Tallon IV: its three biomes over the mod's terrain, respawn and sleep from the Tallon IV config.
 */
public class WorldProviderTallonIV extends WorldProviderMC4
{
	public WorldProviderTallonIV()
	{
		// Respawn is a supplier read on each use; the Tallon IV sleep result is fixed at
		// construction.
		super(() -> ConfigWorld.INSTANCE.respawnTallonIVVal.val, ConfigWorld.INSTANCE.sleepResultTallonIV);
	}

	@Override
	protected void func_76572_b()
	{
		super.func_76572_b();
		// Set after the base call so it is not overwritten; Tallon IV gets three biomes, not four.
		this.field_76578_c = new BiomeProviderMC4(this.field_76579_a.func_72905_C(), MC4World.tallonOverworld, MC4World.chozoRuins, MC4World.phendranaDrifts);
	}

	@Override
	public DimensionType func_186058_p()
	{
		return MC4World.tallonIV;
	}
}
