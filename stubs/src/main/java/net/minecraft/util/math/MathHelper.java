// Stand-in for the game's math helpers (net.minecraft.util.math.MathHelper): plain, see README.
package net.minecraft.util.math;

public class MathHelper
{
	public static float func_76126_a(float value)
	{
		// Gives the exact sine here, while the game reads sine and cosine from a lookup table, so
		// its results can differ slightly.
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value)
	{
		return (float) Math.cos(value);
	}

	public static float func_76129_c(float value)
	{
		return (float) Math.sqrt(value);
	}

	public static float func_76133_a(double value)
	{
		return (float) Math.sqrt(value);
	}

	public static int func_76141_d(float value)
	{
		return (int) Math.floor(value);
	}

	public static int func_76128_c(double value)
	{
		return (int) Math.floor(value);
	}

	public static long func_76124_d(double value)
	{
		return (long) Math.floor(value);
	}

	public static int func_76123_f(float value)
	{
		return (int) Math.ceil(value);
	}

	public static int func_76143_f(double value)
	{
		return (int) Math.ceil(value);
	}

	public static int func_76125_a(int num, int min, int max)
	{
		return num < min ? min : (num > max ? max : num);
	}

	public static float func_76131_a(float num, float min, float max)
	{
		return num < min ? min : (num > max ? max : num);
	}

	public static double func_151237_a(double num, double min, double max)
	{
		return num < min ? min : (num > max ? max : num);
	}

	public static long func_180186_a(Vec3i pos)
	{
		long i = (long) (pos.func_177958_n() * 3129871) ^ (long) pos.func_177952_p() * 116129781L ^ (long) pos.func_177956_o();
		i = i * i * 42317861L + i * 11L;
		return i;
	}
}
