/*
 * Abstract base for the Tallon IV biomes. It passes the top, filler and stone states up to
 * BiomeMC4 and builds each biome's decorator from the fourteen tallonIV ore and crystal settings
 * in ConfigWorld.
 */
package velranor.mc4.world.talloniv;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.world.BiomeDecoratorMC4;
import velranor.mc4.world.BiomeMC4;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDecorator;

public abstract class BiomeTallonIV extends BiomeMC4
{
	public BiomeTallonIV(Biome.BiomeProperties properties, IBlockState topBlock, IBlockState fillerBlock, IBlockState stoneBlock)
	{
		super(properties, topBlock, fillerBlock, stoneBlock);
	}

	@Override
	public BiomeDecorator func_76729_a()
	{
		// The config is read on every call, so each new decorator takes the values current at that
		// moment.
		ConfigWorld config = ConfigWorld.INSTANCE;
    	return new BiomeDecoratorMC4(
        		this,
        		config.tallonIVNickel,
        		config.tallonIVCopper,
        		config.tallonIVAluminum,
        		config.tallonIVTin,
        		config.tallonIVSilver,
        		config.tallonIVTungsten,
        		config.tallonIVTitanium,
        		config.tallonIVRadion,
        		config.tallonIVBendezium,
        		config.tallonIVDenzium,
        		config.tallonIVMaldium,
        		config.tallonIVDarkCrystal,
        		config.tallonIVLightCrystal,
        		config.tallonIVSulfur
        		);
	}
}
