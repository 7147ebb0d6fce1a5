/*
 * Pairs a supplier object with the Class of the values it yields, then uses that tag to hand the
 * supplier back as a specific supplier interface. Construction fixes both fields, and nothing
 * changes afterwards. The isX tests read the tag, and the asX methods branch on the same tests.
 * Each asX method returns the stored object itself on an exact match, a lambda that reads the
 * stored supplier and converts on every call when a conversion exists, and null otherwise. The
 * vector conversions either copy from a JOML vector with another component type or fill every
 * component from one scalar, and asStringSupplier builds on the scalar asX methods to produce
 * text.
 */
package velranor.mc4.api.client.renderer.hud.functions;

import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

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

/**
 * The type tag is compared in two ways. Primitive kinds use == against the primitive Class objects
 * such as double.class, so a wrapper tag like Double.class matches none of them. JOML vector kinds
 * use isAssignableFrom, so a subclass of a vector type also counts.
 */
public class TypedSupplier<V>
{
	/**
	 * Every asX method picks its branch from this field alone and then casts supplier to match.
	 * The two fields must agree, or a ClassCastException appears at the cast or where a supplied
	 * value is used.
	 */
	public final Class<?> type;
	/**
	 * Held as Object because it may be an IHudSupplier or one of the primitive supplier
	 * interfaces, and the code casts it to whichever one the type tag names.
	 */
	public final Object supplier;

	/**
	 * True when type is clazz itself or a subtype of it; the argument order is the reverse of
	 * isAssignableFrom. For example, isClass(Vector3d.class, Object.class) is true, while
	 * isClass(Object.class, Vector3d.class) is false.
	 */
	public static boolean isClass(Class<?> type, Class<?> clazz)
	{
		return clazz.isAssignableFrom(type);
	}

	/**
	 * All nine vector tests go through isClass, so a subclass of the named JOML vector also
	 * passes.
	 */
	public static boolean isVec4d(Class<?> type)
	{
		return isClass(type, Vector4d.class);
	}

	public static boolean isVec4f(Class<?> type)
	{
		return isClass(type, Vector4f.class);
	}

	public static boolean isVec4i(Class<?> type)
	{
		return isClass(type, Vector4i.class);
	}

	public static boolean isVec3d(Class<?> type)
	{
		return isClass(type, Vector3d.class);
	}

	public static boolean isVec3f(Class<?> type)
	{
		return isClass(type, Vector3f.class);
	}

	public static boolean isVec3i(Class<?> type)
	{
		return isClass(type, Vector3i.class);
	}

	public static boolean isVec2d(Class<?> type)
	{
		return isClass(type, Vector2d.class);
	}

	public static boolean isVec2f(Class<?> type)
	{
		return isClass(type, Vector2f.class);
	}

	public static boolean isVec2i(Class<?> type)
	{
		return isClass(type, Vector2i.class);
	}

	/**
	 * Identity test against the primitive class only, so the wrapper Double.class gives false; the
	 * other primitive tests below work the same way.
	 */
	public static boolean isDouble(Class<?> type)
	{
		return type == double.class;
	}

	public static boolean isFloat(Class<?> type)
	{
		return type == float.class;
	}

	public static boolean isLong(Class<?> type)
	{
		return type == long.class;
	}

	public static boolean isInt(Class<?> type)
	{
		return type == int.class;
	}

	public static boolean isShort(Class<?> type)
	{
		return type == short.class;
	}

	public static boolean isByte(Class<?> type)
	{
		return type == byte.class;
	}

	public static boolean isChar(Class<?> type)
	{
		return type == char.class;
	}

	public static boolean isBoolean(Class<?> type)
	{
		return type == boolean.class;
	}

	/**
	 * Stores both arguments without any check that they agree. Every other constructor delegates
	 * here, so this is the one place where the fields are set.
	 */
	@Deprecated
	public TypedSupplier(Class<?> type, Object supplier)
	{
		this.type = type;
		this.supplier = supplier;
	}

	/**
	 * The compiler ties the supplier's value type to the Class argument. The cast to Object on the
	 * next line selects the two-argument Object constructor instead of calling this one again.
	 */
	public <T> TypedSupplier(Class<T> type, IHudSupplier<? extends T> supplier)
	{
		this(type, (Object) supplier);
	}

	/**
	 * Each primitive constructor tags its supplier with the matching primitive Class, which lets
	 * the asX method for that primitive cast it straight back.
	 */
	public TypedSupplier(IHudDoubleSupplier supplier)
	{
		this(double.class, supplier);
	}

	public TypedSupplier(IHudFloatSupplier supplier)
	{
		this(float.class, supplier);
	}

