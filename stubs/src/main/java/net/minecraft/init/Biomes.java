// Stand-in for the game's biome holder (net.minecraft.init.Biomes): plain, see README.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

/** The game's biomes that the code names, each under the game's registry name. */
public class Biomes
{
	public static final Biome field_76772_c = new Biome(new Biome.BiomeProperties("Plains"))
	{
	}.setRegistryName("minecraft", "plains");
}
