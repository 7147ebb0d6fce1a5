package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import java.util.Objects;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

public class HUDSuppliers
{
	/**
	 * Registers the six comparison functions. Each call passes its per-type lambdas by position:
	 * eight primitive ones (double, float, long, int, char, short, byte, boolean), then nine
	 * vector ones (Vector4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f, 2i), then a fallback that also gets the
	 * type. Each vector lambda declares its own vector type, so reordering the list breaks it.
	 */
	private static void registerComparisonFunctions()
	{
		// Each lambda runs once when the function is built and returns a boolean supplier. The
		// operands are read again on every evaluation, not captured once. Vectors and the fallback
		// use Objects.deepEquals, so two null values count as equal and arrays are compared by
		// content.
		registerFunction("equal", BiArgumentFunctionSuppliers.predicateFull("equal", (v1, v2) -> () -> v1.getAsDouble() == v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() == v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() == v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() == v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() == v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() == v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() == v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() == v2.getAsBoolean(), //normal
				(v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()),
				(v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()),
				(type, v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()) //other, fallback
		));
		// This is the exact negation of "equal" for every type, including nulls, because it
		// negates the same Objects.deepEquals call.
		registerFunction("notequal", BiArgumentFunctionSuppliers.predicateFull("notequal", (v1, v2) -> () -> v1.getAsDouble() != v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() != v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() != v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() != v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() != v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() != v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() != v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() != v2.getAsBoolean(), //normal
				(v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()),
				(v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()),
				(type, v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()) //other, fallback
		));
		// Booleans are ordered false before true, so greater holds only when v1 is true and v2 is
		// false.
		registerFunction("greater", BiArgumentFunctionSuppliers.predicateFull("greater", (v1, v2) -> () -> v1.getAsDouble() > v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() > v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() > v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() > v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() > v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() > v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() > v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() && !v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					// Vectors are ordered by squared length, not by component, which avoids a
					// square root. For example, (3,4) and (0,5) both give 25, so neither is
					// greater than the other.
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					// If either vector is null, the result is false. It is also false for the
					// opposite comparison, so greater and lesser_or_equal are not complements when
					// a null is involved.
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (type, v1, v2) -> 
				{
					// This check runs when the function is built, not when it is evaluated. A type
					// that is not a Class, or a Class that does not implement Comparable, fails
					// parsing with HUDParsingException.
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							// v2 is read only after o1 is known to be non-null, so a null first
							// operand skips the second supplier entirely.
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								// This is a raw Comparable call. The declared type only promises
								// that o1 is Comparable, not that it accepts o2's runtime class.
								return ((Comparable) o1).compareTo(o2) > 0;
							}
							catch (ClassCastException e)
							{
								// A compareTo between mismatched runtime classes evaluates to
								// false instead of throwing during rendering.
								return false;
							}
						};
						else throw new HUDParsingException("error parsing greater function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing greater function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// For booleans, v1 >= v2 fails only when v1 is false and v2 is true. For a null vector or
		// null object it is still false, even though "equal" would treat two nulls as equal.
		registerFunction("greater_or_equal", BiArgumentFunctionSuppliers.predicateFull("greater_or_equal", (v1, v2) -> () -> v1.getAsDouble() >= v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() >= v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() >= v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() >= v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() >= v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() >= v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() >= v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() || !v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (type, v1, v2) -> 
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								return ((Comparable) o1).compareTo(o2) >= 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing greater_or_equal function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing greater_or_equal function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// The boolean case mirrors greater: true only when v1 is false and v2 is true.
		registerFunction("lesser", BiArgumentFunctionSuppliers.predicateFull("lesser", (v1, v2) -> () -> v1.getAsDouble() < v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() < v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() < v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() < v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() < v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() < v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() < v2.getAsByte(), (v1, v2) -> () -> !v1.getAsBoolean() && v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (type, v1, v2) ->
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								return ((Comparable) o1).compareTo(o2) < 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing lesser function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing lesser function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// The boolean case mirrors greater_or_equal: false only when v1 is true and v2 is false.
		registerFunction("lesser_or_equal", BiArgumentFunctionSuppliers.predicateFull("lesser_or_equal", (v1, v2) -> () -> v1.getAsDouble() <= v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() <= v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() <= v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() <= v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() <= v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() <= v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() <= v2.getAsByte(), (v1, v2) -> () -> !v1.getAsBoolean() || v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (type, v1, v2) ->
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								return ((Comparable) o1).compareTo(o2) <= 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing lesser_or_equal function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing lesser_or_equal function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// For primitives this is plain !=, so a NaN double or float gives true here even though
		// lesser and greater both give false for it. It is not equivalent to "lesser || greater"
		// in that case.
		registerFunction("lesser_or_greater", BiArgumentFunctionSuppliers.predicateFull("lesser_or_greater", (v1, v2) -> () -> v1.getAsDouble() != v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() != v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() != v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() != v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() != v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() != v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() != v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() != v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					// This differs from notequal. Distinct vectors with the same squared length
					// give false here, for example (3,4) and (0,5), and a null vector also gives
					// false.
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (type, v1, v2) ->
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								// compareTo decides this result, not equals, so objects whose
								// compareTo returns 0 count as not lesser-or-greater even if
								// equals reports them different.
								return ((Comparable) o1).compareTo(o2) != 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing lesser_or_greater function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing lesser_or_greater function: type " + type + " has no comparison function");
				} //other, fallback
		));
	}
}
