// Stand-in for the game's 2D noise (net.minecraft.world.gen.NoiseGeneratorPerlin): plain, see README.
package net.minecraft.world.gen;

/** No terrain noise: every value is 0. */
public class NoiseGeneratorPerlin
{
	public double func_151601_a(double x, double z)
	{
		return 0.0D;
	}
}