	public TypedSupplier(IHudLongSupplier supplier)
	{
		this(long.class, supplier);
	}

	public TypedSupplier(IHudIntSupplier supplier)
	{
		this(int.class, supplier);
	}

	public TypedSupplier(IHudShortSupplier supplier)
	{
		this(short.class, supplier);
	}

	public TypedSupplier(IHudByteSupplier supplier)
	{
		this(byte.class, supplier);
	}

	public TypedSupplier(IHudCharSupplier supplier)
	{
		this(char.class, supplier);
	}

	public TypedSupplier(IHudBooleanSupplier supplier)
	{
		this(boolean.class, supplier);
	}

	/**
	 * The instance tests just pass this object's type to the static versions.
	 */
	public boolean isClass(Class<?> clazz)
	{
		return isClass(type, clazz);
	}

	public boolean isVec4d()
	{
		return isVec4d(type);
	}

	public boolean isVec4f()
	{
		return isVec4f(type);
	}

	public boolean isVec4i()
	{
		return isVec4i(type);
	}

	public boolean isVec3d()
	{
		return isVec3d(type);
	}

	public boolean isVec3f()
	{
		return isVec3f(type);
	}

	public boolean isVec3i()
	{
		return isVec3i(type);
	}

	public boolean isVec2d()
	{
		return isVec2d(type);
	}

	public boolean isVec2f()
	{
		return isVec2f(type);
	}

	public boolean isVec2i()
	{
		return isVec2i(type);
	}

	public boolean isDouble()
	{
		return isDouble(type);
	}

	public boolean isFloat()
	{
		return isFloat(type);
	}

	public boolean isLong()
	{
		return isLong(type);
	}

	public boolean isInt()
	{
		return isInt(type);
	}

	public boolean isShort()
	{
		return isShort(type);
	}

	public boolean isByte()
	{
		return isByte(type);
	}

	public boolean isChar()
	{
		return isChar(type);
	}

	public boolean isBoolean()
	{
		return isBoolean(type);
	}

	/**
	 * Only the erased interface can be checked at run time; T itself is not. A wrong T therefore
	 * shows up only where a value from get() is used. The method serves both exact matches and
	 * fetching a vector supplier before wrapping it.
	 */
	@SuppressWarnings("unchecked")
	public <T> IHudSupplier<T> asSupplier()
	{
		return (IHudSupplier<T>) supplier;
	}

