package velranor.mc4.api.client.renderer.hud.functions;
import net.minecraft.util.math.MathHelper;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector4d;
import org.joml.Vector4f;

/**
 * Registers the HUD math functions "sqrt", "lerp" and "pow". Each one has a double and a float
 * scalar form, then two forms for each JOML vector type. The first form of each pair returns null
 * when an input is null; the second never returns null.
 */
public class HUDSuppliers
{
	/**
	 * Math.sqrt gives NaN for a negative component, so a vector with one negative entry keeps NaN
	 * in only that slot.
	 */
	private static void registerSqrtFunction()
	{
		registerFunction("sqrt", MonoArgumentFunctionSuppliers.mathFloat("sqrt",
				arg -> () -> Math.sqrt(arg.getAsDouble()),
				arg -> () -> MathHelper.func_76129_c(arg.getAsFloat()),
				arg -> () -> {
					// Null-propagating form: a missing input yields null rather than a vector.
					Vector4d vec = arg.get();
					if (vec == null) return null;
					return new Vector4d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z), Math.sqrt(vec.w));
				},
				arg -> () -> {
					Vector4d vec = arg.get();
					// A missing input yields the zero vector, which matches taking the root of a
					// zero input, since sqrt(0) = 0.
					if (vec == null) return new Vector4d(0.0);
					return new Vector4d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z), Math.sqrt(vec.w));
				},
				arg -> () -> {
					Vector4f vec = arg.get();
					if (vec == null) return null;
					return new Vector4f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z), MathHelper.func_76129_c(vec.w));
				},
				arg -> () -> {
					Vector4f vec = arg.get();
					if (vec == null) return new Vector4f(0.0F);
					return new Vector4f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z), MathHelper.func_76129_c(vec.w));
				},
				arg -> () -> {
					Vector3d vec = arg.get();
					if (vec == null) return null;
					return new Vector3d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z));
				},
				arg -> () -> {
					Vector3d vec = arg.get();
					if (vec == null) return new Vector3d();
					return new Vector3d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z));
				},
				arg -> () -> {
					Vector3f vec = arg.get();
					if (vec == null) return null;
					return new Vector3f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z));
				},
				arg -> () -> {
					Vector3f vec = arg.get();
					if (vec == null) return new Vector3f();
					return new Vector3f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z));
				},
				arg -> () -> {
					Vector2d vec = arg.get();
					if (vec == null) return null;
					return new Vector2d(Math.sqrt(vec.x), Math.sqrt(vec.y));
				},
				arg -> () -> {
					Vector2d vec = arg.get();
					if (vec == null) return new Vector2d();
					return new Vector2d(Math.sqrt(vec.x), Math.sqrt(vec.y));
				},
				arg -> () -> {
					Vector2f vec = arg.get();
					if (vec == null) return null;
					return new Vector2f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y));
				},
				arg -> () -> {
					Vector2f vec = arg.get();
					if (vec == null) return new Vector2f();
					return new Vector2f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y));
				}
				));
	}

	/**
	 * The factor weights the first argument, not the second: result = t * first + (1 - t) *
	 * second. So t = 1 gives first and t = 0 gives second. The factor is not clamped, so t outside
	 * [0, 1] extrapolates.
	 */
	private static void registerLerpFunction()
	{
		registerFunction("lerp", TriArgumentFunctionSuppliers.mathFloat("lerp",
				(first, second, factor) -> () -> {
					// Example: first = 10, second = 20, t = 0.25 gives 0.25 * 10 + 0.75 * 20 =
					// 17.5.
					double t = factor.getAsDouble();
					double inv = 1D - t;
					return t * (first.getAsDouble()) + (inv) * (second.getAsDouble());
				},
				(first, second, factor) -> () -> {
					float t = factor.getAsFloat();
					float inv = 1F - t;
					return t * (first.getAsFloat()) + (inv) * (second.getAsFloat());
				},
				(first, second, factor) -> () -> {
					// Each null check returns before the later suppliers are read. Once first is
					// null, second and factor are never evaluated.
					Vector4d vec1 = first.get();
					if (vec1 == null) return null;
					Vector4d vec2 = second.get();
					if (vec2 == null) return null;
					Vector4d t = factor.get();
					if (t == null) return null;
					// The factor is per component. With t = (1, 0, 0.5, 0.5), x comes from vec1, y
					// from vec2, and z and w are midpoints.
					double bx = 1D - t.x;
					double by = 1D - t.y;
					double bz = 1D - t.z;
					double bw = 1D - t.w;
					return new Vector4d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
				},
				(first, second, factor) -> () -> {
					// This form reads all three suppliers before any check, so every supplier is
					// evaluated on each call even when the result ignores it.
					Vector4d vec1 = first.get();
					Vector4d vec2 = second.get();
					Vector4d t = factor.get();
					// Fallbacks: both ends missing gives zero, and one end missing gives a copy of
					// the other. When first is missing, the factor is ignored even if present.
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector4d(0.0);
						else return new Vector4d(vec2);
					}
					else if (vec2 == null || t == null)
					{
						// A missing factor returns first unchanged, the same as t = 1 in every
						// component. The JOML copy constructor gives a new instance, so the caller
						// never receives the supplier's own vector.
						return new Vector4d(vec1);
					}
					else
					{
						double bx = 1D - t.x;
						double by = 1D - t.y;
						double bz = 1D - t.z;
						double bw = 1D - t.w;
						return new Vector4d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
					}
				},
				(first, second, factor) -> () -> {
					// The float vector forms below follow the same null rules as the double ones
					// above. Only the component type differs.
					Vector4f vec1 = first.get();
					if (vec1 == null) return null;
					Vector4f vec2 = second.get();
					if (vec2 == null) return null;
					Vector4f t = factor.get();
					if (t == null) return null;
					float bx = 1F - t.x;
					float by = 1F - t.y;
					float bz = 1F - t.z;
					float bw = 1F - t.w;
					return new Vector4f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
				},
				(first, second, factor) -> () -> {
					Vector4f vec1 = first.get();
					Vector4f vec2 = second.get();
					Vector4f t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector4f(0.0F);
						else return new Vector4f(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector4f(vec1);
					}
					else
					{
						float bx = 1F - t.x;
						float by = 1F - t.y;
						float bz = 1F - t.z;
						float bw = 1F - t.w;
						return new Vector4f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
					}
				},
				(first, second, factor) -> () -> {
					Vector3d vec1 = first.get();
					if (vec1 == null) return null;
					Vector3d vec2 = second.get();
					if (vec2 == null) return null;
					Vector3d t = factor.get();
					if (t == null) return null;
					double bx = 1D - t.x;
					double by = 1D - t.y;
					double bz = 1D - t.z;
					return new Vector3d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
				},
				(first, second, factor) -> () -> {
					Vector3d vec1 = first.get();
					Vector3d vec2 = second.get();
					Vector3d t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector3d();
						else return new Vector3d(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector3d(vec1);
					}
					else
					{
						double bx = 1D - t.x;
						double by = 1D - t.y;
						double bz = 1D - t.z;
						return new Vector3d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
					}
				},
				(first, second, factor) -> () -> {
					Vector3f vec1 = first.get();
					if (vec1 == null) return null;
					Vector3f vec2 = second.get();
					if (vec2 == null) return null;
					Vector3f t = factor.get();
					if (t == null) return null;
					float bx = 1F - t.x;
					float by = 1F - t.y;
					float bz = 1F - t.z;
					return new Vector3f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
				},
				(first, second, factor) -> () -> {
					Vector3f vec1 = first.get();
					Vector3f vec2 = second.get();
					Vector3f t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector3f();
						else return new Vector3f(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector3f(vec1);
					}
					else
					{
						float bx = 1F - t.x;
						float by = 1F - t.y;
						float bz = 1F - t.z;
						return new Vector3f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
					}
				},
				(first, second, factor) -> () -> {
					Vector2d vec1 = first.get();
					if (vec1 == null) return null;
					Vector2d vec2 = second.get();
					if (vec2 == null) return null;
					Vector2d t = factor.get();
					if (t == null) return null;
					double bx = 1D - t.x;
					double by = 1D - t.y;
					return new Vector2d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
				},
				(first, second, factor) -> () -> {
					Vector2d vec1 = first.get();
					Vector2d vec2 = second.get();
					Vector2d t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector2d();
						else return new Vector2d(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector2d(vec1);
					}
					else
					{
						double bx = 1D - t.x;
						double by = 1D - t.y;
						return new Vector2d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
					}
				},
				(first, second, factor) -> () -> {
					Vector2f vec1 = first.get();
					if (vec1 == null) return null;
					Vector2f vec2 = second.get();
					if (vec2 == null) return null;
					Vector2f t = factor.get();
					if (t == null) return null;
					float bx = 1F - t.x;
					float by = 1F - t.y;
					return new Vector2f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
				},
				(first, second, factor) -> () -> {
					Vector2f vec1 = first.get();
					Vector2f vec2 = second.get();
					Vector2f t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector2f();
						else return new Vector2f(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector2f(vec1);
					}
					else
					{
						float bx = 1F - t.x;
						float by = 1F - t.y;
						return new Vector2f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
					}
				}
				));
	}

	/**
	 * The float forms compute in double through Math.pow and then narrow to float. Math.pow
	 * returns NaN for a negative base with a non-integer exponent, and 1 for any base raised to 0.
	 */
	private static void registerPowFunction()
	{
		registerFunction("pow", BiArgumentFunctionSuppliers.mathFloat("pow",
				(first, second) -> () -> Math.pow(first.getAsDouble(), second.getAsDouble()),
				(first, second) -> () -> (float) Math.pow(first.getAsFloat(), second.getAsFloat()),
				(first, second) -> () -> {
					// Null-propagating form: the exponent supplier is only read once the base is
					// known to be present.
					Vector4d vec1 = first.get();
					if (vec1 == null) return null;
					Vector4d vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector4d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z), Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					// A missing base gives the zero vector. A missing exponent returns a copy of
					// the base, the same as raising every component to the power 1.
					Vector4d vec1 = first.get();
					if (vec1 == null) return new Vector4d(0.0);
					Vector4d vec2 = second.get();
					if (vec2 == null) return new Vector4d(vec1);
					return new Vector4d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z), Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					Vector4f vec1 = first.get();
					if (vec1 == null) return null;
					Vector4f vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector4f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z), (float) Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					Vector4f vec1 = first.get();
					if (vec1 == null) return new Vector4f(0.0F);
					Vector4f vec2 = second.get();
					if (vec2 == null) return new Vector4f(vec1);
					return new Vector4f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z), (float) Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					Vector3d vec1 = first.get();
					if (vec1 == null) return null;
					Vector3d vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector3d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector3d vec1 = first.get();
					if (vec1 == null) return new Vector3d();
					Vector3d vec2 = second.get();
					if (vec2 == null) return new Vector3d(vec1);
					return new Vector3d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector3f vec1 = first.get();
					if (vec1 == null) return null;
					Vector3f vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector3f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector3f vec1 = first.get();
					if (vec1 == null) return new Vector3f();
					Vector3f vec2 = second.get();
					if (vec2 == null) return new Vector3f(vec1);
					return new Vector3f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector2d vec1 = first.get();
					if (vec1 == null) return null;
					Vector2d vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector2d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y));
				},
				(first, second) -> () -> {
					Vector2d vec1 = first.get();
					if (vec1 == null) return new Vector2d();
					Vector2d vec2 = second.get();
					if (vec2 == null) return new Vector2d(vec1);
					return new Vector2d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y));
				},
				(first, second) -> () -> {
					Vector2f vec1 = first.get();
					if (vec1 == null) return null;
					Vector2f vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector2f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y));
				},
				(first, second) -> () -> {
					Vector2f vec1 = first.get();
					if (vec1 == null) return new Vector2f();
					Vector2f vec2 = second.get();
					if (vec2 == null) return new Vector2f(vec1);
					return new Vector2f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y));
				}
				));
	}
}
