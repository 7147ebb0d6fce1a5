package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import net.minecraft.util.math.MathHelper;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

/**
 * Registers the HUD function names that read parts of JOML vectors: single components, swizzles,
 * and colours packed into one int.
 */
public class HUDSuppliers
{
	/**
	 * Each getVector, getVector3 or getVec4 call gets one factory per accepted input type, in the
	 * order 4d, 4f, 4i, then 3d, 3f, 3i, then 2d, 2f, 2i. getVector takes all nine, getVector3 the
	 * first six, and getVec4 only the first three. Keep that order, because a factory placed in
	 * another slot would be handed a supplier of a different vector type. This is why "z" and "b"
	 * have no 2-component form, and "w" and "a" accept only 4-component input.
	 */
	private static void registerVectorComponentFunctions()
	{
		//component functions
		registerFunction("x", MonoArgumentFunctionSuppliers.getVector("x",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					// The cast fixes which functional interface the lambda implements, so this one
					// returns a primitive double, while float and int inputs keep their own type.
					// A null vector never reaches the field read: every single-component function
					// returns zero of its type, so a missing input reads as 0 rather than
					// throwing.
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				})));
		registerFunction("y", MonoArgumentFunctionSuppliers.getVector("y",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				})));
		registerFunction("z", MonoArgumentFunctionSuppliers.getVector3("z",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				})));
		registerFunction("w", MonoArgumentFunctionSuppliers.getVec4("w",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.w;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.w;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.w;
				})));
		//shorthands for rgba and xyzw
		registerFunction("r", MonoArgumentFunctionSuppliers.getVector("r",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					// "r", "g", "b" and "a" alias x, y, z and w with identical slot lists, so
					// colour vectors hold red in x and alpha in w.
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				})));
		registerFunction("g", MonoArgumentFunctionSuppliers.getVector("g",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				})));
		registerFunction("b", MonoArgumentFunctionSuppliers.getVector3("b",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				})));
		registerFunction("a", MonoArgumentFunctionSuppliers.getVec4("a",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.w;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.w;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.w;
				})));
		//higher level functions
		registerFunction("xy", MonoArgumentFunctionSuppliers.getVector("xy", 
				i0 -> new TypedSupplier(Vector2d.class, () -> {
					// Swizzles build a new vector from the fields, or return null when the input
					// is null, unlike single components, which return 0. For 2-component input,
					// "xy" hands back the input supplier itself, so its result is the very object
					// the input returns and not a fresh one.
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2d.class, () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2d.class, i0), i0 -> new TypedSupplier(Vector2f.class, i0), i0 -> new TypedSupplier(Vector2i.class, i0)));
		// "xz" has no 2-component form because it needs z.
		registerFunction("xz", MonoArgumentFunctionSuppliers.getVector3("xz", 
				i0 -> new TypedSupplier(Vector2d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2d.class, () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.z);
				})));
		registerFunction("xyz", MonoArgumentFunctionSuppliers.getVector3("xyz", 
				i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3d.class, i0), i0 -> new TypedSupplier(Vector3f.class, i0), i0 -> new TypedSupplier(Vector3i.class, i0)));
		// "rgb" is the same mapping as "xyz" under the colour name.
		registerFunction("rgb", MonoArgumentFunctionSuppliers.getVector3("rgb", 
				i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3d.class, i0), i0 -> new TypedSupplier(Vector3f.class, i0), i0 -> new TypedSupplier(Vector3i.class, i0)));
		// "xzy" swaps the last two fields, so (1, 2, 3) becomes (1, 3, 2). Unlike "xyz", a
		// 3-component input is rebuilt, since the order changes.
		registerFunction("xzy", MonoArgumentFunctionSuppliers.getVector3("xzy", 
				i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.z, v0.y);
				})));
		// "wxyz" moves w to the front, so (1, 2, 3, 4) becomes (4, 1, 2, 3). "argb" below does the
		// same for colours stored as rgba.
		registerFunction("wxyz", MonoArgumentFunctionSuppliers.getVec4("wxyz", 
				i0 -> new TypedSupplier(Vector4d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector4d(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector4f(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector4i(v0.w, v0.x, v0.y, v0.z);
				})));
		registerFunction("argb", MonoArgumentFunctionSuppliers.getVec4("argb", 
				i0 -> new TypedSupplier(Vector4d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector4d(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector4f(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector4i(v0.w, v0.x, v0.y, v0.z);
				})));
		//color component functions
		registerFunction("int_rgba", MonoArgumentFunctionSuppliers.getVec4("int_rgba", 
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					// Packs as 0xRRGGBBAA, with x in the top byte and w in the bottom. Each
					// channel is scaled by 255, truncated toward zero by the int cast, and bounded
					// to 0..255 so no byte spills into its neighbour. For example, (1.0, 0.5, 0.0,
					// 1.0) gives 255, 127, 0, 255, which is 0xFF7F00FF. A red of 128 or more sets
					// the sign bit, so the int is negative; read it as unsigned bits. Negative
					// channels such as -0.5 give -127 before bounding and end up as 0. A null
					// vector gives 0, which is fully transparent black.
					Vector4d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					// Integer vectors are taken as 0..255 already and are not scaled, so 1 here is
					// one step out of 255, not full intensity.
					Vector4i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.w, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.y, 0, 255) << 16) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 24)
							);
				})));
		// Packs as 0xAARRGGBB, with alpha from w in the top byte. For example, (1.0, 0.5, 0.0,
		// 1.0) gives 0xFFFF7F00, which is negative as an int because alpha is 255.
		registerFunction("int_argb", MonoArgumentFunctionSuppliers.getVec4("int_argb", 
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.y, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 16) |
							(MathHelper.func_76125_a(v0.w, 0, 255) << 24)
							);
				})));
		// Packs as 0x00RRGGBB. w, when present, is ignored and the top byte is always 0, so the
		// result is never negative. For example, (1.0, 0.5, 0.0) gives 0xFF7F00.
		registerFunction("int_rgb", MonoArgumentFunctionSuppliers.getVector3("int_rgb", 
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.y, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.y, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 16)
							);
				})));
	}
}