	/**
	 * Checks run in order. An exact Vector4d returns the stored supplier unwrapped. Vector4f and
	 * Vector4i sources are wrapped so each get() copies into a new Vector4d. Any numeric primitive
	 * is broadcast into all four components, so an int supplier yielding 3 gives (3, 3, 3, 3).
	 * Boolean, other vector sizes and other classes return null.
	 */
	public IHudSupplier<Vector4d> asVec4dSupplier()
	{
		if (isVec4d()) return asSupplier();
		else if (isVec4f())
		{
			IHudSupplier<Vector4f> sup = asSupplier();
			// A new vector is built on every call, so callers may keep or modify the result
			// without affecting the vector the stored supplier returned.
			return () -> new Vector4d(sup.get());
		}
		else if (isVec4i())
		{
			IHudSupplier<Vector4i> sup = asSupplier();
			return () -> new Vector4d(sup.get());
		}
		else if (type == double.class)
		{
			// The primitive branches cast to the exact interface the type tag names, and each
			// lambda widens the primitive into the vector constructor's double argument.
			IHudDoubleSupplier sup = (IHudDoubleSupplier) supplier;
			return () -> new Vector4d(sup.getAsDouble());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> new Vector4d(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> new Vector4d(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector4d(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector4d(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector4d(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector4d(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Follows the same pattern as asVec4dSupplier, but accepts only sources that Java widens to
	 * float. Vector4d and double sources return null. A long goes through the widening
	 * long-to-float conversion, which can round: 16777217 becomes 16777216.
	 */
	public IHudSupplier<Vector4f> asVec4fSupplier()
	{
		if (isVec4f()) return asSupplier();
		else if (isVec4i())
		{
			IHudSupplier<Vector4i> sup = asSupplier();
			return () -> new Vector4f(sup.get());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> new Vector4f(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> new Vector4f(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector4f(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector4f(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector4f(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector4f(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Accepts only int and the narrower integral kinds plus char. Long, float, double and the
	 * other Vector4 types give null. A char supplier puts its UTF-16 code unit value, from 0 to
	 * 65535, into each component.
	 */
	public IHudSupplier<Vector4i> asVec4iSupplier()
	{
		if (isVec4i()) return asSupplier();
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector4i(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector4i(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector4i(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector4i(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Three-component counterpart of asVec4dSupplier, with the same order of checks and the same
	 * broadcast of one scalar into x, y and z.
	 */
	public IHudSupplier<Vector3d> asVec3dSupplier()
	{
		if (isVec3d()) return asSupplier();
		else if (isVec3f())
		{
			IHudSupplier<Vector3f> sup = asSupplier();
			return () -> new Vector3d(sup.get());
		}
		else if (isVec3i())
		{
			IHudSupplier<Vector3i> sup = asSupplier();
			return () -> new Vector3d(sup.get());
		}
		else if (type == double.class)
		{
			IHudDoubleSupplier sup = (IHudDoubleSupplier) supplier;
			return () -> new Vector3d(sup.getAsDouble());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> new Vector3d(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> new Vector3d(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector3d(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector3d(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector3d(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector3d(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Mirrors asVec4fSupplier for three components, so Vector3d and double sources return null.
	 */
	public IHudSupplier<Vector3f> asVec3fSupplier()
	{
		if (isVec3f()) return asSupplier();
		else if (isVec3i())
		{
			IHudSupplier<Vector3i> sup = asSupplier();
			return () -> new Vector3f(sup.get());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> new Vector3f(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> new Vector3f(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector3f(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector3f(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector3f(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector3f(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Mirrors asVec4iSupplier for three components; floating-point, long and non-int vector
	 * sources return null.
	 */
	public IHudSupplier<Vector3i> asVec3iSupplier()
	{
		if (isVec3i()) return asSupplier();
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector3i(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector3i(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector3i(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector3i(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Two-component counterpart of asVec4dSupplier; for example, a float supplier yielding 1.5
	 * gives (1.5, 1.5).
	 */
	public IHudSupplier<Vector2d> asVec2dSupplier()
	{
		if (isVec2d()) return asSupplier();
		else if (isVec2f())
		{
			IHudSupplier<Vector2f> sup = asSupplier();
			return () -> new Vector2d(sup.get());
		}
		else if (isVec2i())
		{
			IHudSupplier<Vector2i> sup = asSupplier();
			return () -> new Vector2d(sup.get());
		}
		else if (type == double.class)
		{
			IHudDoubleSupplier sup = (IHudDoubleSupplier) supplier;
			return () -> new Vector2d(sup.getAsDouble());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> new Vector2d(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> new Vector2d(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector2d(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector2d(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector2d(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector2d(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Mirrors asVec4fSupplier for two components, so Vector2d and double sources return null.
	 */
	public IHudSupplier<Vector2f> asVec2fSupplier()
	{
		if (isVec2f()) return asSupplier();
		else if (isVec2i())
		{
			IHudSupplier<Vector2i> sup = asSupplier();
			return () -> new Vector2f(sup.get());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> new Vector2f(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> new Vector2f(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector2f(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector2f(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector2f(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector2f(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * Mirrors asVec4iSupplier for two components.
	 */
	public IHudSupplier<Vector2i> asVec2iSupplier()
	{
		if (isVec2i()) return asSupplier();
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> new Vector2i(sup.getAsInt());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> new Vector2i(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> new Vector2i(sup.getAsByte());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> new Vector2i(sup.getAsChar());
		}
		else return null;
	}

	/**
	 * An exact double match returns the stored supplier. Every other numeric primitive is wrapped
	 * in a lambda whose return value is widened to double on each call. Boolean and non-primitive
	 * tags give null, so callers must test the result before use.
	 */
	public IHudDoubleSupplier asDoubleSupplier()
	{
		if (type == double.class) return (IHudDoubleSupplier) supplier;
		else if (type == float.class)
		{
			IHudFloatSupplier sup = (IHudFloatSupplier) supplier;
			return () -> sup.getAsFloat();
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> sup.getAsLong();
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> sup.getAsInt();
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> sup.getAsShort();
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> sup.getAsByte();
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> sup.getAsChar();
		}
		else return null;
	}

	/**
	 * Accepts only kinds Java widens to float, so a double source returns null rather than
	 * narrowing. Widening from int or long can round: 16777217 becomes 16777216.0f.
	 */
	public IHudFloatSupplier asFloatSupplier()
	{
		if (type == float.class) return (IHudFloatSupplier) supplier;
		else if (type == long.class)
		{
			IHudLongSupplier sup = (IHudLongSupplier) supplier;
			return () -> sup.getAsLong();
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> sup.getAsInt();
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> sup.getAsShort();
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> sup.getAsByte();
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> sup.getAsChar();
		}
		else return null;
	}

	/**
	 * Accepts int, short, byte and char, all of which widen to long exactly. Float and double
	 * sources give null.
	 */
	public IHudLongSupplier asLongSupplier()
	{

		if (type == long.class) return (IHudLongSupplier) supplier;
		else if (type == int.class)
		{
			IHudIntSupplier sup = (IHudIntSupplier) supplier;
			return () -> sup.getAsInt();
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> sup.getAsShort();
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> sup.getAsByte();
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> sup.getAsChar();
		}
		else return null;
	}

	/**
	 * Long sources return null because narrowing to int would need an explicit cast. A char widens
	 * to its unsigned value from 0 to 65535, while short and byte keep their sign.
	 */
	public IHudIntSupplier asIntSupplier()
	{
		if (type == int.class) return (IHudIntSupplier) supplier;
		else if (type == short.class)
		{
			IHudShortSupplier sup = (IHudShortSupplier) supplier;
			return () -> sup.getAsShort();
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			return () -> sup.getAsByte();
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = (IHudCharSupplier) supplier;
			return () -> sup.getAsChar();
		}
		else return null;
	}

	/**
	 * Only byte converts here. Char is left out because its range, 0 to 65535, does not fit in a
	 * short.
	 */
	public IHudShortSupplier asShortSupplier()
	{
		if (type == short.class) return (IHudShortSupplier) supplier;
		else if (type == byte.class)
		{
			IHudByteSupplier sup = (IHudByteSupplier) supplier;
			// Widening byte to short keeps the value and its sign, so -5 stays -5.
			return () -> (short) sup.getAsByte();
		}
		else return null;
	}

	/**
	 * Byte, char and boolean convert from nothing else, so this method and the two below return
	 * the stored supplier only on an exact match and null otherwise.
	 */
	public IHudByteSupplier asByteSupplier()
	{
		if (type == byte.class) return (IHudByteSupplier) supplier;
		else return null;
	}

	public IHudCharSupplier asCharSupplier()
	{
		if (type == char.class) return (IHudCharSupplier) supplier;
		else return null;
	}

	public IHudBooleanSupplier asBooleanSupplier()
	{
		if (type == boolean.class) return (IHudBooleanSupplier) supplier;
		else return null;
	}

	/**
	 * For any tag handled below, this returns a supplier rather than null. String sources pass
	 * through, and each primitive is formatted with its wrapper's toString, so a float 0.1f gives
	 * "0.1". Anything else, vectors included, falls back to Objects.toString on the value.
	 */
	public IHudSupplier<String> asStringSupplier()
	{
		// String is final, so this assignability test matches only a String tag.
		if (isClass(String.class))
		{
			return asSupplier();
		}
		else if (type == double.class)
		{
			// The tag matched exactly, so asDoubleSupplier hands back the stored supplier and no
			// extra wrapper layer is added; the other primitive branches behave the same way.
			IHudDoubleSupplier sup = asDoubleSupplier();
			return () -> Double.toString(sup.getAsDouble());
		}
		else if (type == float.class)
		{
			IHudFloatSupplier sup = asFloatSupplier();
			return () -> Float.toString(sup.getAsFloat());
		}
		else if (type == long.class)
		{
			IHudLongSupplier sup = asLongSupplier();
			return () -> Long.toString(sup.getAsLong());
		}
		else if (type == int.class)
		{
			IHudIntSupplier sup = asIntSupplier();
			return () -> Integer.toString(sup.getAsInt());
		}
		else if (type == char.class)
		{
			IHudCharSupplier sup = asCharSupplier();
			return () -> Character.toString(sup.getAsChar());
		}
		else if (type == short.class)
		{
			IHudShortSupplier sup = asShortSupplier();
			return () -> Short.toString(sup.getAsShort());
		}
		else if (type == byte.class)
		{
			IHudByteSupplier sup = asByteSupplier();
			return () -> Byte.toString(sup.getAsByte());
		}
		else if (type == boolean.class)
		{
			IHudBooleanSupplier sup = asBooleanSupplier();
			return () -> Boolean.toString(sup.getAsBoolean());
		}
		else
		{
			// Reached for every reference tag other than String; the cast succeeds only if the
			// stored object is an IHudSupplier.
			IHudSupplier<?> sup = asSupplier();
			// Objects.toString renders a null value as the text "null" instead of throwing.
			return () -> Objects.toString(sup.get());
		}
	}

	@Override
	public String toString()
	{
		// Class.toString prints a primitive by its bare name and a class with a "class " prefix,
		// so the result reads {int, ...} or {class org.joml.Vector3f, ...}.
		return "{" + type + ", " + supplier + "}";
	}
}
