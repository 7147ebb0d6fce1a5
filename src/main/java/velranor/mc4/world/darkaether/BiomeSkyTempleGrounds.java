/*
 * Dark-world biome on dark dirt and stone whose surface is scattered with scorched dirt. Its music
 * is fixed, and it supplies DARK_EMERALD_ORE as its emerald ore.
 */
package velranor.mc4.world.darkaether;

import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class BiomeSkyTempleGrounds extends BiomeDarkAether
{
    public BiomeSkyTempleGrounds()
    {
        super(new BiomeProperties("mc4.sky_temple_grounds").func_185402_a(0x7F007F).func_185398_c(0.4F).func_185400_d(0.1F).func_185410_a(0.5F).func_185395_b(5000f),
        		MC4Blocks.DARK_DIRT.func_176223_P(),
        		MC4Blocks.DARK_DIRT.func_176223_P(),
        		MC4Blocks.DARK_STONE);
        field_76760_I.field_76832_z = 3;
        field_76760_I.field_76803_B = 0;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		return MC4Loops.SKY_TEMPLE_GROUNDS.sound;
	}
	
	@Override
	public IBlockState getTopBlock(int x, int z, Random rand)
	{
		// nextInt(8) is 0 for one value in eight, so on average one top block in eight is
		// DARK_SCORCHED_DIRT; the rest use field_76752_A.
		return rand.nextInt(8) == 0 ? MC4Blocks.DARK_SCORCHED_DIRT : field_76752_A;
	}
	
	@Override
	public boolean isTopBlock(IBlockState blockState, int x, int y, int z)
	{
		// Matches by block only, so any state of field_76752_A's block or of SCORCHED_EARTH
		// passes.
		return blockState.func_177230_c() == field_76752_A.func_177230_c() || blockState.func_177230_c() == MC4Blocks.SCORCHED_EARTH;
	}
	
	@Override
	public IBlockState getEmeraldOreBlock()
	{
		return MC4Blocks.DARK_EMERALD_ORE;
	}
}
