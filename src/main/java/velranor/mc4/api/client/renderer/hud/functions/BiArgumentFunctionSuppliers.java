/*
 * Builds parse-time factories for HUD functions that take two arguments. Each returned lambda
 * takes an element and requires exactly two children. It turns each child into a TypedSupplier
 * through HUDSuppliers.getFunction, then asks HUDSuppliers.compatibleType for one class both can
 * share. The get* methods test that class against a category set and an ordered chain of
 * TypedSupplier type tests, convert both suppliers with the matching as*Supplier call, and hand
 * them to the caller's callback for that kind; any failure throws HUDParsingException carrying the
 * function name. Where plain and IgnoreNull callbacks are paired, the element's ignore_null flag,
 * false by default, picks one. The predicate* and math* methods only wrap boolean, number or
 * vector results into TypedSupplier-returning callbacks and delegate to the get* overload with the
 * same argument count, and no state is kept between calls.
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
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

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


// Builds HUD function factories taking two arguments: each factory parses two child elements, checks their
// types, and picks the matching typed function to apply.
@SuppressWarnings({"unchecked", "rawtypes"})
public class BiArgumentFunctionSuppliers
{
    // Returns a factory for a function whose two arguments must both be boolean. Unlike every
    // other get* method it never calls compatibleType: it checks each argument on its own with
    // isBoolean before converting it. The callback receives the two boolean suppliers, and the
    // TypedSupplier it returns becomes the factory's result unchanged. predicateBoolean is the
    // shown caller, passing a callback already wrapped to return a TypedSupplier.
    public static IHudFunctionFactory getBoolean(String name, IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> function)
    {
        // The lambda is the factory itself. Nothing is parsed when getBoolean is called; every
        // check below runs again each time the factory is applied to an element, so one factory
        // can serve any number of elements and holds nothing but name and function.
        return el -> {
            List<? extends AbstractElement> children = el.getChildren();
            // Exactly two children are required. Zero, one or three children all fail here with
            // the same message, before any child is parsed, so no child parsing error can mask a
            // wrong argument count.
            if (children.size() != 2)
                throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            // The first child is parsed and fully validated before the second child is parsed.
            // When both arguments are wrong, the error therefore always names the first one; a
            // second child that would itself fail to parse is never reached.
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            // isBoolean tests the supplier's declared type. A supplier of any other type is
            // rejected with a 'not a boolean' message here, rather than being offered to
            // asBooleanSupplier for conversion.
            if (!supplier1.isBoolean())
                throw new HUDParsingException("error parsing " + name + " function: " + supplier1 + " is not a boolean");
            IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
            // A supplier whose type passed isBoolean can still yield null from asBooleanSupplier;
            // this guard turns that case into a parsing error, so the callback never receives a
            // null argument. The supplier is placed into the message through string concatenation,
            // so its toString text identifies it.
            if (sup1 == null)
                throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
            // The second child is parsed only once the first has been accepted as a usable boolean
            // supplier, giving errors a left-to-right order.
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            if (!supplier2.isBoolean())
                throw new HUDParsingException("error parsing " + name + " function: " + supplier2 + " is not a boolean");
            IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
            if (sup2 == null)
                throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
            // The callback runs once, at parse time, on the two argument suppliers; whatever
            // TypedSupplier it builds is the finished function for this element.
            return function.apply(sup1, sup2);
        };
    }

    // Returns the most general factory in this class: eight scalar kinds, nine vector kinds each
    // with a plain and an IgnoreNull callback, and a fallback pair for any other shared class. The
    // 28 callbacks are positional, so a caller that swaps two of the same signature gets no
    // compile error. The 29-argument predicateFull is the shown caller, and it reaches this
    // overload rather than the shorter getFull by its argument count.
    public static IHudFunctionFactory getFull(String name, IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble, IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudBiFunction<IHudCharSupplier, IHudCharSupplier, TypedSupplier> ifChar, IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull, IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, TypedSupplier> ifObject, IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, TypedSupplier> ifObjectIgnoreNull)
    {
        // Applied once per element at parse time. Both children are parsed before any type test,
        // so a parse error inside the second child surfaces even when the pair's types would also
        // have been incompatible.
        return el -> {
            List<? extends AbstractElement> children = el.getChildren();
            // The argument count is checked first; any count other than two stops here before
            // either child is parsed.
            if (children.size() != 2)
                throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            // HUDSuppliers.getFunction turns a child element into a TypedSupplier whose type field
            // drives all the selection below. A failure inside the child is not caught in this
            // method and propagates to whoever applied the factory.
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            // The second child is parsed unconditionally right after the first, unlike getBoolean,
            // which validates the first argument before parsing the second.
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            // compatibleType folds the two declared types into one class that both suppliers will
            // be converted to. Every branch below tests only this shared class, never the
            // individual argument types, so a mixed pair is handled entirely by the branch of the
            // type it was folded into.
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            // A null shared class means the two types cannot be combined; the message lists both
            // original types so the author can see which pair clashed.
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            // The tests run in a fixed order and the first match wins: double, float, long, int,
            // char, short, byte, boolean, then the nine vector kinds, then the object fallback.
            // Each branch returns, so at most one callback is applied per element.
            if (TypedSupplier.isDouble(type))
            {
                // Both suppliers are converted to the shared kind, not only the one that lacks it.
                // A null from asDoubleSupplier on either side aborts parsing, and the message
                // names that side's supplier and the target kind.
                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
                // ifDouble receives the converted pair and its TypedSupplier is returned as the
                // element's function.
                return ifDouble.apply(sup1, sup2);
            }
            else if (TypedSupplier.isFloat(type))
            {
                // Reaching the float branch means the shared class already failed the double test;
                // each side is converted with asFloatSupplier and both conversions must succeed
                // before ifFloat runs.
                IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
                return ifFloat.apply(sup1, sup2);
            }
            else if (TypedSupplier.isLong(type))
            {
                // Long pairs keep a callback of their own, so this method never widens a long pair
                // to double; ifLong receives two long suppliers.
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2);
            }
            else if (TypedSupplier.isInt(type))
            {
                // int is handled apart from char, short and byte in this method, unlike
                // getNumberNoShort, which sends all four to its int callback.
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2);
            }
            else if (TypedSupplier.isChar(type))
            {
                // Only the getFull overloads give char its own callback. The other numeric
                // dispatchers send a char pair to their int callback, or, in getFloat, to the
                // double one.
                IHudCharSupplier sup1 = supplier1.asCharSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a CharSupplier");
                IHudCharSupplier sup2 = supplier2.asCharSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a CharSupplier");
                return ifChar.apply(sup1, sup2);
            }
            else if (TypedSupplier.isShort(type))
            {
                // Short pairs stay short and reach ifShort; the NoShort dispatchers would have
                // widened the same pair to int.
                IHudShortSupplier sup1 = supplier1.asShortSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
                IHudShortSupplier sup2 = supplier2.asShortSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
                return ifShort.apply(sup1, sup2);
            }
            else if (TypedSupplier.isByte(type))
            {
                // Byte is the narrowest integer test; both sides are converted with asByteSupplier
                // before ifByte runs.
                IHudByteSupplier sup1 = supplier1.asByteSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
                IHudByteSupplier sup2 = supplier2.asByteSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
                return ifByte.apply(sup1, sup2);
            }
            else if (TypedSupplier.isBoolean(type))
            {
                // Boolean is the last scalar test. Past this point a shared class that is not one
                // of the nine vector kinds goes to the object fallback instead of raising an
                // error, so getFull accepts every compatible pair.
                IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
                IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
                return ifBoolean.apply(sup1, sup2);
            }
            else
            {
                // ignore_null is read only once the shared class is known not to be a scalar, and
                // defaults to false when the element omits it, so scalar functions never consult
                // the attribute. The same flag then selects between the plain and IgnoreNull
                // callback in every vector branch and in the object fallback.
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                // Four-component double vectors are tested first among the vectors. Each vector
                // branch converts both suppliers with its own as*Supplier method and rejects a
                // null result before choosing a callback.
                if (TypedSupplier.isVec4d(type))
                {
                    IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                    IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                    // The conditional only chooses which callback object to apply. Example: an
                    // element with ignore_null true and two Vector4d arguments reaches
                    // ifVec4dIgnoreNull; without the attribute the same pair reaches ifVec4d.
                    // Either may be applied depending on the element, so both need to be real
                    // callbacks.
                    return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec4f(type))
                {
                    // Vector4f keeps its own callbacks; a float vector pair is not widened to
                    // Vector4d here.
                    IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                    IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                    return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec4i(type))
                {
                    // Integer vectors keep their own kind in this method: a Vector4i pair is
                    // converted with asVec4iSupplier and handed on as integers, unlike
                    // getVectorFloat, which reads Vector4i through Vector4d.
                    IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                    return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec3d(type))
                {
                    // Three-component vectors are tested only after every four-component kind has
                    // been ruled out.
                    IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                    IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                    return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec3f(type))
                {
                    // Vector3f pairs are converted with asVec3fSupplier and dispatched on the same
                    // flag.
                    IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                    IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                    return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec3i(type))
                {
                    // Vector3i keeps integer components, like Vector4i above.
                    IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec2d(type))
                {
                    // Two-component vectors are tested last among the vectors, in the same double,
                    // float, int order as the larger sizes.
                    IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                    IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
                    return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec2f(type))
                {
                    // Vector2f pairs go to ifVec2f or ifVec2fIgnoreNull by the flag.
                    IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                    IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
                    return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec2i(type))
                {
                    // Vector2i is the final vector test; a shared class that fails it as well
                    // drops into the object fallback below.
                    IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                    return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
                }
                else
                {
                    // The fallback accepts any shared class that no earlier test matched.
                    // asSupplier yields an untyped IHudSupplier, and only a null result on either
                    // side is an error here.
                    IHudSupplier<?> sup1 = supplier1.asSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<?>");
                    IHudSupplier<?> sup2 = supplier2.asSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<?>");
                    // Unlike the typed branches, the object callbacks also receive the shared
                    // class as their first argument, so they can act on a type this method has no
                    // dedicated test for.
                    return (ignoreNull ? ifObjectIgnoreNull : ifObject).apply(type, sup1, sup2);
                }
            }
        };
    }

	/*
	 * Builds HUD function factories that take two arguments, choosing the supplier type that matches
	 * the arguments' compatible type.
	 */


	public static IHudFunctionFactory getFull(String name, IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble, IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudBiFunction<IHudCharSupplier, IHudCharSupplier, TypedSupplier> ifChar, IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, TypedSupplier> ifObject) {
		// This overload mirrors the longer getFull without IgnoreNull callbacks: ignore_null is
		// never read, and each kind, including the object fallback, has one callback. Each branch
		// returns, so the plain if statements behave like an else-if chain. The 19-argument
		// predicateFull is the shown caller.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// As in every factory here, the child count is checked before any child is parsed, so
			// a miscounted element never triggers child parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			// The shared class comes from compatibleType; a null result means the two argument
			// types cannot be combined, and the next line reports both of them.
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// Same order as the longer overload: double, float, long, int, char, short, byte,
			// boolean, the nine vectors, then the fallback. The first passing test decides the
			// callback.
			if (TypedSupplier.isDouble(type)) {
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			// Because the double branch returned, reaching this test already means the shared
			// class is not double.
			if (TypedSupplier.isFloat(type)) {
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			// Long stays long; this overload widens nothing, each scalar kind reaching its own
			// callback.
			if (TypedSupplier.isLong(type)) {
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			// int pairs are converted with asIntSupplier; char is tested separately right after.
			if (TypedSupplier.isInt(type)) {
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			// char has a callback of its own here too, as in the longer getFull.
			if (TypedSupplier.isChar(type)) {
				IHudCharSupplier sup1 = supplier1.asCharSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a CharSupplier");
				IHudCharSupplier sup2 = supplier2.asCharSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a CharSupplier");
				return ifChar.apply(sup1, sup2);
			}
			// Short pairs reach ifShort as short suppliers.
			if (TypedSupplier.isShort(type)) {
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			}
			// Byte pairs reach ifByte; boolean is the only scalar test left after this.
			if (TypedSupplier.isByte(type)) {
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			}
			// A boolean pair reaches ifBoolean. After this test only vector tests remain before
			// the object fallback, so no shared class is rejected after this point except by a
			// failed conversion.
			if (TypedSupplier.isBoolean(type)) {
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1, sup2);
			}
			// Vector branches in this overload apply their single callback directly, with no
			// attribute read, so an element's ignore_null setting has no effect on functions built
			// through it.
			if (TypedSupplier.isVec4d(type)) {
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			// Vector4f pairs are converted with asVec4fSupplier on both sides.
			if (TypedSupplier.isVec4f(type)) {
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			// Vector4i pairs keep integer components and reach ifVec4i.
			if (TypedSupplier.isVec4i(type)) {
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			// Three-component vectors follow all four-component kinds, again in double, float, int
			// order.
			if (TypedSupplier.isVec3d(type)) {
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3f(type)) {
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			// Vector3i pairs reach ifVec3i after both conversions succeed.
			if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			// Two-component vectors come last among the vector tests.
			if (TypedSupplier.isVec2d(type)) {
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec2f(type)) {
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			// Vector2i is the final typed test; anything else goes to the fallback.
			if (TypedSupplier.isVec2i(type)) {
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			// Any shared class that passed none of the tests above arrives here. It is not
			// rejected, only converted with asSupplier, and a null conversion is the only possible
			// error on this path.
			IHudSupplier<?> sup1 = supplier1.asSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<?>");
			IHudSupplier<?> sup2 = supplier2.asSupplier();
			if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<?>");
			// The shared class is passed as the first argument so ifObject can tell which object
			// type its two untyped suppliers carry.
			return ifObject.apply(type, sup1, sup2);
		};
	}


	// Returns a factory for functions defined on whole-number, boolean and integer-vector
	// arguments: long, int (with char), short, byte, boolean, and Vector4i, Vector3i and Vector2i,
	// each vector with an IgnoreNull variant. The 12-argument predicateBinary and mathBinary are
	// the shown callers.
	public static IHudFunctionFactory getBinary(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		// The factory runs per element; no conversion or check happens until it is applied.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Two children exactly, as in every factory here; checked before either child is
			// parsed.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			// Both children are parsed before the shared class is computed, so a parse error in
			// either child surfaces first.
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// An incompatible pair is reported with both argument types, before the category check
			// runs.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// The shared class must belong to HUDSuppliers.BINARY_VALUES. Anything outside it is
			// rejected with a message saying the type has no function of this name, before any
			// conversion is tried.
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Long is tested first, so a long pair keeps 64-bit suppliers and reaches ifLong.
			if (TypedSupplier.isLong(type)) {
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			// char has no callback of its own here: a shared char class is read through
			// asIntSupplier on both sides and handed to ifInt.
			if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			// Short pairs stay short and reach ifShort; nothing in this method widens them to int.
			if (TypedSupplier.isShort(type)) {
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			}
			// Byte pairs reach ifByte with both sides converted by asByteSupplier.
			if (TypedSupplier.isByte(type)) {
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			}
			// Boolean sits alongside the integers here and reaches ifBoolean.
			if (TypedSupplier.isBoolean(type)) {
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1, sup2);
			}
			// The attribute is read only after every scalar branch has returned, so only the three
			// integer-vector branches below use it; it defaults to false when the element omits
			// it.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Only integer vectors have branches. A floating-point vector class that BINARY_VALUES
			// accepted would fall to the final exception rather than being converted.
			if (TypedSupplier.isVec4i(type)) {
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				// With ignore_null true the pair goes to ifVec4iIgnoreNull, otherwise to ifVec4i.
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			// Vector3i is tested after Vector4i, with the same flag choosing its callback.
			if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			// Vector2i is the last branch; the same flag read above selects its callback.
			if (TypedSupplier.isVec2i(type)) {
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
			}
			// Reached only by a shared class that passed the BINARY_VALUES check yet matched no
			// test above, so a set entry without a branch still fails as a parsing error instead
			// of producing no function.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}



	// Builds a two-argument function, picking the supplier type both arguments can share
	public static IHudFunctionFactory getBinary(String name,
		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort,
		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte,
		IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean,
		IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
		IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
		IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i
		) {
		// The shorter getBinary has one callback per kind and never reads ignore_null. Its else-if
		// chain covers the same types in the same order as the longer overload: long, int with
		// char, short, byte, boolean, then the three integer vectors. The 9-argument
		// predicateBinary and mathBinary call it.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Child count first; any element without exactly two children is rejected before
			// parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));			
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class stops parsing with both original types in the message.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// BINARY_VALUES gates the shared class exactly as in the longer overload.
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Long pairs are dispatched first and keep their width.
			if (TypedSupplier.isLong(type)) {
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			} else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				// char again joins int here and is converted with asIntSupplier, so ifInt sees
				// char arguments as int suppliers.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			} else if (TypedSupplier.isShort(type)) {
				// Short pairs reach ifShort unchanged in width.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			} else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			} else if (TypedSupplier.isBoolean(type)) {
				// Boolean pairs reach ifBoolean; only the vector tests remain after this.
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1, sup2);
			} else if (TypedSupplier.isVec4i(type)) {
				// The vector branches apply their single callback directly; the element's
				// ignore_null attribute has no effect through this overload.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			} else if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			} else if (TypedSupplier.isVec2i(type)) {
				// Vector2i is the final branch before the fallback exception.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			// Reached only by a class accepted by BINARY_VALUES that none of the tests above
			// matched.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	// Vector types use the IgnoreNull variant when the element sets "ignore_null"
	public static IHudFunctionFactory getNumber(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull
			) {
		// Returns a factory for number arguments: double, float, long, int (with char), short,
		// byte and all nine vector kinds with IgnoreNull variants. Boolean has no branch. The
		// 25-argument predicateNumber and mathNumber pass their 24 wrapped callbacks through here.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Two children exactly; checked before any parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			// Both children are parsed before any type check, so a broken child is reported even
			// if the pair would have been incompatible.
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));			
			// compatibleType yields the single class both arguments are converted to.
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class means the argument types cannot be combined.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// ALL_NUMBERS gates the shared class before any branch runs; a class outside the set
			// fails here even if a branch below could have handled it.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Scalars are tested from widest to narrowest: double, float, long, int, short, byte.
			// Each branch returns, so the first matching test wins.
			if (TypedSupplier.isDouble(type)) {
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			} else if (TypedSupplier.isFloat(type)) {
				// Float pairs reach ifFloat only after the double test failed.
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			} else if (TypedSupplier.isLong(type)) {
				// Long pairs keep their own callback and are not widened to double.
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			} else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				// char has no callback of its own here: a shared char class is read through
				// asIntSupplier and handed to ifInt.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			} else if (TypedSupplier.isShort(type)) {
				// Short pairs reach ifShort; this method does not widen them.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			} else if (TypedSupplier.isByte(type)) {
				// Byte is the last scalar test before the vector block.
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			} else {
				// Only the vector branches need ignore_null, so it is read inside this else block
				// after all scalar branches have returned; it defaults to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// The four-component kinds are tested first, then three-, then two-component, each
				// in double, float, int order.
				if (TypedSupplier.isVec4d(type)) {
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
					// Example: an element setting ignore_null true with two Vector4d arguments
					// reaches ifVec4dIgnoreNull; the same element without the attribute reaches
					// ifVec4d.
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
				} else if (TypedSupplier.isVec4f(type)) {
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
				} else if (TypedSupplier.isVec4i(type)) {
					// Vector4i keeps integer components here, unlike the float-only dispatchers.
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
				} else if (TypedSupplier.isVec3d(type)) {
					// Three-component vectors follow the four-component ones.
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
				} else if (TypedSupplier.isVec3f(type)) {
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
				} else if (TypedSupplier.isVec3i(type)) {
					// Vector3i pairs keep integer components and dispatch on the same flag.
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
				} else if (TypedSupplier.isVec2d(type)) {
					// Two-component vectors come last.
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
				} else if (TypedSupplier.isVec2f(type)) {
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
				} else if (TypedSupplier.isVec2i(type)) {
					// Vector2i is the final branch before the fallback exception.
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
				}
				// Reached by a class accepted by ALL_NUMBERS that none of the tests above matched;
				// the error names both the function and that class.
				throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	/**
	 * Builds a two-argument number function factory, choosing a typed implementation for
	 * the common type of the two argument suppliers.
	 */
	public static IHudFunctionFactory getNumber(String name, IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble, IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// The shorter getNumber repeats the same tests and order with one callback per kind;
		// ignore_null is never read, so vector functions built through it ignore the element
		// attribute. The 16-argument mathNumber is the shown caller.
		return el ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both argument types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// The ALL_NUMBERS rejection starts the else-if chain, so the type branches below run
			// only for accepted classes.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isDouble(type))
			{
				// Double pairs are converted with asDoubleSupplier on both sides before ifDouble
				// runs.
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			else if (TypedSupplier.isLong(type))
			{
				// Long pairs keep their own callback.
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				// char joins int here, read through asIntSupplier.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else if (TypedSupplier.isShort(type))
			{
				// Short and byte keep their own callbacks in this method.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4d(type))
			{
				// Vector branches apply their single callback directly with no flag.
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				// Vector4i pairs keep integer components.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				// Three-component vectors are tested after every four-component kind.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				// Two-component vectors come last among the tests.
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				// Vector2i is the final typed branch; the else throw after it covers any accepted
				// class left over.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


    /*
     * Builds the factory for HUD functions that take two numeric or vector arguments and
     * pick the handler matching the arguments' compatible type.
     * Byte, short and char arguments are handled as ints.
     */
    public static IHudFunctionFactory getNumberNoShort(String name, IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble, IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
                                                 IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
                                                 IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
        // Compared with getNumber this takes no short or byte callbacks; the dispatch differs only
        // in the int branch, and ignore_null still selects between vector callback pairs. The
        // 25-argument mathNumberNoShort is the shown caller.
        return (el) -> {
            final List<? extends AbstractElement> children = el.getChildren();
            // Two children exactly, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            // Both children are parsed before any type test.
            final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            // The shared class decides everything below; the individual argument types are not
            // consulted again.
            final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            // A null shared class is reported first; the ALL_NUMBERS check in the next else-if
            // runs only for a non-null class.
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            else if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            else if (TypedSupplier.isDouble(type)) {
                // Double, float and long keep their own callbacks, tested in that order.
                final IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                final IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
                return ifDouble.apply(sup1, sup2);
            }
            else if (TypedSupplier.isFloat(type)) {
                // Float pairs are converted with asFloatSupplier on both sides.
                final IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
                return ifFloat.apply(sup1, sup2);
            }
            else if (TypedSupplier.isLong(type)) {
                // Long pairs reach ifLong without widening.
                final IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                final IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type)) {
                // Four tests feed one branch. Example: when the shared class is short, both sides
                // are read through asIntSupplier and ifInt receives two int suppliers, so ifInt
                // has to handle values that started as short, byte or char as well as int.
                final IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                final IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2);
            }
            else {
                // Read only on the vector path, after every scalar branch has returned; defaults
                // to false.
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                if (TypedSupplier.isVec4d(type)) {
                    // Four-component double vectors are the first vector kind tested.
                    final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                    final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                    return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec4f(type)) {
                    final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                    final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                    return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec4i(type)) {
                    // Vector4i pairs keep integer components and choose their callback by the
                    // flag.
                    final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                    final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                    return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec3d(type)) {
                    // Three-component vectors follow the four-component kinds.
                    final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                    final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                    return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec3f(type)) {
                    final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                    final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                    return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec3i(type)) {
                    final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                    final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec2d(type)) {
                    // Two-component vectors are tested last.
                    final IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                    final IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
                    return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec2f(type)) {
                    final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                    final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
                    return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
                }
                else if (TypedSupplier.isVec2i(type)) {
                    // Vector2i is the final branch; an accepted class matching no test reaches the
                    // exception below it.
                    final IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                    final IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                    return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
                }
                else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
            }
        };
    }

	/*
	 * Builds the factories for two-argument HUD functions, choosing the overload that matches
	 * the compatible numeric or vector type of the two arguments.
	 */

	public static IHudFunctionFactory getNumberNoShort(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
		IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
		IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
		IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
		IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
		IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
		IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
		IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
		IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
		IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// This overload has one callback per vector kind and never reads ignore_null; otherwise it
		// narrows exactly as the longer getNumberNoShort, sending char, short and byte to the int
		// callback. The 14-argument mathNumberNoShort is the shown caller.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both original argument types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isDouble(type))
			{
				// Double pairs go to ifDouble after both conversions succeed.
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			else if (TypedSupplier.isLong(type))
			{
				// Long pairs keep their own callback.
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Any of the four small integer kinds reaches ifInt as a pair of int suppliers.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4d(type))
			{
				// Vector branches here apply their single callback directly.
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				// Vector4i pairs keep integer components.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				// Three-component vectors are tested after every four-component kind.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				// Two-component vectors come last.
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			// Reached by an ALL_NUMBERS class that no branch matched.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for functions that only have floating-point forms. Every number type is
	// mapped onto double or float, and integer vectors onto double vectors, so only double, float
	// and the six floating vector kinds need callbacks. The 15-argument mathFloat is the shown
	// caller.
	public static IHudFunctionFactory getFloat(String name,
		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
		IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
		IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
		IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
		IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
		IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
		IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
		IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		// The factory runs per element; nothing is converted until it is applied.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			// Both children are parsed before any type test.
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both argument types; the ALL_NUMBERS check
			// follows in the same else-if chain.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				// double, long, int and char shared classes are all read with asDoubleSupplier and
				// go to ifDouble. Example: a long pair becomes two double suppliers, so ifDouble
				// sees values converted from long.
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// float, short and byte take the float path instead: short and byte pairs are
				// converted with asFloatSupplier, not widened to double.
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			else
			{
				// Read only on the vector path, after both scalar branches have returned; defaults
				// to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
				{
					// Vector4i joins Vector4d: both sides are converted with asVec4dSupplier, so a
					// Vector4i pair reaches ifVec4d or ifVec4dIgnoreNull and is processed as
					// doubles.
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					// Vector4f keeps its own pair of callbacks.
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
				{
					// Vector3i is likewise read as Vector3d and reaches the Vector3d callbacks.
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					// Vector3f pairs keep float components.
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
				{
					// Vector2i is read as Vector2d, following the same pattern as the larger
					// sizes.
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2f(type))
				{
					// Vector2f is the last branch.
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
				}
				// Reached by a class that passed ALL_NUMBERS but fits none of the groupings above.
				throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	// The shorter getFloat keeps the same type groupings, with one callback per kind and no
	// ignore_null read. The 9-argument mathFloat is the shown caller.
	public static IHudFunctionFactory getFloat(String name, IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble, IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
	{
		// The factory runs once per element at parse time.
		return el -> 
		{
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both original types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// ALL_NUMBERS gates the shared class before any conversion.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// double, long, int and char all go the double way; each side is converted with
			// asDoubleSupplier.
			if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// float, short and byte all go the float way.
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				// Vector4i pairs are read as Vector4d and reach ifVec4d.
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				// Vector4f pairs keep float components.
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				// Vector3i pairs are read as Vector3d.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				// Vector2i pairs are read as Vector2d.
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				// Vector2f is the last branch before the exception.
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			// Reached by an accepted class fitting no grouping above.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for whole-number functions: long, int (with char), short, byte and the
	// three integer vectors with IgnoreNull variants; no floating type has a callback. The
	// 11-argument mathInteger is the shown caller.
	public static IHudFunctionFactory getInteger(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		// The factory runs per element; all checks repeat for each one.
		return el -> 
		{
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both argument types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// WHOLE_NUMBERS gates the shared class; a class outside it is rejected by name before
			// any conversion.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Long is tested first and keeps its own callback.
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				// char joins int here and is read through asIntSupplier.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else if (TypedSupplier.isShort(type))
			{
				// Short keeps its own callback in this method, unlike getIntegerNoShort.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			}
			else if (TypedSupplier.isByte(type))
			{
				// Byte keeps its own callback too.
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			}
			else
			{
				// Read only after all scalar branches have returned, so only the integer-vector
				// branches below use it; defaults to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type))
				{
					// Vector4i pairs go to ifVec4i or ifVec4iIgnoreNull by the flag.
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					// Vector3i is tested after Vector4i.
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					// Vector2i is the last vector branch.
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
				}
				// Reached by a WHOLE_NUMBERS class that matched no test above.
				throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	// The shorter getInteger handles the same kinds in the same order with one callback per kind
	// and no ignore_null read. The 8-argument mathInteger is the shown caller.
	public static IHudFunctionFactory getInteger(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudBiFunction<IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// The factory runs per element at parse time.
		return el -> 
		{
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// WHOLE_NUMBERS gates the shared class before any branch.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Long pairs keep their own callback.
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				// char joins int, read through asIntSupplier.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else if (TypedSupplier.isShort(type))
			{
				// Short keeps its own callback.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2);
			}
			else if (TypedSupplier.isByte(type))
			{
				// Byte keeps its own callback.
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2);
			}
			else
			{
				// Vector branches apply their single callback with no flag.
				if (TypedSupplier.isVec4i(type))
				{
					// Vector4i pairs are converted with asVec4iSupplier on both sides.
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					return ifVec4i.apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					return ifVec3i.apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					// Vector2i is the final vector branch.
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					return ifVec2i.apply(sup1, sup2);
				}
				// Reached by an accepted class matching no branch.
				throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	// Returns a factory for whole-number functions without short or byte callbacks: long keeps its
	// own callback, while int, char, short and byte all share ifInt; the integer vectors have
	// IgnoreNull variants. The 9-argument mathIntegerNoShort is the shown caller.
	public static IHudFunctionFactory getIntegerNoShort(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, 
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		// The factory runs per element at parse time.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported first; the WHOLE_NUMBERS check follows for non-null
			// classes.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Both checks above throw, so the type chain starts fresh here only for accepted,
			// non-null classes.
			if (TypedSupplier.isLong(type))
			{
				// Long pairs keep 64-bit suppliers.
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Example: a shared byte class is read through asIntSupplier on both sides, so
				// ifInt receives int suppliers for it, just as for int, char and short.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else
			{
				// Read only on the vector path, after the scalar branches have returned; defaults
				// to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type))
				{
					// Vector4i pairs dispatch on the flag.
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					// Vector3i pairs dispatch on the same flag.
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					// Vector2i is the final branch before the exception.
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	// The shorter getIntegerNoShort folds the small integer kinds into int the same way, with one
	// callback per vector kind and no ignore_null read. The 6-argument mathIntegerNoShort is the
	// shown caller.
	public static IHudFunctionFactory getIntegerNoShort(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// The factory runs per element.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types, then WHOLE_NUMBERS gates the rest.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Long pairs are tested first.
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// int, char, short and byte all reach ifInt as int suppliers.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				// Vector4i pairs reach ifVec4i directly.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				// Vector2i is the last branch; anything else accepted ends in the exception.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for vector-only functions: all nine vector kinds, each with a plain and an
	// IgnoreNull callback, and each kind kept as it is. The 19-argument mathVector is the shown
	// caller.
	public static IHudFunctionFactory getVector(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		// The factory runs per element; nothing is parsed at construction.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported first; ALL_VECTORS then rejects every non-vector
			// class.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Every accepted class is a vector here, so the flag is read before branching,
			// defaulting to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Four-component kinds first, then three, then two, each in double, float, int order;
			// the first passing test wins.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				// Example: two Vector4d arguments on an element with ignore_null true reach
				// ifVec4dIgnoreNull.
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				// Vector4i keeps integer components in this method.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				// Three-component vectors are tested after the four-component ones.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				// Vector3i pairs keep integer components.
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				// Two-component vectors come last.
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				// Vector2i is the final branch before the exception.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	
	// The shorter getVector has one callback per vector kind and never reads ignore_null; tests
	// and order match the longer overload. The 10-argument mathVector is the shown caller.
	public static IHudFunctionFactory getVector(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			final IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			final IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			final IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i
			) {
		// The factory runs per element at parse time.
		return el -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// ALL_VECTORS gates the shared class before any conversion.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4d is tested first; each branch applies its callback directly.
			if (TypedSupplier.isVec4d(type)) {
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type)) {
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4i(type)) {
				// Vector4i pairs keep integer components.
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type)) {
				// Three-component vectors follow.
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type)) {
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3i(type)) {
				final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type)) {
				// Two-component vectors are tested last.
				final IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				final IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type)) {
				// Vector2i is the final branch.
				final IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				final IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// integer vector types are evaluated through their double counterparts
	public static IHudFunctionFactory getVectorFloat(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			final IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			final IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull
			) {
		// Returns a factory for vector functions that only have floating-point forms, with
		// IgnoreNull variants; each size needs only a double and a float callback pair. The
		// 13-argument mathVectorFloat is the shown caller.
		return el -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// ALL_VECTORS gates the shared class, so any accepted class is some vector.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching because every branch here is a vector branch; defaults to
			// false.
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Example: two Vector4i arguments are converted with asVec4dSupplier, so ifVec4d or
			// ifVec4dIgnoreNull receives Vector4d suppliers built from the integer values.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type)) {
				// Vector4f keeps its own callbacks.
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
				// Vector3d and Vector3i pairs both arrive here as Vector3d suppliers.
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type)) {
				// Vector3f pairs keep float components.
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) {
				// Vector2d and Vector2i pairs both arrive as Vector2d suppliers.
				final IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				final IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				// Vector2f is the last branch; an accepted class matching none of the tests ends
				// in the exception.
				final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVectorFloat keeps the same groupings with one callback per kind and no
	// ignore_null read. The 7-argument mathVectorFloat is the shown caller.
	public static IHudFunctionFactory getVectorFloat(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			final IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			final IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f
			) {
		// The factory runs per element.
		return el -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// ALL_VECTORS gates the shared class.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4i joins Vector4d, converted with asVec4dSupplier.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type)) {
				// Vector4f pairs keep float components.
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
				// Vector3i joins Vector3d.
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type)) {
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) {
				// Vector2i joins Vector2d.
				final IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				final IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				// Vector2f is the last branch.
				final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for integer-vector functions only: Vector4i, Vector3i and Vector2i, each
	// with an IgnoreNull variant. The 7-argument mathVectorInteger is the shown caller.
	public static IHudFunctionFactory getVectorInteger(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		// The factory runs per element.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// WHOLE_VECTORS gates the shared class before any conversion.
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type))throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, since every branch is a vector branch; defaults to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Vector4i is tested first; the branch returns, so later tests run only for other
			// classes.
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			// Vector3i follows, with the same flag choosing its callback.
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			// Vector2i is the last branch.
			if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
			}
			// Reached by a WHOLE_VECTORS class that none of the three tests matched.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVectorInteger has one callback per integer vector and no ignore_null read.
	// The 4-argument mathVectorInteger is the shown caller.
	public static IHudFunctionFactory getVectorInteger(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// The factory runs per element.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// WHOLE_VECTORS gates the shared class.
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4i pairs reach ifVec4i directly.
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			// Reached by an accepted class matching no branch.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory whose branches cover three- and four-component vectors of every component
	// type, each with an IgnoreNull variant; two-component vectors have no branch. The 13-argument
	// mathVector3 is the shown caller.
	public static IHudFunctionFactory getVector3(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		// The factory runs per element.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// VECTOR_3S gates the shared class; classes it rejects never reach the branches, and
			// among the accepted ones both four- and three-component kinds have handlers.
			if (!HUDSuppliers.VECTOR_3S.contains(type))throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching because all branches are vector branches; defaults to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Four-component kinds are tested before three-component ones; each branch returns.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			// Vector4f pairs keep float components.
			if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			// Vector4i pairs keep integer components.
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			// Three-component vectors follow all four-component ones.
			if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
			}
			// Vector3i is the last branch.
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			// Reached by a VECTOR_3S class that matched none of the six tests.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVector3 has one callback per kind and no ignore_null read; tests and order
	// match the longer overload. The 7-argument mathVector3 is the shown caller.
	public static IHudFunctionFactory getVector3(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		// The factory runs per element.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			// VECTOR_3S gates the shared class.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4d is tested first, then Vector4f, Vector4i and the three-component kinds.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			// Three-component vectors follow the four-component ones.
			if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			// Reached by an accepted class matching no branch.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	// Factories for functions that take two vector arguments, check their types, and pick the matching
	// vector overload to apply.

	//Vec3

	public static IHudFunctionFactory getVector3Float(final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull)
	{
		// Returns a factory for three- and four-component vector functions with only
		// floating-point forms: integer vectors are read through their double counterparts, and
		// IgnoreNull variants are chosen by the element. The 9-argument mathVector3Float is the
		// shown caller.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported with both types.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VECTOR_3S gates the shared class.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, defaulting to false.
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Example: a Vector4i pair is converted with asVec4dSupplier, so ifVec4d or
			// ifVec4dIgnoreNull receives double suppliers.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			// Vector4f pairs keep float components.
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			// Vector3i pairs are read as Vector3d.
			if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
			}
			// Vector3f is the last branch.
			if (TypedSupplier.isVec3f(type))
			{
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
			}
			// Reached by an accepted class fitting none of the groupings, such as a two-component
			// vector if VECTOR_3S let one through.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVector3Float keeps the same groupings without IgnoreNull callbacks. The
	// 5-argument mathVector3Float is the shown caller.
	public static IHudFunctionFactory getVector3Float(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
	{
		// The factory runs per element.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VECTOR_3S gates the shared class.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4i joins Vector4d via asVec4dSupplier.
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			// Vector3i joins Vector3d via asVec3dSupplier.
			if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3f(type))
			{
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			// Reached by an accepted class fitting no branch.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for integer vectors with three or four components, each with an IgnoreNull
	// variant. It gates with VECTOR_3S, so an accepted floating-point vector reaches no branch and
	// ends in the exception. The 5-argument mathVector3Integer is the shown caller.
	public static IHudFunctionFactory getVector3Integer(final String name,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		// The factory runs per element.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VECTOR_3S gates the shared class before any conversion.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, defaulting to false.
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Vector4i pairs dispatch on the flag.
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			// Vector3i is the only other branch.
			if (TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			// Reached by every accepted class other than Vector4i and Vector3i.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVector3Integer has one callback per integer vector and no ignore_null read.
	// The 3-argument mathVector3Integer is the shown caller.
	public static IHudFunctionFactory getVector3Integer(final String name,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		// The factory runs per element.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VECTOR_3S gates the shared class.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4i pairs reach ifVec4i directly.
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			// Reached by any accepted class that is neither Vector4i nor Vector3i.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	//Vec4

	public static IHudFunctionFactory getVec4(final String name, final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull)
	{
		// Returns a factory for four-component vectors of every component type, each with an
		// IgnoreNull variant. The 7-argument mathVec4 is the shown caller.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC4S gates the shared class.
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, defaulting to false.
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Vector4d, Vector4f and Vector4i are tested in that order, and each keeps its own
			// component type.
			if (TypedSupplier.isVec4d(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			// Vector4i is the last branch.
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			// Reached by a VEC4S class matching none of the three tests.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVec4 has one callback per kind and no ignore_null read. The 4-argument
	// mathVec4 is the shown caller.
	public static IHudFunctionFactory getVec4(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i)
	{
		// The factory runs per element.
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC4S gates the shared class.
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector4d is tested first, then Vector4f, then Vector4i.
			if (TypedSupplier.isVec4d(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			// Reached by an accepted class matching no branch.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	/*
	 * Builds factories for two-argument HUD functions over 3- and 4-component vectors,
	 * checking the argument types and converting suppliers.
	 */


    public static IHudFunctionFactory getVec4Float(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull) {
        // Returns a factory for four-component vectors with only floating-point forms; Vector4i is
        // read as Vector4d, and IgnoreNull variants are chosen by the element. The 5-argument
        // predicateVec4Float and mathVec4Float are the shown callers.
        return el -> {
            // var only infers the local types; behaviour matches the explicitly typed factories.
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // VEC4S gates the shared class.
            if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Read before branching, defaulting to false.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // Example: a Vector4i pair is converted with asVec4dSupplier and reaches ifVec4d or
            // ifVec4dIgnoreNull.
            if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
                var sup1 = supplier1.asVec4dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                var sup2 = supplier2.asVec4dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec4f(type)) {
                // Vector4f pairs keep float components.
                var sup1 = supplier1.asVec4fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                var sup2 = supplier2.asVec4fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // The shorter getVec4Float keeps the same grouping without IgnoreNull callbacks. The
    // 3-argument predicateVec4Float and mathVec4Float call it.
    public static IHudFunctionFactory getVec4Float(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f) {
        return el -> {
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // VEC4S gates the shared class.
            if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Vector4i joins Vector4d via asVec4dSupplier.
            if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
                var sup1 = supplier1.asVec4dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                var sup2 = supplier2.asVec4dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                return ifVec4d.apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec4f(type)) {
                // Vector4f is the only other branch.
                var sup1 = supplier1.asVec4fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                var sup2 = supplier2.asVec4fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                return ifVec4f.apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Returns a factory for Vector4i pairs only, with an IgnoreNull variant. The 3-argument
    // predicateVec4Integer and mathVec4Integer call it.
    public static IHudFunctionFactory getVec4Integer(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // WHOLE_VEC4S gates the shared class.
            if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Read before the single branch, defaulting to false.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // Only Vector4i is handled; any other accepted class ends in the exception.
            if (TypedSupplier.isVec4i(type)) {
                var sup1 = supplier1.asVec4iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                var sup2 = supplier2.asVec4iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // The shorter getVec4Integer has one callback and no ignore_null read. The 2-argument
    // predicateVec4Integer and mathVec4Integer call it.
    public static IHudFunctionFactory getVec4Integer(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i) {
        return el -> {
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // WHOLE_VEC4S gates the shared class.
            if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Vector4i pairs reach ifVec4i directly.
            if (TypedSupplier.isVec4i(type)) {
                var sup1 = supplier1.asVec4iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                var sup2 = supplier2.asVec4iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                return ifVec4i.apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Returns a factory for three-component vectors of every component type, each with an
    // IgnoreNull variant. The 7-argument predicateVec3 and mathVec3 call it.
    public static IHudFunctionFactory getVec3(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // VEC3S gates the shared class.
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Read before branching, defaulting to false.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // Vector3d, Vector3f and Vector3i are tested in that order, each keeping its component
            // type.
            if (TypedSupplier.isVec3d(type)) {
                var sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                var sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec3f(type)) {
                var sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                var sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec3i(type)) {
                // Vector3i is the last branch.
                var sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                var sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // The shorter getVec3 has one callback per kind and no ignore_null read. The 4-argument
    // predicateVec3 and mathVec3 call it.
    public static IHudFunctionFactory getVec3(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i) {
        return el -> {
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // VEC3S gates the shared class.
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Vector3d is tested first.
            if (TypedSupplier.isVec3d(type)) {
                var sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                var sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec3f(type)) {
                var sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                var sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec3i(type)) {
                // Vector3i is the last branch.
                var sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                var sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Returns a factory for three-component vectors with only floating-point forms; Vector3i is
    // read as Vector3d, and IgnoreNull variants are chosen by the element. The 5-argument
    // predicateVec3Float and mathVec3Float call it.
    public static IHudFunctionFactory getVec3Float(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            // Exactly two children, checked before parsing.
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            // VEC3S gates the shared class.
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Read before branching, defaulting to false.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // Example: a Vector3i pair is converted with asVec3dSupplier and reaches ifVec3d or
            // ifVec3dIgnoreNull.
            if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
                var sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                var sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec3f(type)) {
                // Vector3f pairs keep float components.
                var sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                var sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


	// Returns a factory for two-component vectors with only floating-point forms, with IgnoreNull
	// variants. The 5-argument predicateVec2Float and mathVec2Float call it.
	public static IHudFunctionFactory getVec2Float(String name, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC2S gates the shared class.
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, defaulting to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// integer vectors are handled as double vectors
			if (
					TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)
					) {
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				// Vector2f pairs keep float components.
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVec2Float keeps the same grouping with one callback per kind and no
	// ignore_null read. The 3-argument predicateVec2Float and mathVec2Float call it.
	public static IHudFunctionFactory getVec2Float(String name, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC2S gates the shared class.
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// integer vectors are handled as double vectors
			if (
					TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)
					) {
				// Vector2d and Vector2i pairs both arrive as Vector2d suppliers.
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				// Vector2f is the only other branch.
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for Vector2i pairs only, with an IgnoreNull variant. The 3-argument
	// predicateVec2Integer and mathVec2Integer call it.
	public static IHudFunctionFactory getVec2Integer(String name, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// WHOLE_VEC2S gates the shared class.
			if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before the single branch, defaulting to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Only Vector2i is handled; any other accepted class ends in the exception.
			if (TypedSupplier.isVec2i(type)) {
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for two-component vectors of every component type, each with an IgnoreNull
	// variant; Vector2i keeps integer components here. The 7-argument predicateVec2 and mathVec2
	// call it.
	public static IHudFunctionFactory getVec2(String name, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC2S gates the shared class.
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, defaulting to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Vector2d is tested first, then Vector2f, then Vector2i.
			if (
					TypedSupplier.isVec2d(type)
					) {
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type)) {
				// Vector2i pairs are converted with asVec2iSupplier, not widened to double.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVec2 has one callback per kind and no ignore_null read. The 4-argument
	// predicateVec2 and mathVec2 call it.
	public static IHudFunctionFactory getVec2(String name, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC2S gates the shared class.
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector2d is tested first.
			if (
					TypedSupplier.isVec2d(type)
					) {
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type)) {
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type)) {
				// Vector2i is the last branch.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// A three-component floating-point factory with one callback per kind and no ignore_null read.
	// The 3-argument predicateVec3Float and mathVec3Float call it.
	public static IHudFunctionFactory getVec3Float(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// VEC3S gates the shared class.
			if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// integer vectors are handled as double vectors
			if (
					TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)
					) {
				// Vector3d and Vector3i pairs both reach ifVec3d as Vector3d suppliers.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type)) {
				// Vector3f is the only other branch.
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Returns a factory for Vector3i pairs only, with an IgnoreNull variant. The 3-argument
	// predicateVec3Integer and mathVec3Integer call it.
	public static IHudFunctionFactory getVec3Integer(String name, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// WHOLE_VEC3S gates the shared class.
			if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before the single branch, defaulting to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Only Vector3i is handled; any other accepted class ends in the exception.
			if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVec3Integer has one callback and no ignore_null read. The 2-argument
	// predicateVec3Integer and mathVec3Integer call it.
	public static IHudFunctionFactory getVec3Integer(String name, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			// WHOLE_VEC3S gates the shared class.
			if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Vector3i pairs reach ifVec3i directly.
			if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// The shorter getVec2Integer has one callback and no ignore_null read. The 2-argument
	// predicateVec2Integer and mathVec2Integer call it.
	public static IHudFunctionFactory getVec2Integer(String name, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two children, checked before parsing.
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			// A null shared class is reported first, then WHOLE_VEC2S gates the rest within one
			// else-if chain.
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			else if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isVec2i(type))
			{
				// Vector2i pairs reach ifVec2i directly.
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Adapts a boolean-to-boolean callback for getBoolean. The callback builds an
	// IHudBooleanSupplier from the two boolean arguments, and andThen wraps that into a
	// TypedSupplier through its constructor.
	public static IHudFunctionFactory predicateBoolean(String name, IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> function)
	{
		// Composition happens once, here; the wrapped callback runs each time the factory built by
		// getBoolean is applied to an element.
		return getBoolean(name, function.andThen(TypedSupplier::new));
	}


	// Adapts 28 callbacks that produce boolean suppliers, one per kind handled by getFull,
	// including the IgnoreNull variants and the object fallback pair. Every comparison therefore
	// yields a boolean function whatever the argument type.
	public static IHudFunctionFactory predicateFull(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull,
			IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject,
			IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObjectIgnoreNull)
	{
		// Each callback is composed with TypedSupplier::new, so its boolean result becomes a
		// TypedSupplier. The 29 arguments select the getFull overload that reads ignore_null.
		return getFull(name,
						ifDouble.andThen(TypedSupplier::new),
						ifFloat.andThen(TypedSupplier::new),
						ifLong.andThen(TypedSupplier::new),
						ifInt.andThen(TypedSupplier::new),
						ifChar.andThen(TypedSupplier::new),
						ifShort.andThen(TypedSupplier::new),
						ifByte.andThen(TypedSupplier::new),
						ifBoolean.andThen(TypedSupplier::new),
						ifVec4d.andThen(TypedSupplier::new),
						ifVec4dIgnoreNull.andThen(TypedSupplier::new),
						ifVec4f.andThen(TypedSupplier::new),
						ifVec4fIgnoreNull.andThen(TypedSupplier::new),
						ifVec4i.andThen(TypedSupplier::new),
						ifVec4iIgnoreNull.andThen(TypedSupplier::new),
						ifVec3d.andThen(TypedSupplier::new),
						ifVec3dIgnoreNull.andThen(TypedSupplier::new),
						ifVec3f.andThen(TypedSupplier::new),
						ifVec3fIgnoreNull.andThen(TypedSupplier::new),
						ifVec3i.andThen(TypedSupplier::new),
						ifVec3iIgnoreNull.andThen(TypedSupplier::new),
						ifVec2d.andThen(TypedSupplier::new),
						ifVec2dIgnoreNull.andThen(TypedSupplier::new),
						ifVec2f.andThen(TypedSupplier::new),
						ifVec2fIgnoreNull.andThen(TypedSupplier::new),
						ifVec2i.andThen(TypedSupplier::new),
						ifVec2iIgnoreNull.andThen(TypedSupplier::new),
						ifObject.andThen(TypedSupplier::new),
						ifObjectIgnoreNull.andThen(TypedSupplier::new));
	}


	// The shorter predicateFull has one callback per kind and no IgnoreNull variants; functions it
	// builds ignore the element's ignore_null attribute.
	public static IHudFunctionFactory predicateFull(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject)
	{
		// The 19 arguments select the getFull overload without IgnoreNull callbacks; each callback
		// is wrapped with TypedSupplier::new.
		return getFull(name,
				ifDouble.andThen(TypedSupplier::new),
				ifFloat.andThen(TypedSupplier::new),
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifChar.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifObject.andThen(TypedSupplier::new));
	}


	// Adapts whole-number, boolean and integer-vector comparisons, with IgnoreNull variants, into
	// getBinary callbacks. A char pair reaches ifInt, since getBinary folds char into int.
	public static IHudFunctionFactory predicateBinary(String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		// The 12 arguments select the getBinary overload that reads ignore_null for the vector
		// branches.
		return getBinary(name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec4iIgnoreNull.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new));
	}


	// The shorter predicateBinary has one callback per kind and no IgnoreNull variants.
	public static IHudFunctionFactory predicateBinary(String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		// The 9 arguments select the getBinary overload without IgnoreNull callbacks.
		return getBinary(name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new));
	}


	// Adapts number and vector comparisons, with IgnoreNull variants, into getNumber callbacks;
	// boolean arguments have no branch there.
	public static IHudFunctionFactory predicateNumber(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		// The 25 arguments select the getNumber overload that reads ignore_null.
		return getNumber(name,
				ifDouble.andThen(TypedSupplier::new),
				ifFloat.andThen(TypedSupplier::new),
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4dIgnoreNull.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new),
				ifVec4fIgnoreNull.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec4iIgnoreNull.andThen(TypedSupplier::new),
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3dIgnoreNull.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3fIgnoreNull.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new),
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2dIgnoreNull.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2fIgnoreNull.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Adapts boolean-result callbacks for four-component floating vectors with IgnoreNull
	// variants. Vector4i arguments reach the Vector4d callbacks through getVec4Float.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull)
	{
		// Each callback is wrapped with TypedSupplier::new; the five arguments select the
		// getVec4Float overload that reads ignore_null.
		return getVec4Float(
				name,
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4dIgnoreNull.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new),
				ifVec4fIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec4Float has no IgnoreNull variants.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f)
	{
		// The three arguments select the getVec4Float overload that never reads ignore_null.
		return getVec4Float(
				name,
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new)
				);
	}


	// Adapts Vector4i comparisons with an IgnoreNull variant into getVec4Integer callbacks.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull)
	{
		// The three arguments select the getVec4Integer overload that reads ignore_null.
		return getVec4Integer(
				name,
				ifVec4i.andThen(TypedSupplier::new),
				ifVec4iIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec4Integer has a single Vector4i callback.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i)
	{
		// The two arguments select the single-callback getVec4Integer.
		return getVec4Integer(
				name,
				ifVec4i.andThen(TypedSupplier::new)
				);
	}


	// Adapts comparisons for three-component vectors of every component type, with IgnoreNull
	// variants.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		// The seven arguments select the getVec3 overload that reads ignore_null.
		return getVec3(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3dIgnoreNull.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3fIgnoreNull.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec3 has one callback per component type.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		// The four arguments select the getVec3 overload without IgnoreNull callbacks.
		return getVec3(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new)
				);
	}


	// Adapts floating three-component comparisons with IgnoreNull variants; Vector3i arguments
	// reach the Vector3d callbacks.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull)
	{
		// The five arguments select the getVec3Float overload that reads ignore_null.
		return getVec3Float(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3dIgnoreNull.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3fIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec3Float has no IgnoreNull variants.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f)
	{
		// The three arguments select the getVec3Float overload with a single Vector3d and Vector3f
		// callback.
		return getVec3Float(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new)
				);
	}


	// Adapts Vector3i comparisons with an IgnoreNull variant.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		// The three arguments select the getVec3Integer overload that reads ignore_null.
		return getVec3Integer(
				name,
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec3Integer has a single callback.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		// The two arguments select the single-callback getVec3Integer.
		return getVec3Integer(
				name,
				ifVec3i.andThen(TypedSupplier::new)
				);
	}


	// Adapts comparisons for two-component vectors of every component type, with IgnoreNull
	// variants; Vector2i keeps its own callbacks.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		// The seven arguments select the getVec2 overload that reads ignore_null.
		return getVec2(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2dIgnoreNull.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2fIgnoreNull.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec2 has one callback per component type.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		// The four arguments select the getVec2 overload without IgnoreNull callbacks.
		return getVec2(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new)
				);
	}


	// Adapts floating two-component comparisons with IgnoreNull variants; Vector2i arguments reach
	// the Vector2d callbacks.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull)
	{
		// The five arguments select the getVec2Float overload that reads ignore_null.
		return getVec2Float(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2dIgnoreNull.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2fIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec2Float has no IgnoreNull variants.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f)
	{
		// The three arguments select the getVec2Float overload without IgnoreNull callbacks.
		return getVec2Float(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new)
				);
	}


	// Adapts Vector2i comparisons with an IgnoreNull variant.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		// The three arguments select the getVec2Integer overload that reads ignore_null.
		return getVec2Integer(
				name,
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new)
				);
	}


	// The shorter predicateVec2Integer has a single callback.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		// The two arguments select the single-callback getVec2Integer.
		return getVec2Integer(
				name,
				ifVec2i.andThen(TypedSupplier::new)
				);
	}


	// Adapts same-type arithmetic on whole numbers, booleans and integer vectors into getBinary
	// callbacks: each callback returns a supplier of its own argument kind, so results keep the
	// argument type.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory mathBinary(
			String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		// Scalar results are wrapped with TypedSupplier::new. Vector results pass their class
		// explicitly, because an IHudSupplier<Vector4i> carries no runtime record of its element
		// type under Java generics.
		return getBinary(
				name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)),
				ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2i.class, v))
				);
	}


	// The shorter mathBinary has one callback per kind and no IgnoreNull variants.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory mathBinary(
			String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		// The 9 arguments select the getBinary overload without IgnoreNull callbacks; vector
		// results are tagged with their class.
		return getBinary(
				name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v))
				);
	}


	// Adapts same-type arithmetic over all number kinds and the nine vector kinds, with IgnoreNull
	// variants, into getNumber callbacks. A char pair reaches ifInt and so produces an int result.
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory mathNumber(
			String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		// Scalar results use TypedSupplier::new; each vector result is tagged with its vector
		// class. The 25 arguments select the getNumber overload that reads ignore_null.
		return getNumber(
				name,
				ifDouble.andThen(TypedSupplier::new),
				ifFloat.andThen(TypedSupplier::new),
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
				ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)),
				ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)),
				ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2i.class, v))
				);
	}

	/*
	 * Builds HUD function factories that combine two argument suppliers per numeric and vector type.
	 */

    public static IHudFunctionFactory mathNumber(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
    		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
    		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
    ) {
    	// The 16 arguments select the getNumber overload without IgnoreNull callbacks; each vector
    	// result is tagged with its class.
    	return getNumber(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }


    // Adapts arithmetic with no short or byte forms: char, short and byte pairs go to ifInt
    // through getNumberNoShort. Example: two short arguments produce the int supplier returned by
    // ifInt.
    public static IHudFunctionFactory mathNumberNoShort(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull
    ) {
    	// The 25 arguments select the getNumberNoShort overload that reads ignore_null; each
    	// vector result is tagged with its class.
    	return getNumberNoShort(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)),
    			ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }


    // The shorter mathNumberNoShort has one callback per kind.
    public static IHudFunctionFactory mathNumberNoShort(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
    ) {
    	// The 14 arguments select the getNumberNoShort overload without IgnoreNull callbacks.
    	return getNumberNoShort(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }


    // Adapts floating-only arithmetic into getFloat callbacks. Example: two int arguments are read
    // as doubles, so the result is the double supplier returned by ifDouble.
    public static IHudFunctionFactory mathFloat(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull
    ) {
    	// The 15 arguments select the getFloat overload that reads ignore_null; each vector result
    	// is tagged with its class.
    	return getFloat(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v))
    	);
    }


    // The shorter mathFloat has one callback per kind.
    public static IHudFunctionFactory mathFloat(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f
    ) {
    	// The 9 arguments select the getFloat overload without IgnoreNull callbacks.
    	return getFloat(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v))
    	);
    }


    // Adapts whole-number arithmetic into getInteger callbacks, keeping short and byte results in
    // their own kind.
    public static IHudFunctionFactory mathInteger(String name,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
    		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
    		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull
    ) {
    	// The 11 arguments select the getInteger overload that reads ignore_null.
    	return getInteger(name,
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)),
    			ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }


    // The shorter mathInteger has one callback per kind.
    public static IHudFunctionFactory mathInteger(String name,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
    		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
    		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
    ) {
    	// The 8 arguments select the getInteger overload without IgnoreNull callbacks.
    	return getInteger(name,
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }

	// Factory methods that wrap the results of two-argument HUD functions in typed suppliers
	// and hand them to the matching getter for the number or vector kind.

    public static IHudFunctionFactory mathIntegerNoShort(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // Vector results are built as raw TypedSupplier instances tagged with their class, under
        // the class-wide rawtypes and unchecked suppression; the 9 arguments select the
        // getIntegerNoShort overload that reads ignore_null.
        return getIntegerNoShort(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier(Vector4i.class, v)),  ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier(Vector3i.class, v)),  ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier(Vector2i.class, v)));
    }

    
    // The shorter mathIntegerNoShort has one callback per vector kind.
    public static IHudFunctionFactory mathIntegerNoShort(String name, IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong, IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // The 6 arguments select the getIntegerNoShort overload without IgnoreNull callbacks.
        return getIntegerNoShort(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)),  ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)));
    }


    // Adapts arithmetic over all nine vector kinds, each with an IgnoreNull variant, into
    // getVector callbacks; each result keeps its argument kind.
    public static IHudFunctionFactory mathVector(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // Every result is a raw TypedSupplier tagged with its vector class; the 19 arguments
        // select the getVector overload that reads ignore_null.
        return getVector(name, ifVec4d.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2d.andThen(v -> new TypedSupplier(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier(Vector2i.class, v)));
    }


    // The shorter mathVector has one callback per vector kind.
    public static IHudFunctionFactory mathVector(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // The 10 arguments select the getVector overload without IgnoreNull callbacks.
        return getVector(name, ifVec4d.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2d.andThen(v -> new TypedSupplier(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)));
    }


    // Adapts floating vector arithmetic with IgnoreNull variants. Example: two Vector3i arguments
    // are read as Vector3d, so the result is tagged Vector3d.class and is a double vector.
    public static IHudFunctionFactory mathVectorFloat(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
    {
        // The 13 arguments select the getVectorFloat overload that reads ignore_null.
        return getVectorFloat(name, ifVec4d.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec3d.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec2d.andThen(v -> new TypedSupplier(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier(Vector2f.class, v)));
    }


    // The shorter mathVectorFloat has one callback per floating vector kind.
    public static IHudFunctionFactory mathVectorFloat(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f)
    {
        // The 7 arguments select the getVectorFloat overload without IgnoreNull callbacks.
        return getVectorFloat(name, ifVec4d.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec3d.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec2d.andThen(v -> new TypedSupplier(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier(Vector2f.class, v)));
    }

    
    // Adapts integer-vector arithmetic with IgnoreNull variants; results stay integer vectors.
    public static IHudFunctionFactory mathVectorInteger(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // The 7 arguments select the getVectorInteger overload that reads ignore_null.
        return getVectorInteger(name, ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier(Vector2i.class, v)));
    }


    // The shorter mathVectorInteger has one callback per integer vector.
    public static IHudFunctionFactory mathVectorInteger(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // The 4 arguments select the getVectorInteger overload without IgnoreNull callbacks.
        return getVectorInteger(name, ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)));
    }

    
    // Adapts arithmetic for three- and four-component vectors of every component type, with
    // IgnoreNull variants.
    public static IHudFunctionFactory mathVector3(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
    {
        // The 13 arguments select the getVector3 overload that reads ignore_null.
        return getVector3(name, ifVec4d.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier(Vector3i.class, v)));
    }


    // The shorter mathVector3 has one callback per kind.
    public static IHudFunctionFactory mathVector3(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
    {
        // The 7 arguments select the getVector3 overload without IgnoreNull callbacks.
        return getVector3(name, ifVec4d.andThen(v -> new TypedSupplier(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3d.andThen(v -> new TypedSupplier(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)));
    }


	// Adapts floating arithmetic for three- and four-component vectors; integer vectors arrive as
	// double vectors and their results are tagged with the double vector class.
	public static IHudFunctionFactory mathVector3Float(String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull
			) {
		// The 9 arguments select the getVector3Float overload that reads ignore_null.
		return getVector3Float(name,
				ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// The shorter mathVector3Float has no IgnoreNull variants.
	public static IHudFunctionFactory mathVector3Float(String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f
			) {
		// The 5 arguments select the getVector3Float overload without IgnoreNull callbacks.
		return getVector3Float(name,
				ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// Adapts Vector4i and Vector3i arithmetic with IgnoreNull variants.
	public static IHudFunctionFactory mathVector3Integer(String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull
			) {
		// The 5 arguments select the getVector3Integer overload that reads ignore_null.
		return getVector3Integer(name,
				ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// The shorter mathVector3Integer has one callback per kind.
	public static IHudFunctionFactory mathVector3Integer(String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i
			) {
		// The 3 arguments select the getVector3Integer overload without IgnoreNull callbacks.
		return getVector3Integer(name,
				ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Adapts four-component arithmetic for every component type, with IgnoreNull variants.
	public static IHudFunctionFactory mathVec4(String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull
			) {
		// The 7 arguments select the getVec4 overload that reads ignore_null.
		return getVec4(name,
				ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// The shorter mathVec4 has one callback per component type.
	public static IHudFunctionFactory mathVec4(String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i
			) {
		// The 4 arguments select the getVec4 overload without IgnoreNull callbacks.
		return getVec4(name,
				ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// Adapts floating four-component arithmetic; a Vector4i pair yields a result tagged
	// Vector4d.class.
	public static IHudFunctionFactory mathVec4Float(String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull
			) {
		// The 5 arguments select the getVec4Float overload that reads ignore_null.
		return getVec4Float(name,
				ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), 
				ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}


	// The shorter mathVec4Float has no IgnoreNull variants.
	public static IHudFunctionFactory mathVec4Float(String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f
			) {
		// The 3 arguments select the getVec4Float overload without IgnoreNull callbacks.
		return getVec4Float(name,
				ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}


	// Adapts Vector4i arithmetic with an IgnoreNull variant.
	public static IHudFunctionFactory mathVec4Integer(String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull
			) {
		// The 3 arguments select the getVec4Integer overload that reads ignore_null.
		return getVec4Integer(name,
				ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// The shorter mathVec4Integer has a single callback.
	public static IHudFunctionFactory mathVec4Integer(String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i
			) {
		// The 2 arguments select the single-callback getVec4Integer.
		return getVec4Integer(name,
				ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// Adapts three-component arithmetic for every component type, with IgnoreNull variants.
	public static IHudFunctionFactory mathVec3(String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull
			) {
		// The 7 arguments select the getVec3 overload that reads ignore_null.
		return getVec3(name,
				ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
				ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// The shorter mathVec3 has one callback per component type.
	public static IHudFunctionFactory mathVec3(String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i
			) {
		// The 4 arguments select the getVec3 overload without IgnoreNull callbacks.
		return getVec3(name,
				ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
				ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Adapts floating three-component arithmetic; a Vector3i pair yields a result tagged
	// Vector3d.class.
	public static IHudFunctionFactory mathVec3Float(String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull
			) {
		// The 5 arguments select the getVec3Float overload that reads ignore_null.
		return getVec3Float(name,
				ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// The shorter mathVec3Float has no IgnoreNull variants.
	public static IHudFunctionFactory mathVec3Float(String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f
			) {
		// The 3 arguments select the getVec3Float overload without IgnoreNull callbacks.
		return getVec3Float(name,
				ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// Adapts Vector3i arithmetic with an IgnoreNull variant.
	public static IHudFunctionFactory mathVec3Integer(String name,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull
			) {
		// The 3 arguments select the getVec3Integer overload that reads ignore_null.
		return getVec3Integer(name,
				ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// The shorter mathVec3Integer has a single callback.
	public static IHudFunctionFactory mathVec3Integer(String name,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i
			) {
		// The 2 arguments select the single-callback getVec3Integer.
		return getVec3Integer(name,
				ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Adapts two-component arithmetic for every component type, with IgnoreNull variants; Vector2i
	// results stay integer vectors.
	public static IHudFunctionFactory mathVec2(String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull
			) {
		// The 7 arguments select the getVec2 overload that reads ignore_null.
		return getVec2(name,
				ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
				ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	// The shorter mathVec2 has one callback per component type.
	public static IHudFunctionFactory mathVec2(String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
			) {
		// The 4 arguments select the getVec2 overload without IgnoreNull callbacks.
		return getVec2(name,
				ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
				ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	// Adapts floating two-component arithmetic; a Vector2i pair yields a result tagged
	// Vector2d.class.
	public static IHudFunctionFactory mathVec2Float(String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull
			) {
		// The 5 arguments select the getVec2Float overload that reads ignore_null.
		return getVec2Float(name,
				ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	// The shorter mathVec2Float has no IgnoreNull variants.
	public static IHudFunctionFactory mathVec2Float(String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f
			) {
		// The 3 arguments select the getVec2Float overload without IgnoreNull callbacks.
		return getVec2Float(name,
				ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	// Adapts Vector2i arithmetic with an IgnoreNull variant.
	public static IHudFunctionFactory mathVec2Integer(String name,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull
			) {
		// The 3 arguments select the getVec2Integer overload that reads ignore_null.
		return getVec2Integer(name,
				ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	// The shorter mathVec2Integer has a single callback.
	public static IHudFunctionFactory mathVec2Integer(String name,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
			) {
		// The 2 arguments select the single-callback getVec2Integer.
		return getVec2Integer(name,
				ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}
}

