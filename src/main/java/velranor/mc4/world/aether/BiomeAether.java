/*
 * Shared base for the light-world biomes. It builds each biome's decorator from the aether ore
 * settings held in ConfigWorld.INSTANCE. For every random draw it returns the inherited tree
 * feature field_76757_N.
 */
package velranor.mc4.world.aether;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.world.BiomeDecoratorMC4;
import velranor.mc4.world.BiomeMC4;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

public abstract class BiomeAether extends BiomeMC4
{
    public BiomeAether(BiomeProperties properties, IBlockState topBlock, IBlockState fillerBlock, IBlockState stoneBlock)
    {
        super(properties, topBlock, fillerBlock, stoneBlock);
    }
    
    public BiomeDecorator func_76729_a()
    {
    	ConfigWorld config = ConfigWorld.INSTANCE;
        // A new decorator is created on every call. The argument order follows the
        // BiomeDecoratorMC4 constructor; here aetherOppositeCrystal comes before
        // aetherSameCrystal.
        return new BiomeDecoratorMC4(this,
        		config.aetherNickel,
        		config.aetherCopper,
        		config.aetherAluminum,
        		config.aetherTin,
        		config.aetherSilver,
        		config.aetherTungsten,
        		config.aetherTitanium,
        		config.aetherRadion,
        		config.aetherBendezium,
        		config.aetherDenzium,
        		config.aetherMaldium,
        		config.aetherOppositeCrystal,
        		config.aetherSameCrystal,
        		config.aetherSulfur
        );
    }
    
    @Override
    public WorldGenAbstractTree func_150567_a(Random rand)
    {
        return field_76757_N;
    }
}
