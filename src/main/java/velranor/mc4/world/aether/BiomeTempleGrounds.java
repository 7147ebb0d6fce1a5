/*
 * Light-world biome whose surface is mostly its top block with scattered scorched earth. Its music
 * changes with player height, and it supplies field_150412_bA for emerald ore.
 */
package velranor.mc4.world.aether;

import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public class BiomeTempleGrounds extends BiomeAether
{
    public BiomeTempleGrounds()
    {
        super(new BiomeProperties("mc4.temple_grounds").func_185402_a(0xFF7F).func_185398_c(0.4F).func_185400_d(0.1F).func_185410_a(0.5F).func_185395_b(5000f),
        		Blocks.field_150346_d.func_176223_P(),
        		Blocks.field_150346_d.func_176223_P(),
        		Blocks.field_150348_b.func_176223_P());
        field_76760_I.field_76832_z = 3;
        field_76760_I.field_76803_B = 0;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		// At or below 176, or with no player, the inherited pickOne receives the current track and
		// two candidate loops.
		if (player != null && player.field_70163_u > 176d) return MC4Loops.GREAT_TEMPLE.sound;
		else return pickOne(currentMusic, MC4Loops.TEMPLE_GROUNDS.sound, MC4Loops.INDUSTRIAL_SITE.sound);
	}
	
	@Override
	public IBlockState getTopBlock(int x, int z, Random rand)
	{
		// nextInt(8) returns 0 for one value in eight, so on average one top block in eight
		// becomes scorched earth; the rest use field_76752_A.
		return rand.nextInt(8) == 0 ? MC4Blocks.SCORCHED_EARTH.func_176223_P() : field_76752_A;
	}
	
	@Override
	public boolean isTopBlock(IBlockState blockState, int x, int y, int z)
	{
		// Both kinds of block that getTopBlock can place are accepted. The match is by block only,
		// so any state of either block counts.
		return blockState.func_177230_c() == field_76752_A.func_177230_c() || blockState.func_177230_c() == MC4Blocks.SCORCHED_EARTH;
	}
	
	@Override
	public IBlockState getEmeraldOreBlock()
	{
		return Blocks.field_150412_bA.func_176223_P();
	}
}
