/*
 * Builds IHudFunctionFactory instances for HUD functions that take a variable list of child
 * arguments. Each factory returns a lambda that, given an element, parses every child into a
 * TypedSupplier through HUDSuppliers.getFunction and folds their types into one common type with
 * HUDSuppliers.compatibleType. It then checks that type against an allowed set, converts every
 * argument to the supplier interface for that type, and hands the array to the caller's function
 * for that type. Many factories take paired variants and pick one by the element's ignore_null
 * flag, which defaults to false. The predicate and math methods wrap caller functions so their
 * results become TypedSuppliers, then delegate to the get methods.
 */
package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.ArrayList;
import java.util.List;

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
 * Factory methods that parse the argument list of a HUD function and turn it into a
 * typed function over suppliers of one common type.
 */
@SuppressWarnings("unchecked")
public class MultiArgumentFunctionSuppliers {
	/**
	 * Returns a factory for functions whose arguments must each be boolean. Unlike the typed
	 * factories further down, it never merges argument types through compatibleType. It tests
	 * every parsed child with isBoolean and rejects the first one that fails, so a numeric child
	 * is an error even if some conversion to boolean might exist. The arguments that pass are
	 * converted with asBooleanSupplier and kept in child order, and the whole array goes to
	 * function, whose TypedSupplier is the factory's result. predicateBoolean builds on this
	 * method.
	 */
	public static IHudFunctionFactory getBoolean(String name, int minArguments, IHudFunction<IHudBooleanSupplier[], TypedSupplier> function) {
		return (element) -> {
			// The element's children are the function's arguments in written order. That order is
			// kept in the suppliers list and then in the array passed to function, so function can
			// rely on position, for example treating index 0 as the left operand.
			List<? extends AbstractElement> children = element.getChildren();
			// Only a lower bound is checked, and it uses the raw child count before any child is
			// parsed. With minArguments 2 and one child, 1 < 2 and parsing stops with "must have 2
			// or more compatible arguments". There is no upper limit, so ten children pass. With
			// minArguments 0, an element with no children passes and function receives an empty
			// array.
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children) {
				// Each child is parsed on its own into a TypedSupplier. When a child is rejected,
				// the exception leaves the loop, so children after it are never parsed at all.
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				// The boolean test runs before any conversion, so a wrong argument is reported
				// with its own description. For a call with arguments true, 3 and false, the
				// second child fails here and the third is never looked at.
				if (!arg.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + arg + " is not a boolean");
				suppliers.add(arg);
			}
			// Conversion is a second pass that runs only once every argument has passed the
			// boolean test. As a result, in this method a type error is reported before any
			// conversion error.
			IHudBooleanSupplier[] array = new IHudBooleanSupplier[suppliers.size()];
			for (int i = 0; i < suppliers.size(); i++) {
				TypedSupplier supplier = suppliers.get(i);
				IHudBooleanSupplier l = supplier.asBooleanSupplier();
				// A null from asBooleanSupplier becomes a conversion error naming the supplier, so
				// function never sees a null slot in its array.
				if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a BooleanSupplier");
				array[i] = l;
			}
			// function builds the final TypedSupplier from the converted array. The factory adds
			// no wrapping of its own and returns that value unchanged.
			return function.apply(array);
		};
	}

	/**
	 * Returns the most general factory, which accepts any common argument type. Scalar types go to
	 * the eight primitive functions, tested in the order double, float, long, int, char, short,
	 * byte, boolean. The nine JOML vector types each have a plain and an ignore-null function. Any
	 * other merged type falls through to ifObject or ifObjectIgnoreNull, which also receive the
	 * merged Class. No allowed-type set is consulted, so this fallback takes the place of the "has
	 * no function" error that the narrower factories raise.
	 */
	public static IHudFunctionFactory getFull(String name, int minArguments,
			IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble,
			IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat,
			IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong,
			IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt,
			IHudFunction<IHudCharSupplier[], TypedSupplier> ifChar,
			IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort,
			IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte,
			IHudFunction<IHudBooleanSupplier[], TypedSupplier> ifBoolean,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull,
			IHudBiFunction<Class<?>, IHudSupplier<?>[], TypedSupplier> ifObject,
			IHudBiFunction<Class<?>, IHudSupplier<?>[], TypedSupplier> ifObjectIgnoreNull)
		{
		// getFull itself only captures its arguments. Parsing, type merging and conversion all
		// happen each time the returned lambda is applied to an element, so each element gets its
		// own suppliers list and array.
		return (element) -> {
			List<? extends AbstractElement> children = element.getChildren();
			// The minimum counts children, not parsed arguments. A child that later fails to parse
			// still counts toward it, but its failure ends parsing anyway.
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			// type holds the merged type of the arguments seen so far, and null means none has
			// been seen. With zero children, which is possible only when minArguments is 0 or
			// less, it stays null and is handed to the TypedSupplier tests as null.
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children) {
				// HUDSuppliers.getFunction turns one child element into a TypedSupplier. Every
				// argument is therefore fully parsed, including any nested structure, before this
				// function's own common type is decided.
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				// The runtime type recorded on the parsed argument is the only thing the merge
				// reads; the supplier itself is not inspected until conversion.
				Class<?> argType = arg.type;
				// The first argument's type seeds the merge without a compatibility call, so a
				// single argument of any type is accepted as it is.
				if (type == null) type = argType;
				else {
					// The merge works pairwise from left to right. For three arguments of types A,
					// B and C the result is compatibleType(compatibleType(A, B), C). The
					// individual argument types are not kept. Only the final merged type picks a
					// branch below, and every supplier is later converted to it.
					Class<?> compatible = HUDSuppliers.compatibleType(type, argType);
					// A null merge is fatal. The message names the new argument's type first and
					// the running merged type second. After earlier merges, the second may no
					// longer equal the first argument's type.
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + argType + " and " + type + " are not compatible");
					type = compatible;
				}
				// Suppliers are stored unconverted. Conversion has to wait until the final type is
				// known, because a later argument can still change it.
				suppliers.add(arg);
			}
			// The branch tests run in a fixed order and the first match wins. The chosen branch
			// converts every argument, not only those whose own type differed from the merged one.
			if (TypedSupplier.isDouble(type)) {
				IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					// asDoubleSupplier converts one argument to the merged double type. A null
					// result is reported as an error naming that argument rather than passed on to
					// ifDouble.
					IHudDoubleSupplier d = supplier.asDoubleSupplier();
					if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
					array[i] = d;
				}
				// The double function receives the converted array, with one entry per child in
				// written order. Its TypedSupplier becomes the factory's result.
				return ifDouble.apply(array);
			}
			else if (TypedSupplier.isFloat(type)) {
				IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					// Same pattern for float. Each argument, whatever its own type, goes through
					// asFloatSupplier because the merged type is float.
					IHudFloatSupplier f = supplier.asFloatSupplier();
					if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
					array[i] = f;
				}
				// ifFloat receives float suppliers only. Any widening or narrowing has already
				// happened in the per-argument conversion.
				return ifFloat.apply(array);
			}
			else if (TypedSupplier.isLong(type)) {
				IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					// A null from asLongSupplier stops parsing at that argument. The arguments
					// after it are not converted, but they have already been parsed.
					IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type)) {
				IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else if (TypedSupplier.isChar(type)) {
				IHudCharSupplier[] array = new IHudCharSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					// Char has its own function in both getFull overloads. The narrower numeric
					// factories below route char to the int function instead.
					IHudCharSupplier n = supplier.asCharSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a CharSupplier");
					array[i] = n;
				}
				return ifChar.apply(array);
			}
			else if (TypedSupplier.isShort(type)) {
				IHudShortSupplier[] array = new IHudShortSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudShortSupplier n = supplier.asShortSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
					array[i] = n;
				}
				return ifShort.apply(array);
			}
			else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier[] array = new IHudByteSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudByteSupplier n = supplier.asByteSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
					array[i] = n;
				}
				return ifByte.apply(array);
			}
			else if (TypedSupplier.isBoolean(type)) {
				IHudBooleanSupplier[] array = new IHudBooleanSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudBooleanSupplier l = supplier.asBooleanSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a BooleanSupplier");
					array[i] = l;
				}
				return ifBoolean.apply(array);
			}
			else {
				// ignore_null is read only once the scalar branches are ruled out, so for
				// primitive merged types the attribute is never looked at. When it is absent the
				// value is false, which selects the plain variant.
				boolean ignoreNull = element.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4d(type)) {
					// Java cannot create an array of a parameterized type, so a raw IHudSupplier
					// array is allocated and used as IHudSupplier<Vector4d>[]. The class-level
					// unchecked suppression covers this assignment.
					IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
						array[i] = n;
					}
					// ignoreNull chooses between two caller functions that take the same array.
					// This method does nothing else with null values; the difference between the
					// two lies entirely in the functions supplied.
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
				}
				else if (TypedSupplier.isVec4f(type)) {
					IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
						array[i] = n;
					}
					// Same choice for Vector4f. For two Vector4f arguments with ignore_null true,
					// ifVec4fIgnoreNull receives a length-2 array.
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
				}
				else if (TypedSupplier.isVec4i(type)) {
					IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else if (TypedSupplier.isVec3d(type)) {
					IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
				}
				else if (TypedSupplier.isVec3f(type)) {
					IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
				}
				else if (TypedSupplier.isVec3i(type)) {
					IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else if (TypedSupplier.isVec2d(type)) {
					IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
				}
				else if (TypedSupplier.isVec2f(type)) {
					IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
				}
				else if (TypedSupplier.isVec2i(type)) {
					IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
				}
				else {
					// This is the fallback for any merged type that matched none of the tests
					// above. The arguments are converted with the untyped asSupplier, since no
					// specific supplier interface applies.
					IHudSupplier<?>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<?> n = supplier.asSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<?>");
						array[i] = n;
					}
					// The object functions are bi-functions and also receive the merged Class,
					// because the wildcard array alone cannot say what its suppliers produce.
					// ignore_null still chooses between the two variants here.
					return (ignoreNull ? ifObjectIgnoreNull : ifObject).apply(type, array);
				}
			}
		};
	}



	/**
	 * Same routing as the other getFull, without the ignore-null variants. Scalars go to the eight
	 * primitive functions, the nine vector types go to one function each, and any other merged
	 * type goes to ifObject with its Class. The ignore_null attribute is never read, so an element
	 * that sets it is parsed exactly like one that does not. Use the other overload when the
	 * attribute should have an effect.
	 */
	public static IHudFunctionFactory getFull(String name, int minArguments, IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudCharSupplier[], TypedSupplier> ifChar, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudBooleanSupplier[], TypedSupplier> ifBoolean, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, IHudBiFunction<Class<?>, IHudSupplier<?>[], TypedSupplier> ifObject) {
		// The lambda captures every function passed in. Nothing is checked until an element is
		// parsed, so each parse repeats the full merge and conversion.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			final List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children) {
				final TypedSupplier arg = HUDSuppliers.getFunction(child);
				final Class<?> type2 = arg.type;
				// Merge count example: with one child the loop sets type once and never calls
				// compatibleType. With two children compatibleType runs once, and in general it
				// runs once per argument after the first.
				if (type == null) type = type2;
				else {
					final Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					// The message reports the incoming type before the merged one. In an error
					// about a third argument, the second name is the merge of the first two, not
					// the first argument's own type.
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// No allowed-type guard comes before these tests. Every merged type either matches a
			// branch or reaches the ifObject fallback, so this factory never raises a "has no
			// function" error.
			if (TypedSupplier.isDouble(type)) {
				@SuppressWarnings("unchecked")
				final IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudDoubleSupplier d = supplier.asDoubleSupplier();
					if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
					array[i] = d;
				}
				return ifDouble.apply(array);
			}
			else if (TypedSupplier.isFloat(type)) {
				@SuppressWarnings("unchecked")
				final IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudFloatSupplier f = supplier.asFloatSupplier();
					if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
					array[i] = f;
				}
				return ifFloat.apply(array);
			}
			else if (TypedSupplier.isLong(type)) {
				@SuppressWarnings("unchecked")
				final IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type)) {
				@SuppressWarnings("unchecked")
				final IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else if (TypedSupplier.isChar(type)) {
				// Char keeps its own branch here, as in the other getFull. A merged char type
				// converts each argument with asCharSupplier.
				@SuppressWarnings("unchecked")
				final IHudCharSupplier[] array = new IHudCharSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudCharSupplier n = supplier.asCharSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a CharSupplier");
					array[i] = n;
				}
				return ifChar.apply(array);
			}
			else if (TypedSupplier.isShort(type)) {
				@SuppressWarnings("unchecked")
				final IHudShortSupplier[] array = new IHudShortSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudShortSupplier n = supplier.asShortSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
					array[i] = n;
				}
				return ifShort.apply(array);
			}
			else if (TypedSupplier.isByte(type)) {
				@SuppressWarnings("unchecked")
				final IHudByteSupplier[] array = new IHudByteSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudByteSupplier n = supplier.asByteSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
					array[i] = n;
				}
				return ifByte.apply(array);
			}
			else if (TypedSupplier.isBoolean(type)) {
				@SuppressWarnings("unchecked")
				final IHudBooleanSupplier[] array = new IHudBooleanSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudBooleanSupplier l = supplier.asBooleanSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a BooleanSupplier");
					array[i] = l;
				}
				return ifBoolean.apply(array);
			}
			else if (TypedSupplier.isVec4d(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				// ifVec4d receives the converted array in child order. Whatever it returns becomes
				// the parsed function.
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec4i(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else if (TypedSupplier.isVec3d(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return ifVec3d.apply(array);
			}
			else if (TypedSupplier.isVec3f(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return ifVec3f.apply(array);
			}
			else if (TypedSupplier.isVec3i(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return ifVec3i.apply(array);
			}
			else if (TypedSupplier.isVec2d(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
					array[i] = n;
				}
				return ifVec2d.apply(array);
			}
			else if (TypedSupplier.isVec2f(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
					array[i] = n;
				}
				return ifVec2f.apply(array);
			}
			else if (TypedSupplier.isVec2i(type)) {
				@SuppressWarnings("unchecked")
				final IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = n;
				}
				return ifVec2i.apply(array);
			}
			else {
				// Merged types that none of the tests match arrive here. asSupplier gives one
				// untyped IHudSupplier per argument, and a null from it stops parsing with a
				// message naming that argument.
				@SuppressWarnings("unchecked")
				final IHudSupplier<?>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudSupplier<?> n = supplier.asSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<?>");
					array[i] = n;
				}
				// ifObject gets the merged Class as its first argument so that it can decide how
				// to treat the wildcard suppliers.
				return ifObject.apply(type, array);
			}
		};
	}


	/**
	 * Returns a factory for operations defined only on integral, boolean and integer-vector types.
	 * The merged type must be in HUDSuppliers.BINARY_VALUES. After that, long, int, short, byte
	 * and boolean each have one function, and char shares the int function. Vector4i, Vector3i and
	 * Vector2i each have a plain and an ignore-null function chosen by the element's ignore_null
	 * flag. No floating scalar or floating vector type has a branch. mathBinary builds on this
	 * overload.
	 */
	public static IHudFunctionFactory getBinary(String name, int minArguments, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudBooleanSupplier[], TypedSupplier> ifBoolean, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull) {
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// The same lower-bound check as every factory here. An element with fewer children
			// than minArguments is rejected before any child is parsed.
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			final List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children) {
				final TypedSupplier arg = HUDSuppliers.getFunction(child);
				final Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else {
					final Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					// Incompatible arguments are rejected during the merge, so the BINARY_VALUES
					// check below only ever sees a successfully merged type.
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// The allowed set is checked before any branch. A type outside BINARY_VALUES fails
			// here with a message that has no final period. A type inside the set that matches no
			// branch below fails at the end with the same text plus a period, which tells the two
			// cases apart in logs.
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isLong(type)) {
				@SuppressWarnings("unchecked")
				final IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				@SuppressWarnings("unchecked")
				final IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else if (TypedSupplier.isShort(type)) {
				@SuppressWarnings("unchecked")
				final IHudShortSupplier[] array = new IHudShortSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudShortSupplier n = supplier.asShortSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
					array[i] = n;
				}
				return ifShort.apply(array);
			}
			else if (TypedSupplier.isByte(type)) {
				@SuppressWarnings("unchecked")
				final IHudByteSupplier[] array = new IHudByteSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudByteSupplier n = supplier.asByteSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
					array[i] = n;
				}
				return ifByte.apply(array);
			}
			else if (TypedSupplier.isBoolean(type)) {
				@SuppressWarnings("unchecked")
				final IHudBooleanSupplier[] array = new IHudBooleanSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++) {
					final TypedSupplier supplier = suppliers.get(i);
					final IHudBooleanSupplier n = supplier.asBooleanSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a BooleanSupplier");
					array[i] = n;
				}
				return ifBoolean.apply(array);
			}
			else {
				// Only integer-vector types have branches from this point on, so ignore_null is
				// looked up here and not for the scalar branches above. When it is absent the
				// value is false.
				final boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type)) {
					@SuppressWarnings("unchecked")
					final IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					// The chosen vector function receives every argument converted to
					// IHudSupplier<Vector4i>, in child order.
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else if (TypedSupplier.isVec3i(type)) {
					@SuppressWarnings("unchecked")
					final IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else if (TypedSupplier.isVec2i(type)) {
					@SuppressWarnings("unchecked")
					final IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++) {
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}

	/*
	 * Factories that build HUD functions taking several arguments, for binary and numeric operations.
	 */

	public static IHudFunctionFactory getBinary(String name, int minArguments, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudBooleanSupplier[], TypedSupplier> ifBoolean, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i) {
		// Same as the other getBinary but without ignore-null variants. The merged type must be in
		// BINARY_VALUES. Long, int (shared with char), short, byte and boolean each have one
		// function, as do Vector4i, Vector3i and Vector2i. The ignore_null attribute is never
		// read, and vector arguments always go to the single function for their type.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// size is read once and reused for the bound check, the list capacity and every array
			// length. It equals suppliers.size() because the loop adds exactly one supplier per
			// child.
			int size = children.size();
			if (size < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(size);
			for (AbstractElement child : children) {
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else {
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// A failed guard ends the lambda with an exception, so the if chain that follows only
			// sees types in BINARY_VALUES. Its message has no trailing period; the final throw
			// adds one.
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type)) {
				// Arrays here are sized from size rather than suppliers.size(). Both hold the
				// child count, so a loop of size iterations fills every entry.
				IHudLongSupplier[] array = new IHudLongSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				IHudIntSupplier[] array = new IHudIntSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else if (TypedSupplier.isShort(type)) {
				IHudShortSupplier[] array = new IHudShortSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudShortSupplier n = supplier.asShortSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
					array[i] = n;
				}
				return ifShort.apply(array);
			}
			else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier[] array = new IHudByteSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudByteSupplier n = supplier.asByteSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
					array[i] = n;
				}
				return ifByte.apply(array);
			}
			else if (TypedSupplier.isBoolean(type)) {
				IHudBooleanSupplier[] array = new IHudBooleanSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudBooleanSupplier n = supplier.asBooleanSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a BooleanSupplier");
					array[i] = n;
				}
				return ifBoolean.apply(array);
			}
			else if (TypedSupplier.isVec4i(type)) {
				IHudSupplier<Vector4i>[] array = new IHudSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i>[] array = new IHudSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return ifVec3i.apply(array);
			}
			else if (TypedSupplier.isVec2i(type)) {
				IHudSupplier<Vector2i>[] array = new IHudSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = n;
				}
				return ifVec2i.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Returns a factory for numeric operations over scalars and vectors. The merged type must be
	 * in HUDSuppliers.ALL_NUMBERS. Double, float, long, int, short and byte each have one
	 * function, and char shares the int function; boolean has no branch. All nine vector types
	 * have a plain and an ignore-null function selected by the element's ignore_null flag. A type
	 * in the set that matches none of these ends with a "has no function." error.
	 */
	public static IHudFunctionFactory getNumber(String name, int minArguments, IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			int size = children.size();
			// With minArguments 2 and a single child, size 1 fails this check before the child is
			// parsed.
			if (size < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(size);
			for (AbstractElement child : children) {
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else {
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// ALL_NUMBERS decides which merged types are accepted at all, and the branches below
			// decide which function handles them. A boolean merged type has no branch here, so
			// whether it fails at this guard or at the final throw depends on the contents of the
			// set.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Double is tested first and byte last among the scalars. Each branch converts every
			// argument to its own supplier interface, so arguments whose merge is double all reach
			// ifDouble as double suppliers.
			if (TypedSupplier.isDouble(type)) {
				IHudDoubleSupplier[] array = new IHudDoubleSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudDoubleSupplier d = supplier.asDoubleSupplier();
					if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
					array[i] = d;
				}
				return ifDouble.apply(array);
			}
			else if (TypedSupplier.isFloat(type)) {
				IHudFloatSupplier[] array = new IHudFloatSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudFloatSupplier f = supplier.asFloatSupplier();
					if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
					array[i] = f;
				}
				return ifFloat.apply(array);
			}
			else if (TypedSupplier.isLong(type)) {
				IHudLongSupplier[] array = new IHudLongSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				IHudIntSupplier[] array = new IHudIntSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else if (TypedSupplier.isShort(type)) {
				IHudShortSupplier[] array = new IHudShortSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudShortSupplier n = supplier.asShortSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
					array[i] = n;
				}
				return ifShort.apply(array);
			}
			else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier[] array = new IHudByteSupplier[size];
				for (int i = 0; i < size; i++) {
					TypedSupplier supplier = suppliers.get(i);
					IHudByteSupplier n = supplier.asByteSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
					array[i] = n;
				}
				return ifByte.apply(array);
			}
			else {
				// This is reached only by types that matched no scalar test. ignore_null is read
				// here, defaulting to false, and chooses between the two functions of each vector
				// type.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Each vector branch converts with the accessor for the same class, then applies
				// the member of the pair chosen by ignoreNull. For three Vector3f arguments with
				// ignore_null true, ifVec3fIgnoreNull receives a length-3 IHudSupplier<Vector3f>
				// array.
				if (TypedSupplier.isVec4d(type)) {
					IHudSupplier<Vector4d>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
				}
				else if (TypedSupplier.isVec4f(type)) {
					IHudSupplier<Vector4f>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
				}
				else if (TypedSupplier.isVec4i(type)) {
					IHudSupplier<Vector4i>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else if (TypedSupplier.isVec3d(type)) {
					IHudSupplier<Vector3d>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
				}
				else if (TypedSupplier.isVec3f(type)) {
					IHudSupplier<Vector3f>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
				}
				else if (TypedSupplier.isVec3i(type)) {
					IHudSupplier<Vector3i>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else if (TypedSupplier.isVec2d(type)) {
					IHudSupplier<Vector2d>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
				}
				else if (TypedSupplier.isVec2f(type)) {
					IHudSupplier<Vector2f>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
				}
				else if (TypedSupplier.isVec2i(type)) {
					IHudSupplier<Vector2i>[] array = new IHudSupplier[size];
					for (int i = 0; i < size; i++) {
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}

	/*
	 * Factories for HUD functions taking multiple arguments. {@link #getNumber} builds a numeric HUD
	 * function from a list of child arguments, converting each argument to the primitive or vector
	 * supplier type that matches their common type.
	 */


    public static IHudFunctionFactory getNumber(String name, int minArguments, IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i)
    {
        // Same routing as the getNumber above, without ignore-null variants. The merged type must
        // be in ALL_NUMBERS. Scalars go to the double, float, long, int (shared with char), short
        // or byte function, and each of the nine vector types goes to its single function.
        // ignore_null is never read.
        return el -> {
            final List<? extends AbstractElement> children = el.getChildren();
            // Unlike the overload above, this one calls children.size() each time rather than
            // caching it. The values are the same because the list is not modified here.
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            final List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                final TypedSupplier arg = HUDSuppliers.getFunction(child);
                final Class<?> type2 = arg.type;
                if (type == null) {
                    type = type2;
                } else {
                    final Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // This guard rejects merged types outside ALL_NUMBERS. Its message has no trailing
            // period, unlike the final throw for an allowed type that has no branch.
            if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isDouble(type)) {
                final IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudDoubleSupplier d = supplier.asDoubleSupplier();
                    if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
                    array[i] = d;
                }
                return ifDouble.apply(array);
            } else if (TypedSupplier.isFloat(type)) {
                final IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudFloatSupplier f = supplier.asFloatSupplier();
                    if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
                    array[i] = f;
                }
                return ifFloat.apply(array);
            } else if (TypedSupplier.isLong(type)) {
                final IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudLongSupplier l = supplier.asLongSupplier();
                    if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
                    array[i] = l;
                }
                return ifLong.apply(array);
            } else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
                final IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudIntSupplier n = supplier.asIntSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
                    array[i] = n;
                }
                return ifInt.apply(array);
            } else if (TypedSupplier.isShort(type)) {
                final IHudShortSupplier[] array = new IHudShortSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudShortSupplier n = supplier.asShortSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
                    array[i] = n;
                }
                return ifShort.apply(array);
            } else if (TypedSupplier.isByte(type)) {
                final IHudByteSupplier[] array = new IHudByteSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudByteSupplier n = supplier.asByteSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
                    array[i] = n;
                }
                return ifByte.apply(array);
            } else if (TypedSupplier.isVec4d(type)) {
                // The generic array is created raw because Java forbids new
                // IHudSupplier<Vector4d>[n]. The local suppression covers this unchecked
                // assignment.
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
                    array[i] = n;
                }
                // ifVec4d is the only Vector4d function in this overload, whatever the element's
                // attributes say.
                return ifVec4d.apply(array);
            } else if (TypedSupplier.isVec4f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
                    array[i] = n;
                }
                return ifVec4f.apply(array);
            } else if (TypedSupplier.isVec4i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
                    array[i] = n;
                }
                return ifVec4i.apply(array);
            } else if (TypedSupplier.isVec3d(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
                    array[i] = n;
                }
                return ifVec3d.apply(array);
            } else if (TypedSupplier.isVec3f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
                    array[i] = n;
                }
                return ifVec3f.apply(array);
            } else if (TypedSupplier.isVec3i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
                    array[i] = n;
                }
                return ifVec3i.apply(array);
            } else if (TypedSupplier.isVec2d(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return ifVec2d.apply(array);
            } else if (TypedSupplier.isVec2f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return ifVec2f.apply(array);
            } else if (TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    final TypedSupplier supplier = suppliers.get(i);
                    final IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return ifVec2i.apply(array);
            } else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }



	/**
	 * A function factory that takes any number of arguments, all of which must be of a compatible number or vector type.
	 *
	 * @param name the name of the function for parsing exceptions
	 * @param minArguments the minimum number of arguments required
	 * @param ifDouble the double function (for when the common argument type is double)
	 * @param ifFloat the float function (for when the common argument type is float)
	 * @param ifLong the long integer function (for when the common argument type is long)
	 * @param ifInt the signed integer function (for when the common argument type is int, char, short or byte)
	 * @return the function factory that takes any number of arguments, and returns a function supplier
	 */
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory getNumberNoShort(
			final String name,
			final int minArguments,
			final IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble,
			final IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat,
			final IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong,
			final IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt,
			final IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, final IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			final IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, final IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			final IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, final IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull,
			final IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, final IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull,
			final IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, final IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull,
			final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull,
			final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull,
			final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull,
			final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull)
	{
		// Arguments are handled as the overview above describes. In addition, the vector
		// parameters come in plain and ignore-null pairs for all nine vector types and are chosen
		// by the element's ignore_null flag. The merged type must be in ALL_NUMBERS.
		// mathNumberNoShort builds on this overload.
		return el ->
		{
			final List<? extends AbstractElement> children = el.getChildren();
			// The same lower-bound check as the other factories, applied before any child is
			// parsed.
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			final List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				final TypedSupplier arg = HUDSuppliers.getFunction(child);
				final Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					// The merged type so far is saved because type is overwritten on the next
					// line, and the error message needs the value from before the failed merge.
					final Class<?> prevType = type;
					// The merge result goes straight into type. If it is null, prevType still
					// holds the last good merge for the message.
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + prevType + " are not compatible");
				}
				suppliers.add(arg);
			}
			// Merged types outside ALL_NUMBERS stop here, before any argument is converted.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isDouble(type))
			{
				final IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					final TypedSupplier supplier = suppliers.get(i);
					final IHudDoubleSupplier d = supplier.asDoubleSupplier();
					if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
					array[i] = d;
				}
				return ifDouble.apply(array);
			}
			else if (TypedSupplier.isFloat(type))
			{
				final IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					final TypedSupplier supplier = suppliers.get(i);
					final IHudFloatSupplier f = supplier.asFloatSupplier();
					if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
					array[i] = f;
				}
				return ifFloat.apply(array);
			}
			else if (TypedSupplier.isLong(type))
			{
				final IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					final TypedSupplier supplier = suppliers.get(i);
					final IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Four integral types share this array. A merged int, char, short or byte type
				// converts each argument with asIntSupplier, so for two byte arguments ifInt
				// receives two int suppliers rather than byte ones.
				final IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					final TypedSupplier supplier = suppliers.get(i);
					final IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else
			{
				// Only vector types reach this block, so scalar calls never read ignore_null. When
				// the attribute is absent it is false and the plain variants are used.
				final boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Each vector branch matches its accessor exactly. Unlike getFloat, a Vector4i
				// merge stays integral here and goes to the Vector4i pair.
				if (TypedSupplier.isVec4d(type))
				{
					final IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					final IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
				}
				else if (TypedSupplier.isVec4i(type))
				{
					final IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else if (TypedSupplier.isVec3d(type))
				{
					final IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					final IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					final IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else if (TypedSupplier.isVec2d(type))
				{
					final IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
				}
				else if (TypedSupplier.isVec2f(type))
				{
					final IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					final IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						final TypedSupplier supplier = suppliers.get(i);
						final IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


    /**
     * Same routing as the getNumberNoShort above, without ignore-null variants. The merged type
     * must be in ALL_NUMBERS. Double, float and long have their own functions, int, char, short
     * and byte share ifInt, and each vector type has one function. ignore_null is never read.
     * predicateNumberNoShort builds on this overload.
     */
    public static IHudFunctionFactory getNumberNoShort(String name, int minArguments, 
            IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble, 
            IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat, 
            IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, 
            IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt,
            IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, 
            IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, 
            IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, 
            IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, 
            IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, 
            IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, 
            IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, 
            IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, 
            IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children)
            {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else
                {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // Merged types outside ALL_NUMBERS are rejected before the if chain.
            if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isDouble(type))
            {
                IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudDoubleSupplier d = supplier.asDoubleSupplier();
                    if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
                    array[i] = d;
                }
                return ifDouble.apply(array);
            }
            else if (TypedSupplier.isFloat(type))
            {
                IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudFloatSupplier f = supplier.asFloatSupplier();
                    if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
                    array[i] = f;
                }
                return ifFloat.apply(array);
            }
            else if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudLongSupplier l = supplier.asLongSupplier();
                    if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
                    array[i] = l;
                }
                return ifLong.apply(array);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
            {
                // Int, char, short and byte arguments all become int suppliers here, and ifInt is
                // the only integral function below long.
                IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudIntSupplier n = supplier.asIntSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
                    array[i] = n;
                }
                return ifInt.apply(array);
            }
            else if (TypedSupplier.isVec4d(type))
            {
                // The vector branches follow directly, one function per type, with no ignore_null
                // lookup.
                IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
                    array[i] = n;
                }
                return ifVec4d.apply(array);
            }
            else if (TypedSupplier.isVec4f(type))
            {
                IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
                    array[i] = n;
                }
                return ifVec4f.apply(array);
            }
            else if (TypedSupplier.isVec4i(type))
            {
                IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
                    array[i] = n;
                }
                return ifVec4i.apply(array);
            }
            else if (TypedSupplier.isVec3d(type))
            {
                IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
                    array[i] = n;
                }
                return ifVec3d.apply(array);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
                    array[i] = n;
                }
                return ifVec3f.apply(array);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
                    array[i] = n;
                }
                return ifVec3i.apply(array);
            }
            else if (TypedSupplier.isVec2d(type))
            {
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return ifVec2d.apply(array);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return ifVec2f.apply(array);
            }
            else if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return ifVec2i.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    /**
     * Returns a factory for operations whose results need floating point. The merged type must be
     * in ALL_NUMBERS. Double, long, int and char go to the double function, and float, short and
     * byte go to the float function. Integer vectors are widened: Vector4i, Vector3i and Vector2i
     * go to the d-vector functions. Every vector function has a plain and an ignore-null variant
     * selected by ignore_null. predicateFloat builds on this overload.
     */
    public static IHudFunctionFactory getFloat(String name, int minArguments, 
            IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble, 
            IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat, 
            IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, 
            IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull, 
            IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, 
            IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull, 
            IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, 
            IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull, 
            IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, 
            IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull, 
            IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, 
            IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull, 
            IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, 
            IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            // The same lower-bound check; a too-short argument list is rejected before any child
            // is parsed.
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children)
            {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else
                {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // Merged types outside ALL_NUMBERS fail before any branch. A type that passes this
            // guard and is none of the seven numeric primitives tested below goes to the vector
            // block.
            if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Wider integral types go to double. If the merge gives long, every argument is
            // converted with asDoubleSupplier, so for two long arguments ifDouble receives two
            // double suppliers.
            if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudDoubleSupplier d = supplier.asDoubleSupplier();
                    if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
                    array[i] = d;
                }
                return ifDouble.apply(array);
            }
            else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
            {
                // Narrow integral types take the float path. Short and byte arguments are
                // converted with asFloatSupplier and handled by ifFloat.
                IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i ++)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudFloatSupplier f = supplier.asFloatSupplier();
                    if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
                    array[i] = f;
                }
                return ifFloat.apply(array);
            }
            else
            {
                // ignore_null is read only after the scalar branches, and it defaults to false.
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                // Vector4i is widened here. Its arguments go through asVec4dSupplier and reach the
                // Vector4d pair, so this factory has no integer-vector functions at all.
                if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
                {
                    IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); i ++)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
                }
                else if (TypedSupplier.isVec4f(type))
                {
                    IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); i ++)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
                }
                else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
                {
                    // Vector3i arguments are converted with asVec3dSupplier and join the Vector3d
                    // pair, in the same way as Vector4i above.
                    IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); i ++)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
                }
                else if (TypedSupplier.isVec3f(type))
                {
                    IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); i ++)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
                }
                else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
                {
                    // Vector2i is widened to Vector2d in the same way.
                    IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); i ++)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
                }
                else if (TypedSupplier.isVec2f(type))
                {
                    IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); i ++)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
                }
                // A type that passes the ALL_NUMBERS guard but matches no vector test ends here.
                // The trailing period distinguishes this message from the guard's.
                throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
            }
        };
    }


    /**
     * used for creating floating point multi-argument functions
     * @param name the name of the function, for error messages
     * @param minArguments the minimum number of required arguments
     * @param ifDouble applied to the argument suppliers if they are of type double, long, int or char
     * @param ifFloat applied to the argument suppliers if they are of type float, short or byte
     * @param ifVec4d applied to the argument suppliers if they are of type Vector4d or Vector4i
     * @param ifVec4f applied to the argument suppliers if they are of type Vector4f
     * @param ifVec3d applied to the argument suppliers if they are of type Vector3d or Vector3i
     * @param ifVec3f applied to the argument suppliers if they are of type Vector3f
     * @param ifVec2d applied to the argument suppliers if they are of type Vector2d or Vector2i
     * @param ifVec2f applied to the argument suppliers if they are of type Vector2f
     * @return a function that composes the arguments into the result function
     */
    public static IHudFunctionFactory getFloat(String name, int minArguments, IHudFunction<IHudDoubleSupplier[], TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier[], TypedSupplier> ifFloat, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f)
    {
        // The Javadoc above describes the routing. All type checks and conversions run each time
        // the lambda is applied to an element. The merged type must be in ALL_NUMBERS, and
        // ignore_null is never read, so each type always uses its single function. The shorter
        // predicateFloat overload builds on this one.
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            // With minArguments 1, an element with no children fails here with "must have 1 or
            // more compatible arguments".
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children)
            {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null)
                {
                    type = type2;
                }
                else
                {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // This guard runs before the widening branches, so only ALL_NUMBERS types are ever
            // widened.
            if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // For example, if an int argument and a long argument merge to long, ifDouble receives
            // a length-2 array of double suppliers in child order.
            if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                IHudDoubleSupplier[] array = new IHudDoubleSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudDoubleSupplier d = supplier.asDoubleSupplier();
                    if (d == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a DoubleSupplier");
                    array[i] = d;
                }
                return ifDouble.apply(array);
            }
            else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
            {
                IHudFloatSupplier[] array = new IHudFloatSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudFloatSupplier f = supplier.asFloatSupplier();
                    if (f == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a FloatSupplier");
                    array[i] = f;
                }
                return ifFloat.apply(array);
            }
            else if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
            {
                // The widening from Vector4i to Vector4d relies on asVec4dSupplier. A null from it
                // for any argument stops parsing with a message naming that argument.
                IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
                    array[i] = n;
                }
                return ifVec4d.apply(array);
            }
            else if (TypedSupplier.isVec4f(type))
            {
                IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
                    array[i] = n;
                }
                return ifVec4f.apply(array);
            }
            else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
                    array[i] = n;
                }
                return ifVec3d.apply(array);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
                    array[i] = n;
                }
                return ifVec3f.apply(array);
            }
            else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return ifVec2d.apply(array);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return ifVec2f.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    /**
     * Returns a factory for operations on whole numbers and integer vectors. The merged type must
     * be in HUDSuppliers.WHOLE_NUMBERS. Long, int (shared with char), short and byte each have one
     * function. Vector4i, Vector3i and Vector2i each have a plain and an ignore-null function
     * chosen by ignore_null. Unlike getBinary, boolean has no branch. The longer predicateInteger
     * and mathInteger overloads build on this one.
     */
    public static IHudFunctionFactory getInteger(String name, int minArguments, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children)
            {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null)
                {
                    type = type2;
                }
                else
                {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // WHOLE_NUMBERS gates the merged type. A type outside it fails with the message that
            // has no period, before anything is converted.
            if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudLongSupplier l = supplier.asLongSupplier();
                    if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
                    array[i] = l;
                }
                return ifLong.apply(array);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                // Char joins int. Each char argument is converted with asIntSupplier, so a call
                // with char arguments uses ifInt.
                IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudIntSupplier n = supplier.asIntSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
                    array[i] = n;
                }
                return ifInt.apply(array);
            }
            else if (TypedSupplier.isShort(type))
            {
                // Short keeps its own function here, unlike the NoShort factories, which fold
                // short into int.
                IHudShortSupplier[] array = new IHudShortSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudShortSupplier n = supplier.asShortSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
                    array[i] = n;
                }
                return ifShort.apply(array);
            }
            else if (TypedSupplier.isByte(type))
            {
                IHudByteSupplier[] array = new IHudByteSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudByteSupplier n = supplier.asByteSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
                    array[i] = n;
                }
                return ifByte.apply(array);
            }
            else
            {
                // Only vector types reach this point. ignore_null defaults to false and chooses
                // between the two functions for each integer-vector type.
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                if (TypedSupplier.isVec4i(type))
                {
                    IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); ++i)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
                }
                else if (TypedSupplier.isVec3i(type))
                {
                    IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); ++i)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
                }
                else if (TypedSupplier.isVec2i(type))
                {
                    IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                    for (int i = 0; i < suppliers.size(); ++i)
                    {
                        TypedSupplier supplier = suppliers.get(i);
                        IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                        if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                        array[i] = n;
                    }
                    return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
                }
                else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
            }
        };
    }


    /**
     * Same routing as the getInteger above, without ignore-null variants. ignore_null is never
     * read, and each of Vector4i, Vector3i and Vector2i has a single function. The shorter
     * predicateInteger and mathInteger overloads build on this one.
     */
    public static IHudFunctionFactory getInteger(String name, int minArguments, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudShortSupplier[], TypedSupplier> ifShort, IHudFunction<IHudByteSupplier[], TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children)
            {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null)
                {
                    type = type2;
                }
                else
                {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // Merged types outside WHOLE_NUMBERS stop here, before conversion.
            if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudLongSupplier l = supplier.asLongSupplier();
                    if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
                    array[i] = l;
                }
                return ifLong.apply(array);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                // A merged char type is converted with asIntSupplier and handled by ifInt.
                IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudIntSupplier n = supplier.asIntSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
                    array[i] = n;
                }
                return ifInt.apply(array);
            }
            else if (TypedSupplier.isShort(type))
            {
                IHudShortSupplier[] array = new IHudShortSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudShortSupplier n = supplier.asShortSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ShortSupplier");
                    array[i] = n;
                }
                return ifShort.apply(array);
            }
            else if (TypedSupplier.isByte(type))
            {
                IHudByteSupplier[] array = new IHudByteSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudByteSupplier n = supplier.asByteSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a ByteSupplier");
                    array[i] = n;
                }
                return ifByte.apply(array);
            }
            else if (TypedSupplier.isVec4i(type))
            {
                // Vector4i arguments are converted with asVec4iSupplier and go straight to
                // ifVec4i.
                IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
                    array[i] = n;
                }
                return ifVec4i.apply(array);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
                    array[i] = n;
                }
                return ifVec3i.apply(array);
            }
            else if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); ++i)
                {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return ifVec2i.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


	/**
	 * Returns a factory for whole-number operations in which int, char, short and byte share one
	 * int function and long has its own. The merged type must be in WHOLE_NUMBERS. Vector4i,
	 * Vector3i and Vector2i each have a plain and an ignore-null function selected by ignore_null.
	 * The longer predicateIntegerNoShort and mathIntegerNoShort overloads build on this one.
	 */
	public static IHudFunctionFactory getIntegerNoShort(String name, int minArguments, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> 
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// The guard and the branch chain are joined by else here. The result is the same as
			// separate statements, because the guard ends in a throw.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Four narrow types share this branch. Short or byte arguments become int
				// suppliers, so for two short arguments ifInt receives two int suppliers.
				IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else
			{
				// ignore_null is read only for the vector branches. When it is absent it is false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	/**
	 * Same routing as the getIntegerNoShort above, without ignore-null variants. Vector arguments
	 * go to the single function for their type, and ignore_null is never read. The shorter
	 * predicateIntegerNoShort and mathIntegerNoShort overloads build on this one.
	 */
	public static IHudFunctionFactory getIntegerNoShort(String name, int minArguments, IHudFunction<IHudLongSupplier[], TypedSupplier> ifLong, IHudFunction<IHudIntSupplier[], TypedSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i)
	{
		return el -> 
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Only WHOLE_NUMBERS types pass; all others fail before any conversion.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier[] array = new IHudLongSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudLongSupplier l = supplier.asLongSupplier();
					if (l == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a LongSupplier");
					array[i] = l;
				}
				return ifLong.apply(array);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Long aside, every integral merged type lands here as int suppliers.
				IHudIntSupplier[] array = new IHudIntSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); i++)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudIntSupplier n = supplier.asIntSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IntSupplier");
					array[i] = n;
				}
				return ifInt.apply(array);
			}
			else
			{
				// This nested if chain keeps the layout of the ignore-null overload, without the
				// attribute lookup.
				if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return ifVec4i.apply(array);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return ifVec3i.apply(array);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return ifVec2i.apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	/**
	 * Returns a factory for operations over JOML vectors only. The merged type must be in
	 * HUDSuppliers.ALL_VECTORS. Each of the nine types Vector4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f and 2i
	 * has a plain and an ignore-null function chosen by the element's ignore_null flag. No
	 * widening happens; each type goes to its own pair. The longer predicateVector and mathVector
	 * overloads build on this one.
	 */
	public static IHudFunctionFactory getVector(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> 
		{
			List<? extends AbstractElement> children = el.getChildren();
			// The same lower-bound check as elsewhere; no child is parsed if it fails.
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Scalar merged types, and any other type outside ALL_VECTORS, fail here with the
			// message that has no period.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else
			{
				// ignore_null is read right after the guard, so every accepted call looks it up.
				// It defaults to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Each branch converts with the accessor for its own class. For two Vector2f
				// arguments with ignore_null true, ifVec2fIgnoreNull receives a length-2 array of
				// Vector2f suppliers.
				if (TypedSupplier.isVec4d(type))
				{
					IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
				}
				else if (TypedSupplier.isVec4i(type))
				{
					// Vector4i stays integral in this factory and uses its own pair, unlike
					// getVectorFloat.
					IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else if (TypedSupplier.isVec3d(type))
				{
					IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else if (TypedSupplier.isVec2d(type))
				{
					IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
				}
				else if (TypedSupplier.isVec2f(type))
				{
					IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); i++)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}

	/*
	 * Factory builders for vector functions: they pick a vector type from the types of
	 * their arguments and apply the function variant for that type.
	 */

	public static IHudFunctionFactory getVector(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i)
	{
		// Same as the getVector above, with one function per vector type and no ignore_null
		// lookup. The shorter predicateVector and mathVector overloads build on this one.
		return el ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Only merged types in ALL_VECTORS are accepted.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// The branch order is 4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f, 2i, and the first test that
			// matches the merged type decides the function.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return ifVec3d.apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return ifVec3f.apply(array);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return ifVec3i.apply(array);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
					array[i] = n;
				}
				return ifVec2d.apply(array);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
					array[i] = n;
				}
				return ifVec2f.apply(array);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = n;
				}
				return ifVec2i.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Returns a factory for vector operations that need floating point. The merged type must be in
	 * ALL_VECTORS. Integer vectors are widened: Vector4i, Vector3i and Vector2i go through the
	 * d-vector accessors to the d-vector functions, while the f-vector types keep their own. Each
	 * of the six functions has an ignore-null variant. The longer predicateVectorFloat and
	 * mathVectorFloat overloads build on this one.
	 */
	public static IHudFunctionFactory getVectorFloat(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull)
	{
		return el ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Non-vector merged types fail here, before ignore_null is read.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// ignore_null is read once for all branches. When it is absent, false selects the
			// plain functions.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Widening example: three Vector4i arguments are each converted with asVec4dSupplier,
			// and ifVec4d or its ignore-null variant receives three Vector4d suppliers.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Same widening as the getVectorFloat above, with one function per type. Vector4i, Vector3i
	 * and Vector2i go to the d-vector functions, f-vectors keep theirs, and ignore_null is never
	 * read. The shorter predicateVectorFloat and mathVectorFloat overloads build on this one.
	 */
	public static IHudFunctionFactory getVectorFloat(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f)
	{
		return el ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// The ALL_VECTORS check runs before any widening, so scalars are never converted here.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// A merged Vector4i takes the Vector4d path; there is no Vector4i function in this
			// overload.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return ifVec3d.apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return ifVec3f.apply(array);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
					array[i] = n;
				}
				return ifVec2d.apply(array);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
					array[i] = n;
				}
				return ifVec2f.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}



	/**
	 * Returns a factory for integer-vector operations. The merged type must be in
	 * HUDSuppliers.WHOLE_VECTORS. Vector4i, Vector3i and Vector2i each have a plain and an
	 * ignore-null function selected by ignore_null, and nothing is widened. The longer
	 * predicateVectorInteger and mathVectorInteger overloads build on this one.
	 */
	public static IHudFunctionFactory getVectorInteger(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i_ignore_null,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i_ignore_null,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> if_vec2i,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> if_vec2i_ignore_null)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// WHOLE_VECTORS is checked before ignore_null, so a rejected call never reads the
			// attribute.
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// When ignore_null is absent it is false and the plain variants are used.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4i_ignore_null : if_vec4i).apply(array);
			}
			// Each branch returns, so these are separate ifs rather than else-ifs, with the same
			// outcome.
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3i_ignore_null : if_vec3i).apply(array);
			}
			if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2i> converted = supplier.asVec2iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec2i_ignore_null : if_vec2i).apply(array);
			}
			// This is reached by a type in WHOLE_VECTORS that is none of the three integer
			// vectors. Its message ends with a period, unlike the guard's.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Same as the getVectorInteger above, with a single function per integer vector and no
	 * ignore_null lookup. The shorter predicateVectorInteger and mathVectorInteger overloads build
	 * on this one.
	 */
	public static IHudFunctionFactory getVectorInteger(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> if_vec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Merged types outside WHOLE_VECTORS fail here.
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return if_vec4i.apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return if_vec3i.apply(array);
			}
			if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2i> converted = supplier.asVec2iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = converted;
				}
				return if_vec2i.apply(array);
			}
			// This is reached only when the merged type passed the guard but matched no branch.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Returns a factory for operations on vectors with at least three components. The merged type
	 * must be in HUDSuppliers.VECTOR_3S. The branches cover Vector4d, 4f, 4i, 3d, 3f and 3i, each
	 * with a plain and an ignore-null function. A type in the set that is none of these six
	 * reaches the final throw. The longer predicateVector3 and mathVector3 overloads build on this
	 * one.
	 */
	public static IHudFunctionFactory getVector3(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> if_vec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> if_vec4d_ignore_null,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> if_vec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> if_vec4f_ignore_null,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i_ignore_null,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> if_vec3d,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> if_vec3d_ignore_null,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> if_vec3f,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> if_vec3f_ignore_null,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i_ignore_null)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// The set check runs first, so a merged type outside VECTOR_3S is rejected before
			// ignore_null is read and before any argument is converted.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// ignore_null defaults to false; true selects the ignore-null member of each pair.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Nothing is widened: each of the six types converts with its own accessor. For two
			// Vector4d arguments, if_vec4d receives a length-2 array.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> converted = supplier.asVec4dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4d_ignore_null : if_vec4d).apply(array);
			}
			if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> converted = supplier.asVec4fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4f_ignore_null : if_vec4f).apply(array);
			}
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4i_ignore_null : if_vec4i).apply(array);
			}
			if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> converted = supplier.asVec3dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3d_ignore_null : if_vec3d).apply(array);
			}
			if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> converted = supplier.asVec3fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3f_ignore_null : if_vec3f).apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3i_ignore_null : if_vec3i).apply(array);
			}
			// The trailing period marks the no-branch case, as opposed to the guard's message.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Same as the getVector3 above, with one function per type and no ignore_null lookup. The
	 * shorter predicateVector3 overload builds on this one.
	 */
	public static IHudFunctionFactory getVector3(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> if_vec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> if_vec4f,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> if_vec3d,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> if_vec3f,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Only VECTOR_3S types continue to the branches.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> converted = supplier.asVec4dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = converted;
				}
				return if_vec4d.apply(array);
			}
			if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> converted = supplier.asVec4fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = converted;
				}
				return if_vec4f.apply(array);
			}
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return if_vec4i.apply(array);
			}
			if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> converted = supplier.asVec3dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = converted;
				}
				return if_vec3d.apply(array);
			}
			if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> converted = supplier.asVec3fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = converted;
				}
				return if_vec3f.apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return if_vec3i.apply(array);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Returns a factory for floating-point operations on vectors with at least three components.
	 * The merged type must be in VECTOR_3S. Vector4i and Vector3i are widened to the Vector4d and
	 * Vector3d functions, and Vector4f and Vector3f keep their own; each function has an
	 * ignore-null variant. The longer predicateVector3Float overload builds on this one.
	 */
	public static IHudFunctionFactory getVector3Float(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Merged types outside VECTOR_3S are rejected before ignore_null is read.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// A merged Vector4i is converted with asVec4dSupplier, so its arguments reach the
			// Vector4d pair as double vectors.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Same widening as the getVector3Float above, with one function per type; ignore_null is never
	 * read. The shorter predicateVector3Float overload builds on this one.
	 */
	public static IHudFunctionFactory getVector3Float(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4d and Vector4i both end up in ifVec4d.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return ifVec3d.apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return ifVec3f.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Returns a factory for integer operations on vectors with at least three components. The
	 * merged type must be in HUDSuppliers.WHOLE_VECTOR_3S. Vector4i and Vector3i each have a plain
	 * and an ignore-null function. The longer predicateVector3Integer overload builds on this one.
	 */
	public static IHudFunctionFactory getVector3Integer(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Merged types outside WHOLE_VECTOR_3S fail here.
			if (!HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// ignore_null defaults to false when the element has no such attribute.
			boolean ignoreNull = el.getBoolean("ignore_null",  false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Same as the getVector3Integer above, with one function each for Vector4i and Vector3i and no
	 * ignore_null lookup.
	 */
	public static IHudFunctionFactory getVector3Integer(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Only WHOLE_VECTOR_3S types reach the branches.
			if (!HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return ifVec3i.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Returns a factory for operations on four-component vectors. The merged type must be in
	 * HUDSuppliers.VEC4S. Vector4d, Vector4f and Vector4i each have a plain and an ignore-null
	 * function, and no type is widened. The longer predicateVec4 overload builds on this one.
	 */
	public static IHudFunctionFactory getVec4(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// The VEC4S check comes before the ignore_null read and before any conversion.
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// When ignore_null is absent, false selects the plain variants.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Same as the getVec4 above, with one function per type and no ignore_null lookup. The shorter
	 * predicateVec4 overload builds on this one.
	 */
	public static IHudFunctionFactory getVec4(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			// Merged types outside VEC4S fail here, before conversion.
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	// Factory methods that build HUD function factories for vector-typed functions, checking the argument
	// types and converting each argument to the matching supplier type.

	public static IHudFunctionFactory getVec4Float(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull)
	{
		// Returns a factory for floating-point operations on four-component vectors. A merged type
		// in VEC4S that is Vector4d or Vector4i goes to the Vector4d pair, with Vector4i widened
		// through asVec4dSupplier; Vector4f goes to its own pair. The guard is written as a
		// positive if with the failure in its else. The longer predicateVec4Float overload builds
		// on this one.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					// This overload stores the merge result directly in type instead of in a
					// separate local.
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			// A merged type outside VEC4S falls to the final else and throws the message without a
			// period.
			if (HUDSuppliers.VEC4S.contains(type))
			{
				// ignore_null is read only for accepted types and defaults to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Vector4i arguments are converted with asVec4dSupplier here, so both integer and
				// double inputs reach ifVec4d as double vectors.
				if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Same as the getVec4Float above, with one function each for Vector4d and Vector4f and no
	 * ignore_null lookup; Vector4i is still widened to Vector4d.
	 */
	public static IHudFunctionFactory getVec4Float(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			if (HUDSuppliers.VEC4S.contains(type))
			{
				// Vector4i shares this branch and is converted with asVec4dSupplier.
				if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
						array[i] = n;
					}
					return ifVec4d.apply(array);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
						array[i] = n;
					}
					return ifVec4f.apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Returns a factory for integer operations on four-component vectors. The merged type must be
	 * in HUDSuppliers.WHOLE_VEC4S, and only Vector4i has a branch, with a plain and an ignore-null
	 * function. The longer predicateVec4Integer overload builds on this one.
	 */
	public static IHudFunctionFactory getVec4Integer(String name, int minArguments, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			// For types outside WHOLE_VEC4S, the final else throws without a trailing period.
			if (HUDSuppliers.WHOLE_VEC4S.contains(type))
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// A type in WHOLE_VEC4S other than Vector4i reaches the inner throw, whose message
				// ends with a period.
				if (TypedSupplier.isVec4i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Same as the getVec4Integer above, with a single Vector4i function and no ignore_null lookup.
	 */
	public static IHudFunctionFactory getVec4Integer(String name, int minArguments, IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			if (HUDSuppliers.WHOLE_VEC4S.contains(type))
			{
				if (TypedSupplier.isVec4i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
						array[i] = n;
					}
					return ifVec4i.apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Returns a factory for operations on three-component vectors. The merged type must be in
	 * HUDSuppliers.VEC3S. Vector3d, Vector3f and Vector3i each have a plain and an ignore-null
	 * function, and no type is widened. The longer predicateVec3 overload builds on this one.
	 */
	public static IHudFunctionFactory getVec3(String name, int minArguments, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			// Accepted types continue inside; the final else handles those outside VEC3S.
			if (HUDSuppliers.VEC3S.contains(type))
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Only Vector3d takes this branch. For two Vector3i arguments the Vector3i branch
				// further down is taken, and each argument is converted with asVec3iSupplier.
				if (TypedSupplier.isVec3d(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Same as the getVec3 above, with one function per type and no ignore_null lookup. The shorter
	 * predicateVec3 overload builds on this one.
	 */
	public static IHudFunctionFactory getVec3(String name, int minArguments, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			if (HUDSuppliers.VEC3S.contains(type))
			{
				if (TypedSupplier.isVec3d(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return ifVec3d.apply(array);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return ifVec3f.apply(array);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
						array[i] = n;
					}
					return ifVec3i.apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Returns a factory for floating-point operations on three-component vectors. A merged type in
	 * VEC3S goes to the Vector3d pair if it is Vector3d or Vector3i, with Vector3i widened through
	 * asVec3dSupplier, or to the Vector3f pair if it is Vector3f. The longer predicateVec3Float
	 * overload builds on this one.
	 */
	public static IHudFunctionFactory getVec3Float(String name, int minArguments, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			if (HUDSuppliers.VEC3S.contains(type))
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Vector3i is widened here: ifVec3d or its ignore-null variant receives
				// double-vector suppliers for integer-vector arguments.
				if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Same widening as the getVec3Float above, with one function per type and no ignore_null
	 * lookup.
	 */
	public static IHudFunctionFactory getVec3Float(String name, int minArguments, IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					type = HUDSuppliers.compatibleType(type, type2);
					if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + "are not compatible");
				}
				suppliers.add(arg);
			}
			if (HUDSuppliers.VEC3S.contains(type))
			{
				if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
						array[i] = n;
					}
					return ifVec3d.apply(array);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					@SuppressWarnings("unchecked")
					IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
					for (int i = 0; i < suppliers.size(); ++i)
					{
						TypedSupplier supplier = suppliers.get(i);
						IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
						if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
						array[i] = n;
					}
					return ifVec3f.apply(array);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}

	/*
	 * Functions for suppliers that may accept multiple arguments, where each argument type may be different.
	 */


    public static IHudFunctionFactory getVec3Integer(final String name, final int minArguments,
                                                     final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull) {
        // Returns a factory for integer operations on three-component vectors. The merged type
        // must be in HUDSuppliers.WHOLE_VEC3S, and only Vector3i has a branch, with a plain and an
        // ignore-null function chosen by ignore_null. The longer predicateVec3Integer overload
        // builds on this one.
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // Merged types outside WHOLE_VEC3S fail with the message that has no period.
            if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // ignore_null is read after the guard; when it is absent, false picks ifVec3i.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec3i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Same as the getVec3Integer above, with a single Vector3i function and no ignore_null lookup.
     */
    public static IHudFunctionFactory getVec3Integer(final String name, final int minArguments,
                                                     final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec3i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
                    array[i] = n;
                }
                return ifVec3i.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Returns a factory for operations on two-component vectors. The merged type must be in
     * HUDSuppliers.VEC2S. Vector2d, Vector2f and Vector2i each have a plain and an ignore-null
     * function, with no widening. The longer predicateVec2 overload builds on this one.
     */
    public static IHudFunctionFactory getVec2(final String name, final int minArguments,
                                              final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull,
                                              final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull,
                                              final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // Types outside VEC2S stop parsing before ignore_null is read.
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec2d(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
            }
            else if (TypedSupplier.isVec2f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
            }
            else if (TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Same as the getVec2 above, with one function per type and no ignore_null lookup. The shorter
     * predicateVec2 overload builds on this one.
     */
    public static IHudFunctionFactory getVec2(final String name, final int minArguments,
                                              final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec2d(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return ifVec2d.apply(array);
            }
            else if (TypedSupplier.isVec2f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return ifVec2f.apply(array);
            }
            else if (TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return ifVec2i.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Returns a factory for floating-point operations on two-component vectors. The merged type
     * must be in VEC2S. A merged Vector2d or Vector2i goes to the Vector2d pair, with Vector2i
     * widened through asVec2dSupplier, and Vector2f goes to its own pair. The longer
     * predicateVec2Float overload builds on this one.
     */
    public static IHudFunctionFactory getVec2Float(final String name, final int minArguments,
                                                   final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2dIgnoreNull,
                                                   final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f, final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2fIgnoreNull) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // For two Vector2i arguments, each is converted with asVec2dSupplier, and ifVec2d or
            // ifVec2dIgnoreNull receives two double-vector suppliers.
            if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(array);
            }
            else if (TypedSupplier.isVec2f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Same widening as the getVec2Float above, with one function per type and no ignore_null
     * lookup.
     */
    public static IHudFunctionFactory getVec2Float(final String name, final int minArguments,
                                                   final IHudFunction<IHudSupplier<Vector2d>[], TypedSupplier> ifVec2d, final IHudFunction<IHudSupplier<Vector2f>[], TypedSupplier> ifVec2f) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2d>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2d> n = supplier.asVec2dSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2d>");
                    array[i] = n;
                }
                return ifVec2d.apply(array);
            }
            else if (TypedSupplier.isVec2f(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2f>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2f> n = supplier.asVec2fSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2f>");
                    array[i] = n;
                }
                return ifVec2f.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Returns a factory for integer operations on two-component vectors. The merged type must be
     * in HUDSuppliers.WHOLE_VEC2S, and only Vector2i has a branch, with a plain and an ignore-null
     * function. The longer predicateVec2Integer overload builds on this one.
     */
    public static IHudFunctionFactory getVec2Integer(final String name, final int minArguments,
                                                     final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i, final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2iIgnoreNull) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            // Merged types outside WHOLE_VEC2S fail before conversion.
            if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Same as the getVec2Integer above, with a single Vector2i function and no ignore_null lookup.
     */
    public static IHudFunctionFactory getVec2Integer(final String name, final int minArguments,
                                                     final IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> ifVec2i) {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
            Class<?> type = null;
            List<TypedSupplier> suppliers = new ArrayList<>(children.size());
            for (AbstractElement child : children) {
                TypedSupplier arg = HUDSuppliers.getFunction(child);
                Class<?> type2 = arg.type;
                if (type == null) type = type2;
                else {
                    Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
                    if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
                    type = compatible;
                }
                suppliers.add(arg);
            }
            if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec2i(type)) {
                @SuppressWarnings("unchecked")
                IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
                for (int i = 0; i < suppliers.size(); i++) {
                    TypedSupplier supplier = suppliers.get(i);
                    IHudSupplier<Vector2i> n = supplier.asVec2iSupplier();
                    if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
                    array[i] = n;
                }
                return ifVec2i.apply(array);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");

        };
    }


    /**
     * Adapts a caller predicate over boolean suppliers to getBoolean. The predicate's
     * IHudBooleanSupplier result is passed through the TypedSupplier constructor by andThen, so
     * callers write plain boolean logic and the factory still yields a TypedSupplier. All argument
     * checks, including the requirement that each argument be boolean, are getBoolean's.
     */
    public static IHudFunctionFactory predicateBoolean(final String name, final int minArguments,
                                                       final IHudFunction<IHudBooleanSupplier[], IHudBooleanSupplier> function) {
        // function runs first and its result is wrapped after it, when the composed function is
        // applied once per parsed element.
        return getBoolean(name, minArguments, function.andThen(TypedSupplier::new));
    }

	/*
	 * Predicate factory methods for multi-argument HUD functions: each typed predicate's
	 * boolean result is wrapped in a {@link TypedSupplier} before the matching factory is built.
	 */

	public static IHudFunctionFactory predicateNumberNoShort(
			String name,
			int minArguments,
			IHudFunction<IHudDoubleSupplier[], IHudBooleanSupplier> doubles,
			IHudFunction<IHudFloatSupplier[], IHudBooleanSupplier> floats,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		// Composes thirteen boolean-returning functions with the TypedSupplier constructor and
		// calls the getNumberNoShort overload without ignore-null variants. Argument checks and
		// routing are therefore that overload's: merged types must be in ALL_NUMBERS, int, char,
		// short and byte share the ints predicate, and each vector type uses its single predicate.
		return getNumberNoShort(name, minArguments,
				doubles.andThen(TypedSupplier::new),
				floats.andThen(TypedSupplier::new),
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}


	/**
	 * Adapts fourteen boolean-returning functions to the getFloat overload with ignore-null
	 * variants. Each is composed through andThen with the TypedSupplier constructor, so the
	 * routing is getFloat's: integral scalars and integer vectors are widened to the double, float
	 * or d-vector predicates, and ignore_null chooses between each vector pair.
	 */
	public static IHudFunctionFactory predicateFloat(
			String name,
			int minArguments,
			IHudFunction<IHudDoubleSupplier[], IHudBooleanSupplier> doubles,
			IHudFunction<IHudFloatSupplier[], IHudBooleanSupplier> floats,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fsIgnoreNull)
	{
		// The arguments follow getFloat's parameter list exactly. Plain and ignore-null entries
		// share one type, so swapping them, such as vec4ds and vec4dsIgnoreNull, would still
		// compile but select the wrong predicate.
		return getFloat(name, minArguments,
				doubles.andThen(TypedSupplier::new),
				floats.andThen(TypedSupplier::new),
				vec4ds.andThen(TypedSupplier::new),
				vec4dsIgnoreNull.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4fsIgnoreNull.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3dsIgnoreNull.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3fsIgnoreNull.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2dsIgnoreNull.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2fsIgnoreNull.andThen(TypedSupplier::new));
	}


	/**
	 * Shorter form for the getFloat overload that has one function per type, where ignore_null is
	 * never read. The eight functions are wrapped the same way with andThen.
	 */
	public static IHudFunctionFactory predicateFloat(
			String name,
			int minArguments,
			IHudFunction<IHudDoubleSupplier[], IHudBooleanSupplier> doubles,
			IHudFunction<IHudFloatSupplier[], IHudBooleanSupplier> floats,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs)
	{
		return getFloat(name, minArguments,
				doubles.andThen(TypedSupplier::new),
				floats.andThen(TypedSupplier::new),
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new));
	}


	/**
	 * Adapts ten boolean-returning functions to the getInteger overload with ignore-null variants:
	 * longs, ints (also used for char), shorts, bytes, and a plain and ignore-null pair for each
	 * integer vector.
	 */
	public static IHudFunctionFactory predicateInteger(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudShortSupplier[], IHudBooleanSupplier> shorts,
			IHudFunction<IHudByteSupplier[], IHudBooleanSupplier> bytes,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		// Plain and ignore-null parameters share a type, so the compiler cannot catch a pair
		// passed in the wrong order. This list follows getInteger's order.
		return getInteger(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				shorts.andThen(TypedSupplier::new),
				bytes.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}


	/**
	 * Shorter form for the getInteger overload with one function per integer vector and no
	 * ignore_null lookup.
	 */
	public static IHudFunctionFactory predicateInteger(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudShortSupplier[], IHudBooleanSupplier> shorts,
			IHudFunction<IHudByteSupplier[], IHudBooleanSupplier> bytes,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getInteger(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				shorts.andThen(TypedSupplier::new),
				bytes.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}


	/**
	 * Adapts eight boolean-returning functions to the getIntegerNoShort overload with ignore-null
	 * variants, where int, char, short and byte all use ints.
	 */
	public static IHudFunctionFactory predicateIntegerNoShort(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		return getIntegerNoShort(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}


	/**
	 * Shorter form for the getIntegerNoShort overload without ignore-null variants.
	 */
	public static IHudFunctionFactory predicateIntegerNoShort(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getIntegerNoShort(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}


	/**
	 * Adapts eighteen boolean-returning vector functions, a plain and an ignore-null one for each
	 * of the nine vector types, to the getVector overload that reads ignore_null.
	 */
	public static IHudFunctionFactory predicateVector(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		// Each function is composed with the TypedSupplier constructor through andThen, and the
		// order must match getVector's, pair by pair.
		return getVector(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4dsIgnoreNull.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4fsIgnoreNull.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3dsIgnoreNull.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3fsIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2dsIgnoreNull.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2fsIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}


	/**
	 * Shorter form for the getVector overload with one function per vector type and no ignore_null
	 * lookup.
	 */
	public static IHudFunctionFactory predicateVector(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getVector(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}


	/**
	 * Adapts twelve boolean-returning functions to getVectorFloat with ignore-null variants.
	 * getVectorFloat widens integer vectors to the d-vector predicates, so no integer-vector
	 * predicate is taken.
	 */
	public static IHudFunctionFactory predicateVectorFloat(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fsIgnoreNull)
	{
		return getVectorFloat(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4dsIgnoreNull.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4fsIgnoreNull.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3dsIgnoreNull.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3fsIgnoreNull.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2dsIgnoreNull.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2fsIgnoreNull.andThen(TypedSupplier::new));
	}


	/**
	 * Shorter form for the getVectorFloat overload with one function per type and the same
	 * widening.
	 */
	public static IHudFunctionFactory predicateVectorFloat(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs)
	{
		return getVectorFloat(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new));
	}


	/**
	 * Adapts six boolean-returning functions to getVectorInteger, with ignore-null pairs for
	 * Vector4i, Vector3i and Vector2i.
	 */
	public static IHudFunctionFactory predicateVectorInteger(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		return getVectorInteger(name, minArguments,
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}


	/**
	 * Shorter form for the getVectorInteger overload with one function per integer vector.
	 */
	public static IHudFunctionFactory predicateVectorInteger(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getVectorInteger(name, minArguments,
				vec4is.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}

	/*
	 * Factory methods that take typed HUD function variants, wrap their results
	 * in typed suppliers, then pass them on to the matching builder for each
	 * vector size and element type.
	 */

	public static IHudFunctionFactory predicateVector3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        // Adapts twelve boolean-returning functions, plain and ignore-null pairs for Vector4d, 4f,
        // 4i, 3d, 3f and 3i, to the getVector3 overload that reads ignore_null. Each is wrapped by
        // andThen with the TypedSupplier constructor.
        return getVector3(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVector3 overload with one function per type and no ignore_null
     * lookup.
     */
    public static IHudFunctionFactory predicateVector3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVector3(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts eight boolean-returning functions to getVector3Float with ignore-null pairs. Vector4i
     * and Vector3i arguments are widened there, so the ifVec4d and ifVec3d predicates check them.
     */
    public static IHudFunctionFactory predicateVector3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull)
    {
        return getVector3Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVector3Float overload without ignore-null variants.
     */
    public static IHudFunctionFactory predicateVector3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f)
    {
        return getVector3Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new));
    }


    /**
     * Adapts four boolean-returning functions to getVector3Integer, with ignore-null pairs for
     * Vector4i and Vector3i.
     */
    public static IHudFunctionFactory predicateVector3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVector3Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVector3Integer overload with one function per type.
     */
    public static IHudFunctionFactory predicateVector3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVector3Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new));
    }


	/**
	 * Adapts six boolean-returning functions to getVec4, with ignore-null pairs for Vector4d,
	 * Vector4f and Vector4i.
	 */
	public static IHudFunctionFactory predicateVec4(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull)
    {
        return getVec4(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVec4 overload with one function per type.
     */
    public static IHudFunctionFactory predicateVec4(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i)
    {
        return getVec4(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts four boolean-returning functions to getVec4Float with ignore-null pairs; there, a
     * merged Vector4i is handled by the ifVec4d pair.
     */
    public static IHudFunctionFactory predicateVec4Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull)
    {
        return getVec4Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVec4Float overload without ignore-null variants.
     */
    public static IHudFunctionFactory predicateVec4Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f)
    {
        return getVec4Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new));
    }


    /**
     * Adapts the Vector4i predicate and its ignore-null variant to getVec4Integer.
     */
    public static IHudFunctionFactory predicateVec4Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull)
    {
        return getVec4Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Single-predicate form for the getVec4Integer overload that never reads ignore_null.
     */
    public static IHudFunctionFactory predicateVec4Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i)
    {
        return getVec4Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts six boolean-returning functions to getVec3, with ignore-null pairs for Vector3d,
     * Vector3f and Vector3i.
     */
    public static IHudFunctionFactory predicateVec3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVec3(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVec3 overload with one function per type.
     */
    public static IHudFunctionFactory predicateVec3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVec3(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts four boolean-returning functions to getVec3Float with ignore-null pairs; there, a
     * merged Vector3i is handled by the ifVec3d pair.
     */
    public static IHudFunctionFactory predicateVec3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull)
    {
        return getVec3Float(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVec3Float overload without ignore-null variants.
     */
    public static IHudFunctionFactory predicateVec3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f)
    {
        return getVec3Float(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new));
    }


    /**
     * Adapts the Vector3i predicate and its ignore-null variant to getVec3Integer.
     */
    public static IHudFunctionFactory predicateVec3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVec3Integer(name, minArguments,
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Single-predicate form for the getVec3Integer overload that never reads ignore_null.
     */
    public static IHudFunctionFactory predicateVec3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVec3Integer(name, minArguments,
                ifVec3i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts six boolean-returning functions to getVec2, with ignore-null pairs for Vector2d,
     * Vector2f and Vector2i.
     */
    public static IHudFunctionFactory predicateVec2(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2fIgnoreNull,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2iIgnoreNull)
    {
        return getVec2(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new),
                ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVec2 overload with one function per type.
     */
    public static IHudFunctionFactory predicateVec2(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i)
    {
        return getVec2(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new),
                ifVec2i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts four boolean-returning functions to getVec2Float with ignore-null pairs; there, a
     * merged Vector2i is handled by the ifVec2d pair.
     */
    public static IHudFunctionFactory predicateVec2Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2fIgnoreNull)
    {
        return getVec2Float(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Shorter form for the getVec2Float overload without ignore-null variants.
     */
    public static IHudFunctionFactory predicateVec2Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f)
    {
        return getVec2Float(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new));
    }


    /**
     * Adapts the Vector2i predicate and its ignore-null variant to getVec2Integer.
     */
    public static IHudFunctionFactory predicateVec2Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2iIgnoreNull)
    {
        return getVec2Integer(name, minArguments,
                ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
    }


    /**
     * Single-predicate form for the getVec2Integer overload that never reads ignore_null.
     */
    public static IHudFunctionFactory predicateVec2Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i)
    {
        return getVec2Integer(name, minArguments,
                ifVec2i.andThen(TypedSupplier::new));
    }


    /**
     * Adapts functions that return suppliers of their own result type to getBinary with
     * ignore-null variants. Scalar results are wrapped through the TypedSupplier constructor.
     * Vector results are wrapped together with an explicit class, because an
     * IHudSupplier<Vector4i> does not carry its type argument at runtime under erasure.
     */
    public static IHudFunctionFactory mathBinary(String name, int minArguments,
            IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong,
            IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt,
            IHudFunction<IHudShortSupplier[], IHudShortSupplier> ifShort,
            IHudFunction<IHudByteSupplier[], IHudByteSupplier> ifByte,
            IHudFunction<IHudBooleanSupplier[], IHudBooleanSupplier> ifBoolean,
            IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // The argument order follows getBinary's parameters: long, int, short, byte, boolean, then
        // each integer vector's plain and ignore-null pair.
        return getBinary(name, minArguments,
                ifLong.andThen(TypedSupplier::new),
                ifInt.andThen(TypedSupplier::new),
                ifShort.andThen(TypedSupplier::new),
                ifByte.andThen(TypedSupplier::new),
                ifBoolean.andThen(TypedSupplier::new),
                ifVec4i.andThen((v) -> new TypedSupplier(Vector4i.class, v)),
                ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier(Vector4i.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier(Vector3i.class, v)),
                ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier(Vector3i.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier(Vector2i.class, v)),
                ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier(Vector2i.class, v)));
    }


	/**
	 * Adapts twenty-two result-typed functions to the getNumberNoShort overload with ignore-null
	 * variants. Scalar results are wrapped through the TypedSupplier constructor, and each vector
	 * result is wrapped together with its matching JOML class.
	 */
	public static IHudFunctionFactory mathNumberNoShort(String name, int minArguments, IHudFunction<IHudDoubleSupplier[], IHudDoubleSupplier> ifDouble, IHudFunction<IHudFloatSupplier[], IHudFloatSupplier> ifFloat, IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
		// getNumberNoShort uses ifInt for int, char, short and byte, so one
		// IHudIntSupplier-returning function serves all four. This method has no short or byte
		// parameter.
		return getNumberNoShort(name, minArguments, ifDouble.andThen(TypedSupplier::new), ifFloat.andThen(TypedSupplier::new), ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/*
	 * Overloads that build math functions over integer and vector suppliers, each one
	 * delegating to a shared factory method for its kind of value.
	 */

	public static IHudFunctionFactory mathInteger(String name, int minArguments, IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt, IHudFunction<IHudShortSupplier[], IHudShortSupplier> ifShort, IHudFunction<IHudByteSupplier[], IHudByteSupplier> ifByte, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i) {
		// Adapts seven result-typed functions to the getInteger overload without ignore-null
		// variants. Scalar results are wrapped through the TypedSupplier constructor, and vector
		// results are wrapped with the Vector4i, Vector3i or Vector2i class.
		return getInteger(name, minArguments, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Form of mathInteger for the getInteger overload that reads ignore_null and takes a plain and
	 * an ignore-null function for each integer vector.
	 */
	public static IHudFunctionFactory mathInteger(String name, int minArguments, IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt, IHudFunction<IHudShortSupplier[], IHudShortSupplier> ifShort, IHudFunction<IHudByteSupplier[], IHudByteSupplier> ifByte, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
		return getInteger(name, minArguments, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Adapts five result-typed functions to the getIntegerNoShort overload without ignore-null
	 * variants. ifInt serves int, char, short and byte arguments there.
	 */
	public static IHudFunctionFactory mathIntegerNoShort(String name, int minArguments, IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i) {
		return getIntegerNoShort(name, minArguments, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Form of mathIntegerNoShort for the overload with ignore-null pairs, with each vector result
	 * wrapped with its class.
	 */
	public static IHudFunctionFactory mathIntegerNoShort(String name, int minArguments, IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
		return getIntegerNoShort(name, minArguments, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Adapts nine result-typed vector functions to the getVector overload with one function per
	 * type, wrapping each result with its JOML class.
	 */
	public static IHudFunctionFactory mathVector(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i) {
		return getVector(name, minArguments, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Form of mathVector for the getVector overload that reads ignore_null, with eighteen
	 * functions wrapped pair by pair.
	 */
	public static IHudFunctionFactory mathVector(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
		return getVector(name, minArguments, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Adapts six result-typed functions to getVectorFloat without ignore-null variants.
	 * Integer-vector arguments are widened there, so only d- and f-vector functions are needed.
	 */
	public static IHudFunctionFactory mathVectorFloat(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2f) {
		return getVectorFloat(name, minArguments, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	/**
	 * Form of mathVectorFloat for the getVectorFloat overload with ignore-null pairs.
	 */
	public static IHudFunctionFactory mathVectorFloat(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>[], IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>[], IHudSupplier<Vector2f>> ifVec2fIgnoreNull) {
		return getVectorFloat(name, minArguments, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	/**
	 * Adapts three result-typed integer-vector functions to getVectorInteger without ignore-null
	 * variants.
	 */
	public static IHudFunctionFactory mathVectorInteger(String name, int minArguments, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i) {
		return getVectorInteger(name, minArguments, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Form of mathVectorInteger for the getVectorInteger overload with ignore-null pairs.
	 */
	public static IHudFunctionFactory mathVectorInteger(String name, int minArguments, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
		return getVectorInteger(name, minArguments, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	/**
	 * Adapts twelve result-typed functions for the 4- and 3-component vector types to the
	 * getVector3 overload with ignore-null pairs, wrapping each result with its JOML class.
	 */
	public static IHudFunctionFactory mathVector3(String name, int minArguments, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>[], IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>[], IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>[], IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>[], IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull) {
		return getVector3(name, minArguments, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}
}

