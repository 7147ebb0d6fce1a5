package velranor.mc4.api.util;

/**
 * Trigonometric helpers that java.lang.Math lacks (the reciprocal functions and their inverses, in
 * float and double), a long ceiling and a zero test with a tolerance.
 */
public class MC4MathUtils
{
	/** Values closer to zero than this count as zero. */
	public static final double EPSILON = 1.0E-9;

	public static boolean isZero(double v)
	{
		// The test is strict: exactly 1.0E-9 does not count as zero.
		return Math.abs(v) < EPSILON;
	}

	public static long lceil(double v)
	{
		// The long cast gives 0 for NaN and clamps values beyond the long range to Long.MIN_VALUE
		// or Long.MAX_VALUE.
		return (long) Math.ceil(v);
	}

	public static double tan(double v)
	{
		return Math.tan(v);
	}

	public static float tan(float v)
	{
		// The float overloads compute in double and round to float once, at the end.
		return (float) Math.tan(v);
	}

	public static double sec(double v)
	{
		// Math.cos(Math.PI / 2) is about 6.1E-17 rather than 0, so sec near pi / 2 gives a huge
		// finite value instead of infinity.
		return 1D / Math.cos(v);
	}

	public static float sec(float v)
	{
		return (float) (1D / Math.cos(v));
	}

	public static double csc(double v)
	{
		return 1D / Math.sin(v);
	}

	public static float csc(float v)
	{
		return (float) (1D / Math.sin(v));
	}

	public static double cot(double v)
	{
		// This uses cos / sin rather than 1 / tan, so cot(0) is 1 / 0, which is infinity.
		return Math.cos(v) / Math.sin(v);
	}

	public static float cot(float v)
	{
		return (float) (Math.cos(v) / Math.sin(v));
	}

	public static double acos(double v)
	{
		return Math.acos(v);
	}

	public static float acos(float v)
	{
		return (float) Math.acos(v);
	}

	public static double asin(double v)
	{
		return Math.asin(v);
	}

	public static float asin(float v)
	{
		return (float) Math.asin(v);
	}

	public static double atan(double v)
	{
		return Math.atan(v);
	}

	public static float atan(float v)
	{
		return (float) Math.atan(v);
	}

	// the inverses use the reciprocal identities, so asec(v) = acos(1 / v) and acot(0) = atan(inf) = pi / 2
	public static double asec(double v)
	{
		// For |v| < 1, 1 / v falls outside [-1, 1] and the result is NaN.
		return Math.acos(1D / v);
	}

	public static float asec(float v)
	{
		return (float) Math.acos(1D / v);
	}

	public static double acsc(double v)
	{
		return Math.asin(1D / v);
	}

	public static float acsc(float v)
	{
		return (float) Math.asin(1D / v);
	}

	public static double acot(double v)
	{
		return Math.atan(1D / v);
	}

	public static float acot(float v)
	{
		return (float) Math.atan(1D / v);
	}
}
