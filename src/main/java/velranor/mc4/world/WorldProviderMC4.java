/*
 * Base world provider for the mod's dimensions, set up by two values that a subclass passes in: a
 * supplier giving the respawn dimension id and a config enum that answers every sleep check.
 * Neither is copied into a plain value, so each respawn or sleep query reads them again. The
 * provider reports itself as not a surface world and returns fixed cloud height and average ground
 * level. It builds its chunk generator from the world fields it inherits.
 */
package velranor.mc4.world;

import velranor.api.config.ConfigValueEnum;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class WorldProviderMC4 extends WorldProvider
{
	final Supplier<Integer> respawnVal;
	final ConfigValueEnum<WorldSleepResult> sleepResult;
	
	public WorldProviderMC4(Supplier<Integer> respawnVal, ConfigValueEnum<WorldSleepResult> sleepResult)
	{
		super();
		this.respawnVal = respawnVal;
		this.sleepResult = sleepResult;
	}

	public boolean func_76567_e() //canRespawnHere
    {
        // A null supplier result means no respawn dimension is configured, so respawning here is
        // refused. Otherwise the Integer is unboxed and respawning is allowed only when it equals
        // this provider's own dimension id.
        Integer respawnVal = this.respawnVal.get();
        return respawnVal != null && respawnVal == getDimension();
    }
	
	@Override
	public int getRespawnDimension(EntityPlayerMP player)
    {
		Integer respawnVal = this.respawnVal.get();
		// When the supplier yields null, the choice falls back to the parent's default.
		return respawnVal != null ? respawnVal : super.getRespawnDimension(player);
    }
	
	@Override
	public boolean func_76569_d() //isSurfaceWorld
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public float func_76571_f() //getCloudHeight
	{
		return 255f;
	}
	
	public int func_76557_i() //getAverageGroundLevel
	{
		return 128;
	}
	
	public boolean shouldMapSpin(String entity, double x, double z, double rotation)
	{
		return false;
	}
	
	public WorldSleepResult canSleepAt(EntityPlayer player, BlockPos pos) //canSleepAt
	{
		// The player and position are ignored; every caller gets the config's current val.
		return sleepResult.val;
	}

	public IChunkGenerator func_186060_c() //createChunkGenerator
	{
		return new ChunkGeneratorMC4(field_76579_a, field_76579_a.func_72905_C(), field_76579_a.func_72912_H().func_76089_r(), field_82913_c);
	}
}
