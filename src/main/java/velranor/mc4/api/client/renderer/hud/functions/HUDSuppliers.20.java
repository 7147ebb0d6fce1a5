package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

@SuppressWarnings("deprecation")
public class HUDSuppliers
{
	/**
	 * The normalize function rejects any argument whose type is not in this list before it picks a
	 * vector branch, so a vector type without an entry here cannot be normalized.
	 */
	public static final List<Class<?>> ALL_VECTORS = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class, Vector2d.class, Vector2f.class, Vector2i.class);

	/**
	 * Registers length, length_squared, dot, distance, distance_squared, cross and normalize. Each
	 * getVector call takes one lambda per vector type, in the same 4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f,
	 * 2i order as ALL_VECTORS.
	 */
	private static void registerVectorOperations()
	{
		// Double and integer vectors give a double length and float vectors give a float length.
		// Integer vectors report a double because a length such as that of (1,1) is about 1.414.
		registerFunction("length", MonoArgumentFunctionSuppliers.getVector(
				"length",
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4i vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3i vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2i vec = v.get();
					return vec == null ? -1 : vec.length();
				})
				));
		// Integer vectors report a long here. For example, (3,4) gives 25, and a whole-number
		// result needs no fractional type.
		registerFunction("length_squared", MonoArgumentFunctionSuppliers.getVector(
				"length_squared",
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector4i vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector3i vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector2i vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				})
				));
		// If either vector is null the result is 0. When the first vector is null, the second
		// supplier is never called.
		registerFunction("dot", BiArgumentFunctionSuppliers.getVector(
				"dot",
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector4d vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector4f vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector4i vec2 = v2.get();
					if (vec2 == null) return 0;
					// Casting one operand to long makes each product and the running sum 64-bit.
					// For example, 50000 * 50000 = 2500000000, which is past the int maximum of
					// 2147483647 and would wrap if computed as int.
					return vec1.x * (long) vec2.x + vec1.y * (long) vec2.y + vec1.z * (long) vec2.z + vec1.w * (long) vec2.w;
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector3d vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector3f vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.x * (long) vec2.x + vec1.y * (long) vec2.y + vec1.z * (long) vec2.z;
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector2d vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector2f vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.x * (long) vec2.x + vec1.y * (long) vec2.y;
				})
				));
		// A null vector counts as the origin. For example, with (3,4) and null the result is the
		// length of (3,4), which is 5, and two nulls give 0. Unlike dot, both suppliers are always
		// called.
		registerFunction("distance", BiArgumentFunctionSuppliers.getVector(
				"distance",
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					// Both values are read before any null test, because either one alone decides
					// the result.
					Vector4d vec1 = v1.get();
					Vector4d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec1 = v1.get();
					Vector4f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4i vec1 = v1.get();
					Vector4i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec1 = v1.get();
					Vector3d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec1 = v1.get();
					Vector3f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3i vec1 = v1.get();
					Vector3i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec1 = v1.get();
					Vector2d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec1 = v1.get();
					Vector2f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2i vec1 = v1.get();
					Vector2i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				})
				));
		// Null handling is the same as distance, except that lengths are squared. For example,
		// (3,4) against null gives 25. Integer vectors give a long.
		registerFunction("distance_squared", BiArgumentFunctionSuppliers.getVector(
				"distance_squared",
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec1 = v1.get();
					Vector4d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec1 = v1.get();
					Vector4f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector4i vec1 = v1.get();
					Vector4i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec1 = v1.get();
					Vector3d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec1 = v1.get();
					Vector3f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector3i vec1 = v1.get();
					Vector3i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec1 = v1.get();
					Vector2d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec1 = v1.get();
					Vector2f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector2i vec1 = v1.get();
					Vector2i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				})
				));
		// cross exists only for 3-component vectors. For each type the first lambda of the pair
		// returns null when an input is null, and the second returns a zero vector instead.
		registerFunction("cross", BiArgumentFunctionSuppliers.mathVec3(
				"cross",
				(v1, v2) -> () -> {
					Vector3d vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3d vec2 = v2.get();
					if (vec2 == null) return null;
					// Writing into a new destination vector leaves the vectors returned by the
					// argument suppliers unchanged. For example, (1,0,0) x (0,1,0) = (0,0,1).
					return vec1.cross(vec2, new Vector3d());
				}, // dvec3
				(v1, v2) -> () -> {
					Vector3d vec1 = v1.get();
					if (vec1 == null) return new Vector3d(0);
					Vector3d vec2 = v2.get();
					if (vec2 == null) return new Vector3d(0);
					return vec1.cross(vec2, new Vector3d());
				},
				(v1, v2) -> () -> {
					Vector3f vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3f vec2 = v2.get();
					if (vec2 == null) return null;
					return vec1.cross(vec2, new Vector3f());
				}, // vec3
				(v1, v2) -> () -> {
					Vector3f vec1 = v1.get();
					if (vec1 == null) return new Vector3f(0);
					Vector3f vec2 = v2.get();
					if (vec2 == null) return new Vector3f(0);
					return vec1.cross(vec2, new Vector3f());
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					// The integer version is written out by hand, and each component is computed
					// in int arithmetic.
					return new Vector3i(
							vec1.y * vec2.z - vec1.z * vec2.y,
							vec1.z * vec2.x - vec1.x * vec2.z,
							vec1.x * vec2.y - vec1.y * vec2.x
							);
				}, // ivec3
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(0);
					return new Vector3i(
							vec1.y * vec2.z - vec1.z * vec2.y,
							vec1.z * vec2.x - vec1.x * vec2.z,
							vec1.x * vec2.y - vec1.y * vec2.x
							);
				}
				)
				);
		// normalize takes one vector child and an optional second child that supplies the target
		// length. If there is no second child, the "length" attribute gives a fixed length, and
		// with neither the result has unit length.
		registerFunction("normalize", el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Arity is checked before any child is parsed, so a wrong argument count fails without
			// evaluating the children.
			if (children.size() > 2) throw new HUDParsingException("error parsing normalize function: too many arguments");
			if (children.size() < 1) throw new HUDParsingException("error parsing normalize function: not enough arguments");
			// The vector argument is parsed once, at parse time. Its supplier is called on every
			// evaluation of the result.
			TypedSupplier supplier = getFunction(children.get(0));
			if (!ALL_VECTORS.contains(supplier.type)) throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function");
			// With ignore_null set, a null input gives a zero vector. Otherwise the null is passed
			// on to the caller.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// A second child takes precedence over the "length" attribute, which is never read on
			// this path.
			if (children.size() == 2)
			{
				// The length child is parsed now but evaluated on every call, so the target length
				// can change between frames.
				TypedSupplier length = getFunction(children.get(1));
				// Integer vectors are promoted to their double form, and the result type is
				// Vector4d. For example, normalizing (3,4) with length 10 gives (6,8), which an
				// integer vector could not hold in the general case.
				if (supplier.isVec4d() || supplier.isVec4i())
				{
					IHudSupplier<Vector4d> sup1 = supplier.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4d>");
					// Double and integer vectors need a double length supplier, while float
					// vectors below need a float one. A length child that cannot convert is a
					// parse error, not a runtime failure.
					IHudDoubleSupplier sup2 = length.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a DoubleSupplier");
					return new TypedSupplier(Vector4d.class, ignoreNull ?
							() -> {
								// The vector is fetched first, and for a null vector the length
								// supplier is never evaluated.
								Vector4d vec = sup1.get();
								if (vec == null) return new Vector4d(0);
								// The result goes into a new vector so that the supplier's own
								// vector is not modified.
								return vec.normalize(sup2.getAsDouble(), new Vector4d());
							} :
							() -> {
								Vector4d vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsDouble(), new Vector4d());
							}
							);
				}
				else if (supplier.isVec4f())
				{
					IHudSupplier<Vector4f> sup1 = supplier.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4f>");
					IHudFloatSupplier sup2 = length.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a FloatSupplier");
					return new TypedSupplier(Vector4f.class, ignoreNull ?
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return new Vector4f(0);
								return vec.normalize(sup2.getAsFloat(), new Vector4f());
							} :
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsFloat(), new Vector4f());
							}
							);
				}
				else if (supplier.isVec3d() || supplier.isVec3i())
				{
					IHudSupplier<Vector3d> sup1 = supplier.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3d>");
					IHudDoubleSupplier sup2 = length.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a DoubleSupplier");
					return new TypedSupplier(Vector3d.class, ignoreNull ?
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return new Vector3d(0);
								return vec.normalize(sup2.getAsDouble(), new Vector3d());
							} :
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsDouble(), new Vector3d());
							}
							);
				}
				else if (supplier.isVec3f())
				{
					IHudSupplier<Vector3f> sup1 = supplier.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3f>");
					IHudFloatSupplier sup2 = length.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a FloatSupplier");
					return new TypedSupplier(Vector3f.class, ignoreNull ?
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return new Vector3f(0);
								return vec.normalize(sup2.getAsFloat(), new Vector3f());
							} :
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsFloat(), new Vector3f());
							}
							);
				}
				else if (supplier.isVec2d() || supplier.isVec2i())
				{
					IHudSupplier<Vector2d> sup1 = supplier.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2d>");
					IHudDoubleSupplier sup2 = length.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a DoubleSupplier");
					return new TypedSupplier(Vector2d.class, ignoreNull ?
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return new Vector2d(0);
								return vec.normalize(sup2.getAsDouble(), new Vector2d());
							} :
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsDouble(), new Vector2d());
							}
							);
				}
				else if (supplier.isVec2f())
				{
					IHudSupplier<Vector2f> sup1 = supplier.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2f>");
					IHudFloatSupplier sup2 = length.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a FloatSupplier");
					return new TypedSupplier(Vector2f.class, ignoreNull ?
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return new Vector2f(0);
								return vec.normalize(sup2.getAsFloat(), new Vector2f());
							} :
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsFloat(), new Vector2f());
							}
							);
				}
				else throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function.");
			}
			else if (el.hasAttribute("length"))
			{
				// On this path the length is read from the attribute once and captured as a
				// constant, so it is fixed for the life of the returned supplier.
				if (supplier.isVec4d() || supplier.isVec4i())
				{
					double length;
					// Any failure to read the attribute is rethrown as a HUDParsingException with
					// the cause attached, so callers only need to handle one parse error type.
					try
					{
						length = el.getDouble("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as double", e);
					}
					IHudSupplier<Vector4d> sup1 = supplier.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4d>");
					return new TypedSupplier(Vector4d.class, ignoreNull ?
							() -> {
								Vector4d vec = sup1.get();
								if (vec == null) return new Vector4d(0);
								return vec.normalize(length, new Vector4d());
							} :
									() -> {
										Vector4d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector4d());
									}
							);
				}
				else if (supplier.isVec4f())
				{
					// Float vectors read the attribute as a float so that the length matches their
					// component type.
					float length;
					try
					{
						length = el.getFloat("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as float", e);
					}
					IHudSupplier<Vector4f> sup1 = supplier.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4f>");
					return new TypedSupplier(Vector4f.class, ignoreNull ?
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return new Vector4f(0);
								return vec.normalize(length, new Vector4f());
							} :
									() -> {
										Vector4f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector4f());
									}
							);
				}
				else if (supplier.isVec3d() || supplier.isVec3i())
				{
					double length;
					try
					{
						length = el.getDouble("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as double", e);
					}
					IHudSupplier<Vector3d> sup1 = supplier.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3d>");
					return new TypedSupplier(Vector3d.class, ignoreNull ?
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return new Vector3d(0);
								return vec.normalize(length, new Vector3d());
							} :
									() -> {
										Vector3d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector3d());
									}
							);
				}
				else if (supplier.isVec3f())
				{
					float length;
					try
					{
						length = el.getFloat("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as float", e);
					}
					IHudSupplier<Vector3f> sup1 = supplier.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3f>");
					return new TypedSupplier(Vector3f.class, ignoreNull ?
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return new Vector3f(0);
								return vec.normalize(length, new Vector3f());
							} :
									() -> {
										Vector3f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector3f());
									}
							);
				}
				else if (supplier.isVec2d() || supplier.isVec2i())
				{
					double length;
					try
					{
						length = el.getDouble("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as double", e);
					}
					IHudSupplier<Vector2d> sup1 = supplier.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2d>");
					return new TypedSupplier(Vector2d.class, ignoreNull ?
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return new Vector2d(0);
								return vec.normalize(length, new Vector2d());
							} :
									() -> {
										Vector2d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector2d());
									}
							);
				}
				else if (supplier.isVec2f())
				{
					float length;
					try
					{
						length = el.getFloat("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as float", e);
					}
					IHudSupplier<Vector2f> sup1 = supplier.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2f>");
					return new TypedSupplier(Vector2f.class, ignoreNull ?
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return new Vector2f(0);
								return vec.normalize(length, new Vector2f());
							} :
									() -> {
										Vector2f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector2f());
									}
							);
				}
				else throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function.");
			}
			else
			{
				// With no length given, the vector is scaled to length 1. For example, (3,4) gives
				// (0.6,0.8).
				if (supplier.isVec4d() || supplier.isVec4i())
				{
					IHudSupplier<Vector4d> sup1 = supplier.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4d>");
					return new TypedSupplier(Vector4d.class, ignoreNull ?
							() -> {
								Vector4d vec = sup1.get();
								if (vec == null) return new Vector4d(0);
								return vec.normalize(new Vector4d());
							} :
									() -> {
										Vector4d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector4d());
									}
							);
				}
				else if (supplier.isVec4f())
				{
					IHudSupplier<Vector4f> sup1 = supplier.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4f>");
					return new TypedSupplier(Vector4f.class, ignoreNull ?
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return new Vector4f(0);
								return vec.normalize(new Vector4f());
							} :
									() -> {
										Vector4f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector4f());
									}
							);
				}
				else if (supplier.isVec3d() || supplier.isVec3i())
				{
					IHudSupplier<Vector3d> sup1 = supplier.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3d>");
					return new TypedSupplier(Vector3d.class, ignoreNull ?
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return new Vector3d(0);
								return vec.normalize(new Vector3d());
							} :
									() -> {
										Vector3d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector3d());
									}
							);
				}
				else if (supplier.isVec3f())
				{
					IHudSupplier<Vector3f> sup1 = supplier.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3f>");
					return new TypedSupplier(Vector3f.class, ignoreNull ?
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return new Vector3f(0);
								return vec.normalize(new Vector3f());
							} :
									() -> {
										Vector3f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector3f());
									}
							);
				}
				else if (supplier.isVec2d() || supplier.isVec2i())
				{
					IHudSupplier<Vector2d> sup1 = supplier.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2d>");
					return new TypedSupplier(Vector2d.class, ignoreNull ?
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return new Vector2d(0);
								return vec.normalize(new Vector2d());
							} :
									() -> {
										Vector2d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector2d());
									}
							);
				}
				else if (supplier.isVec2f())
				{
					IHudSupplier<Vector2f> sup1 = supplier.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2f>");
					return new TypedSupplier(Vector2f.class, ignoreNull ?
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return new Vector2f(0);
								return vec.normalize(new Vector2f());
							} :
									() -> {
										Vector2f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector2f());
									}
							);
				}
				else throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function.");
			}
		});
	}

	/**
	 * Registers target selectors that enumerate entities of type Entity.
	 */
	private static void registerSelectorOperations()
	{
		// The stream is built inside the lambda, so the lists are read again each time the
		// selector runs, not once when it is registered.
		registerTargetSelector("entity", () -> Minecraft.func_71410_x().func_175606_aa().field_70170_p.field_72996_f.stream(), null, Entity.class);
		registerTargetSelector("player", () -> Minecraft.func_71410_x().func_175606_aa().field_70170_p.field_73010_i.stream(), null, Entity.class);
	}
}
