/*
 * Builds IHudFunctionFactory lambdas for HUD functions that take exactly one argument. Each lambda
 * receives a parsed element and returns the TypedSupplier produced by one of several
 * caller-supplied callbacks. Every lambda follows the same path: it requires a single child, turns
 * that child into a TypedSupplier through HUDSuppliers.getFunction, checks the child's class
 * against an allowed set or a chain of TypedSupplier type tests, converts it to the matching
 * specialized supplier, and passes that to the callback for its type. The overloads that take
 * IgnoreNull callbacks read an ignore_null flag from the element to choose between the plain and
 * the IgnoreNull callback for vectors. The predicate and math builders do no parsing: they wrap
 * callbacks that return raw suppliers so each result becomes a TypedSupplier, then delegate to the
 * matching get builder, and no state is kept between calls.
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


// Factory methods that build single-argument HUD function parsers, dispatching on the argument's type.
@SuppressWarnings({ "rawtypes", "unchecked" })
public class MonoArgumentFunctionSuppliers
{
	// Returns a factory for functions whose single argument must be boolean. It has only one
	// callback, so any other argument is rejected rather than routed elsewhere. Unlike the number
	// and vector builders, it tests the argument with the instance method isBoolean instead of a
	// static TypedSupplier test on the argument's class.
	public static IHudFunctionFactory getBoolean(String name, IHudFunction<IHudBooleanSupplier, TypedSupplier> function)
    {
        // All checks below run when the factory is applied to an element. A bad argument is
        // therefore reported while the element is being turned into a function, and none of these
        // checks is deferred into the supplier the callback returns.
        return (el) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            // Zero children and two or more children fail with the same message. For example, an
            // element with two children throws here before either child is parsed, so no partial
            // supplier is ever built.
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            // Only the sole child is parsed. getFunction turns it into a TypedSupplier whose
            // recorded class and conversion methods drive every decision that follows.
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            // The type test runs before conversion, so a wrong-typed argument gets a message about
            // its type instead of the generic conversion failure on the next line.
            if (!supplier1.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier1 + " is not a boolean");
            IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
            // asBooleanSupplier can still return null after the type test passes. That case has
            // its own message, so the two failures can be told apart from the text alone.
            if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
            // The callback's TypedSupplier is returned unchanged as the result of the whole HUD
            // function.
            return function.apply(sup1);
        };
    }

    // Returns a factory that accepts an argument of any type. Each primitive kind, char included,
    // gets its own callback, and each of the nine vector kinds gets a plain and an IgnoreNull
    // callback. Anything else falls through to the object callbacks, which also receive the
    // argument's class. There is no membership check up front, so an unfamiliar type never fails
    // for being unfamiliar; it fails only if asSupplier cannot produce a supplier for it.
    public static IHudFunctionFactory getFull(String name,
    		IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble,
            IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat,
            IHudFunction<IHudLongSupplier, TypedSupplier> ifLong,
            IHudFunction<IHudIntSupplier, TypedSupplier> ifInt,
            IHudFunction<IHudCharSupplier, TypedSupplier> ifChar,
            IHudFunction<IHudShortSupplier, TypedSupplier> ifShort,
            IHudFunction<IHudByteSupplier, TypedSupplier> ifByte,
            IHudFunction<IHudBooleanSupplier, TypedSupplier> ifBoolean,
            IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
            IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
            IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull,
            IHudBiFunction<Class<?>, IHudSupplier<?>, TypedSupplier> ifObject,
            IHudBiFunction<Class<?>, IHudSupplier<?>, TypedSupplier> ifObjectIgnoreNull)
    {
        // The lambda reads the single child, tests its class against a fixed chain of
        // TypedSupplier tests, converts it once and calls exactly one of the twenty-eight
        // callbacks. Each application parses its child afresh.
        return (el) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            // The class is read once from the TypedSupplier's type field and reused by every test,
            // so all branches judge the same value.
            Class<?> type = supplier1.type;
            // Tests run from double down to boolean, then through the vectors, then to the object
            // fallback. The first test that matches wins, so if two of these tests ever accepted
            // the same class, this order would decide which callback runs.
            if (TypedSupplier.isDouble(type))
            {
                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                // A failed conversion names the target supplier kind, for example "cannot convert
                // X to a DoubleSupplier", where X is the supplier's string form.
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                return ifDouble.apply(sup1);
            }
            else if (TypedSupplier.isFloat(type))
            {
                // Float comes right after double, so a float argument is never promoted and keeps
                // its own callback.
                IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                return ifFloat.apply(sup1);
            }
            else if (TypedSupplier.isLong(type))
            {
                // Long is tested before int, so a long argument keeps its full width and reaches
                // ifLong.
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                return ifLong.apply(sup1);
            }
            else if (TypedSupplier.isInt(type))
            {
                // Int gets its own callback here; in this overload no narrower kind is folded into
                // it.
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                return ifInt.apply(sup1);
            }
            else if (TypedSupplier.isChar(type))
            {
                // Unlike the number and binary builders, both getFull overloads give char its own
                // callback instead of routing it through asIntSupplier.
                IHudCharSupplier sup1 = supplier1.asCharSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a CharSupplier");
                return ifChar.apply(sup1);
            }
            else if (TypedSupplier.isShort(type))
            {
                // Short keeps its own supplier type rather than widening to int.
                IHudShortSupplier sup1 = supplier1.asShortSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
                return ifShort.apply(sup1);
            }
            else if (TypedSupplier.isByte(type))
            {
                // Byte likewise keeps its own supplier type and callback.
                IHudByteSupplier sup1 = supplier1.asByteSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
                return ifByte.apply(sup1);
            }
            else if (TypedSupplier.isBoolean(type))
            {
                // Boolean is the last scalar test. Only after it fails does the element's
                // ignore_null flag come into play.
                IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
                return ifBoolean.apply(sup1);
            }
            else
            {
            	// The flag is read only once the argument is known not to be one of the eight
            	// scalar kinds, so scalar arguments never call getBoolean on the element. It
            	// defaults to false when the element does not set it.
            	boolean ignoreNull = el.getBoolean("ignore_null", false);
            	if (TypedSupplier.isVec4d(type))
            	{
            		IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                	// With ignore_null true, the IgnoreNull variant receives the same converted
                	// supplier. The flag changes only which callback runs, not the conversion, and
                	// the same selection repeats for every vector kind below.
                	return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
            	}
            	else if (TypedSupplier.isVec4f(type))
            	{
            		// Within each size, vectors are tested double, float, then int, and each
            		// converts to its own class with no merging.
            		IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                	return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
            	}
            	else if (TypedSupplier.isVec4i(type))
            	{
            		IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                	return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
            	}
            	else if (TypedSupplier.isVec3d(type))
            	{
            		IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                	return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
            	}
            	else if (TypedSupplier.isVec3f(type))
            	{
            		IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                	return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
            	}
            	else if (TypedSupplier.isVec3i(type))
            	{
            		IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                	return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
            	}
            	else if (TypedSupplier.isVec2d(type))
            	{
            		IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                	return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
            	}
            	else if (TypedSupplier.isVec2f(type))
            	{
            		IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                	return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
            	}
            	else if (TypedSupplier.isVec2i(type))
            	{
            		IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                	return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
            	}
            	else
            	{
	                // Any class that passed none of the tests above lands here. asSupplier gives
	                // an untyped supplier, and a null result is the only way such an argument is
	                // rejected.
	                IHudSupplier<?> sup1 = supplier1.asSupplier();
	                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<?>");
	                // The object callbacks get the class as well as the supplier because an
	                // IHudSupplier<?> carries no element class of its own at runtime. An argument
	                // whose class is C arrives here as C together with its supplier.
	                return (ignoreNull ? ifObjectIgnoreNull : ifObject).apply(type, sup1);
            	}
            }
        };
    }

    // Same dispatch as the overload above, but with one callback per vector kind and a single
    // object callback. ignore_null is never read, so an element that sets it behaves exactly as if
    // it did not.
    public static IHudFunctionFactory getFull(String name,
    		IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble,
            IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat,
            IHudFunction<IHudLongSupplier, TypedSupplier> ifLong,
            IHudFunction<IHudIntSupplier, TypedSupplier> ifInt,
            IHudFunction<IHudCharSupplier, TypedSupplier> ifChar,
            IHudFunction<IHudShortSupplier, TypedSupplier> ifShort,
            IHudFunction<IHudByteSupplier, TypedSupplier> ifByte,
            IHudFunction<IHudBooleanSupplier, TypedSupplier> ifBoolean,
            IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
            IHudBiFunction<Class<?>, IHudSupplier<?>, TypedSupplier> ifObject)
    {
        // Each application parses its child anew. The lambda captures only the name and the
        // callbacks, so nothing from an earlier element carries over.
        return (el) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // Without the ignore_null split, scalar and vector tests sit in one flat chain. The
            // order still decides the winner if two tests could accept the same class.
            if (TypedSupplier.isDouble(type))
            {
                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                return ifDouble.apply(sup1);
            }
            else if (TypedSupplier.isFloat(type))
            {
                IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                return ifFloat.apply(sup1);
            }
            else if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                return ifLong.apply(sup1);
            }
            else if (TypedSupplier.isInt(type))
            {
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                return ifInt.apply(sup1);
            }
            else if (TypedSupplier.isChar(type))
            {
                // Char keeps its own callback, as in the IgnoreNull overload.
                IHudCharSupplier sup1 = supplier1.asCharSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a CharSupplier");
                return ifChar.apply(sup1);
            }
            else if (TypedSupplier.isShort(type))
            {
                IHudShortSupplier sup1 = supplier1.asShortSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
                return ifShort.apply(sup1);
            }
            else if (TypedSupplier.isByte(type))
            {
                IHudByteSupplier sup1 = supplier1.asByteSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
                return ifByte.apply(sup1);
            }
            else if (TypedSupplier.isBoolean(type))
            {
                IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
                return ifBoolean.apply(sup1);
            }
            else if (TypedSupplier.isVec4d(type))
        	{
        		IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
            	// The vector callbacks receive an IHudSupplier typed to the exact vector class;
            	// for instance, a Vector4d argument goes through asVec4dSupplier and only ifVec4d
            	// sees it.
            	return ifVec4d.apply(sup1);
        	}
        	else if (TypedSupplier.isVec4f(type))
        	{
        		IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
            	return ifVec4f.apply(sup1);
        	}
        	else if (TypedSupplier.isVec4i(type))
        	{
        		IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
            	return ifVec4i.apply(sup1);
        	}
        	else if (TypedSupplier.isVec3d(type))
        	{
        		IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
            	return ifVec3d.apply(sup1);
        	}
        	else if (TypedSupplier.isVec3f(type))
        	{
        		IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
            	return ifVec3f.apply(sup1);
        	}
        	else if (TypedSupplier.isVec3i(type))
        	{
        		IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
            	return ifVec3i.apply(sup1);
        	}
        	else if (TypedSupplier.isVec2d(type))
        	{
        		IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
            	return ifVec2d.apply(sup1);
        	}
        	else if (TypedSupplier.isVec2f(type))
        	{
        		IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
            	return ifVec2f.apply(sup1);
        	}
        	else if (TypedSupplier.isVec2i(type))
        	{
        		IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
            	if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
            	return ifVec2i.apply(sup1);
        	}
            else
            {
                // Types outside every listed category come here. This overload never rejects a
                // type by name, only when asSupplier returns null.
                IHudSupplier<?> sup1 = supplier1.asSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<?>");
                // ifObject receives the argument's class alongside the untyped supplier, so it can
                // decide for itself how to treat that class.
                return ifObject.apply(type, sup1);
            }
        };
    }

	// Factory methods that build HUD function factories taking one argument, dispatching on the
	// argument's type to the matching supplier conversion and function, for binary and number-typed arguments.


	public static IHudFunctionFactory getBinary(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, IHudFunction<IHudByteSupplier, TypedSupplier> ifByte, IHudFunction<IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		// Factory whose accepted types are gated by HUDSuppliers.BINARY_VALUES and then routed to
		// long, int, short, byte, boolean or integer-vector callbacks, with plain and IgnoreNull
		// variants for the vectors. There are no floating-point or char callbacks, so a floating
		// type that passed the set would still end in the final throw.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// The set check runs before any branch, so an unsupported type is reported as having
			// no such function. For example, a function named xor given an unsupported type fails
			// with "type ... has no xor function", without a trailing period.
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Long is tested first and keeps its width; it is not narrowed into the int path.
			if (TypedSupplier.isLong(type)) {
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				return ifLong.apply(sup1);
			} else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				// A char argument has no callback of its own here. It is converted with
				// asIntSupplier and handled by ifInt alongside real ints, so ifInt must accept
				// char-sourced input.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				return ifInt.apply(sup1);
			} else if (TypedSupplier.isShort(type)) {
				// Short and byte keep their own callbacks in this builder rather than joining
				// ifInt.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				return ifShort.apply(sup1);
			} else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				return ifByte.apply(sup1);
			} else if (TypedSupplier.isBoolean(type)) {
				// Boolean shares this builder with the integer kinds, so ifBoolean is chosen only
				// when the argument's class passes the boolean test.
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1);
			} else {
				// ignore_null is read only for the integer-vector branches; a scalar argument with
				// the flag set simply never consults it.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Vector sizes are tested from four components down to two. Each converts to its
				// own IHudSupplier type, so the callback sees the exact integer vector class.
				if (TypedSupplier.isVec4i(type)) {
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
				} else if (TypedSupplier.isVec3i(type)) {
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
				} else if (TypedSupplier.isVec2i(type)) {
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
				} else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	// Same BINARY_VALUES gate and scalar routing as the overload above, with one callback per
	// integer vector size. ignore_null is not read.
	public static IHudFunctionFactory getBinary(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, IHudFunction<IHudByteSupplier, TypedSupplier> ifByte, IHudFunction<IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// The set check here and the final throw differ only by a trailing period. A message
			// without the period came from this check; one with it came from a type that passed
			// the set but matched no branch.
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type)) {
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				return ifLong.apply(sup1);
			} else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				// Char and int both reach ifInt through asIntSupplier, so the ifInt callback has
				// to be valid for char-typed input too.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				return ifInt.apply(sup1);
			} else if (TypedSupplier.isShort(type)) {
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				return ifShort.apply(sup1);
			} else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				return ifByte.apply(sup1);
			} else if (TypedSupplier.isBoolean(type)) {
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1);
			} else {
				// The remaining branches accept only integer vectors, tested at four, three, then
				// two components.
				if (TypedSupplier.isVec4i(type)) {
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					return ifVec4i.apply(sup1);
				} else if (TypedSupplier.isVec3i(type)) {
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					return ifVec3i.apply(sup1);
				} else if (TypedSupplier.isVec2i(type)) {
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					return ifVec2i.apply(sup1);
				} else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	// Factory for numeric functions gated by HUDSuppliers.ALL_NUMBERS. Double, float, long, int
	// with char, short and byte each have a scalar callback, and the nine vector kinds get plain
	// and IgnoreNull callbacks. There is no boolean callback, so a boolean argument fails either
	// at the set check or at the final throw.
	public static IHudFunctionFactory getNumber(String name, IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, IHudFunction<IHudByteSupplier, TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// The set check comes before branching, and the vector branches further down are
			// reachable only for vector classes that ALL_NUMBERS admits.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Floating kinds are tested before integer ones, so a double argument always reaches
			// ifDouble and never passes through an integer conversion.
			if (TypedSupplier.isDouble(type)) {
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				return ifDouble.apply(sup1);
			} else if (TypedSupplier.isFloat(type)) {
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				return ifFloat.apply(sup1);
			} else if (TypedSupplier.isLong(type)) {
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				return ifLong.apply(sup1);
			} else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
				// Char is routed into the int callback; this builder has no char-specific variant.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				return ifInt.apply(sup1);
			} else if (TypedSupplier.isShort(type)) {
				// Unlike getNumberNoShort, this builder keeps short and byte on callbacks of their
				// own.
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				return ifShort.apply(sup1);
			} else if (TypedSupplier.isByte(type)) {
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				return ifByte.apply(sup1);
			} else {
				// Reached only after every scalar test has failed. The flag is read here, so
				// scalar arguments never call getBoolean on the element.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Vector tests run by size from four components down to two, and within a size in
				// the order double, float, int. Each IgnoreNull choice receives the same converted
				// supplier as its plain partner.
				if (TypedSupplier.isVec4d(type)) {
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
				} else if (TypedSupplier.isVec4f(type)) {
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
				} else if (TypedSupplier.isVec4i(type)) {
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
				} else if (TypedSupplier.isVec3d(type)) {
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
				} else if (TypedSupplier.isVec3f(type)) {
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
				} else if (TypedSupplier.isVec3i(type)) {
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
				} else if (TypedSupplier.isVec2d(type)) {
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
				} else if (TypedSupplier.isVec2f(type)) {
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
				} else if (TypedSupplier.isVec2i(type)) {
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
				} else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}

	/*
	 * Factory methods that build HUD number functions taking one argument, choosing the matching
	 * supplier type and function for the argument's type.
	 */


	public static IHudFunctionFactory getNumber(String name, 
			IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble, 
			IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat, 
			IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, 
			IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, 
			IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, 
			IHudFunction<IHudByteSupplier, TypedSupplier> ifByte, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, 
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, 
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, 
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, 
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, 
			IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, 
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// Same ALL_NUMBERS gate and scalar routing as the IgnoreNull overload above, but each
		// vector kind goes straight to a single callback and ignore_null is never read.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1)  throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Classes outside ALL_NUMBERS are rejected before any conversion. A class inside the
			// set that matches none of the tests below reaches the final throw instead.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isDouble(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				return ifDouble.apply(sup1);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				return ifFloat.apply(sup1);
			}
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				return ifLong.apply(sup1);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				// Char shares ifInt with int through asIntSupplier, while short and byte keep
				// their own callbacks.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				return ifInt.apply(sup1);
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				return ifShort.apply(sup1);
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				return ifByte.apply(sup1);
			}
			else if (TypedSupplier.isVec4d(type))
			{
				// The vector branches continue the same flat chain after the scalar ones, each
				// converting with the accessor for its exact class.
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1);
			}
			// Reached only by a class that passed ALL_NUMBERS but matched no branch. The trailing
			// period distinguishes this message from the set check's.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	// Numeric factory like getNumber but with no short or byte callbacks. Char, short and byte
	// arguments are all converted with asIntSupplier and passed to ifInt, so callers supply one
	// integer path for every narrow type. Vectors keep their plain and IgnoreNull pairs.
	public static IHudFunctionFactory getNumberNoShort(String name, 
			IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble, 
			IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat, 
			IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, 
			IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, 
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, 
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, 
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, 
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, 
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, 
			IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1)  throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Same ALL_NUMBERS gate as getNumber; only the routing of the narrow scalar kinds
			// differs.
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isDouble(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				return ifDouble.apply(sup1);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				return ifFloat.apply(sup1);
			}
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				return ifLong.apply(sup1);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Four scalar kinds share this branch. For example, a byte argument is converted
				// by asIntSupplier and handled by ifInt exactly like an int.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				return ifInt.apply(sup1);
			}
			else
			{
				// The flag is read only when the argument is not a scalar, and it defaults to
				// false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				// Vectors keep their own element type in this builder; no integer or float vector
				// is converted to double.
				if (TypedSupplier.isVec4d(type))
				{
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
				}
				else if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
				}
				else if (TypedSupplier.isVec3d(type))
				{
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
				}
				else if (TypedSupplier.isVec2d(type))
				{
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
				}
				else if (TypedSupplier.isVec2f(type))
				{
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
				}
			}
			// This throw sits after the whole chain because the inner vector else-if chain has no
			// closing else. A non-scalar class that no vector test accepted falls out of that
			// chain and ends here.
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	/*
	 * Holds factory methods that build HUD functions taking one numeric or vector argument.
	 * Each factory checks the argument's type and picks the matching typed supplier and function.
	 */

    /** @returns a function that accepts 1 compatible argument and returns a value of compatible type */
	public static IHudFunctionFactory getNumberNoShort(String name, IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt,
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		// Same routing as the overload above, written with positive tests and nested else-throws.
		// There are no IgnoreNull callbacks, so ignore_null is not read.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			// In this nested form, the argument-count failure is the outermost else at the bottom,
			// the set failure the next one in, and the no-branch failure the innermost. The
			// messages match the flat versions word for word.
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// The argument must be in ALL_NUMBERS before any conversion. The later vector
				// tests run only for vector classes that this set includes.
				if (HUDSuppliers.ALL_NUMBERS.contains(type)) {
					if (TypedSupplier.isDouble(type)) {
						IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
						// A non-null supplier returns at once; the paired else covers a conversion
						// that failed even though the class test passed.
						if (sup1 != null) return ifDouble.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
					}
					else if (TypedSupplier.isFloat(type)) {
						IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
						if (sup1 != null) return ifFloat.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
					}
					else if (TypedSupplier.isLong(type)) {
						IHudLongSupplier sup1 = supplier1.asLongSupplier();
						if (sup1 != null) return ifLong.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
					}
					else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type)) {
						// Char, short and byte widen into the int path here, so ifInt must handle
						// values that started as any of those types.
						IHudIntSupplier sup1 = supplier1.asIntSupplier();
						if (sup1 != null) return ifInt.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
					}
					else if (TypedSupplier.isVec4d(type)) {
						// Each vector keeps its element type; no float or int vector is turned
						// into a double one in this builder.
						IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					} 
					else if (TypedSupplier.isVec4f(type)) {
						IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec4i(type)) {
						IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else if (TypedSupplier.isVec3d(type)) {
						IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
						if (sup1 != null) return ifVec3d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					} 
					else if (TypedSupplier.isVec3f(type)) {
						IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
						if (sup1 != null) return ifVec3f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					}
					else if (TypedSupplier.isVec3i(type)) {
						IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 != null) return ifVec3i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					}
					else if (TypedSupplier.isVec2d(type)) {
						IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
						if (sup1 != null) return ifVec2d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					} 
					else if (TypedSupplier.isVec2f(type)) {
						IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
						if (sup1 != null) return ifVec2f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					}
					else if (TypedSupplier.isVec2i(type)) {
						IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
						if (sup1 != null) return ifVec2i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


    /** @returns a function that accepts 1 compatible argument and returns a float or vector of same size*/
	public static IHudFunctionFactory getFloat(String name, IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull) {
		// Factory for functions with floating results. Every accepted scalar is converted to a
		// double or a float supplier and every vector to a double or float vector supplier, so no
		// integer callback exists. Wide integers (long, int, char) go to the double path and
		// narrow ones (short, byte) go to the float path, and vectors get plain and IgnoreNull
		// callbacks.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// The gate is ALL_NUMBERS. No branch below handles boolean, so a boolean argument
				// that passed the gate would reach the inner throw.
				if (HUDSuppliers.ALL_NUMBERS.contains(type)) {
					// Long, int and char convert through asDoubleSupplier. For example, an int
					// argument reaches ifDouble, not ifFloat, so the wider integer kinds are
					// handled at double precision.
					if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
						IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
						if (sup1 != null) return ifDouble.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
					}
					else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type)) {
						// Float, short and byte all convert through asFloatSupplier and reach
						// ifFloat.
						IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
						if (sup1 != null) return ifFloat.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
					}
					else {
						// The flag is read once, defaulting to false, before a vector size is
						// chosen.
						boolean ignoreNull = el.getBoolean("ignore_null", false);
						// An integer four-vector has no callback of its own. It is converted with
						// asVec4dSupplier and handled as a double vector, and the three- and
						// two-component integer vectors below are treated the same way.
						if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
							// The conversion target is fixed by the branch, not by the argument's
							// own class, so a Vector4i argument reaches ifVec4d as an
							// IHudSupplier<Vector4d>.
							IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
						} 
						else if (TypedSupplier.isVec4f(type)) {
							// Float four-vectors keep their own type and are not promoted to
							// double.
							IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
						}
						else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
							IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
						} 
						else if (TypedSupplier.isVec3f(type)) {
							IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
						}
						else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) {
							IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
						} 
						else if (TypedSupplier.isVec2f(type)) {
							IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
						}
						else {
							// A class that passed the set but matches none of the vector classes
							// tested above lands here.
							throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
						}
					}
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


    /** @returns a function that accepts 1 compatible argument and returns a float or vector of same size*/
	public static IHudFunctionFactory getFloat(String name, IHudFunction<IHudDoubleSupplier, TypedSupplier> ifDouble, IHudFunction<IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f) {
		// Same double/float split as the overload above, with one callback per floating vector
		// kind. ignore_null is never read.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.ALL_NUMBERS.contains(type)) {
					// Wide integer scalars join double here. The mapping is the same as in the
					// IgnoreNull overload, so both pick the same callback kind for the same
					// argument type.
					if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
						IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
						if (sup1 != null) return ifDouble.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
					}
					else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type)) {
						// Short and byte fall on the float side of the split, together with float
						// itself.
						IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
						if (sup1 != null) return ifFloat.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
					}
					else {
						// Integer vectors merge into their double counterparts; for example, a
						// Vector3i argument is converted by asVec3dSupplier and passed to ifVec3d.
						if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
							IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
							if (sup1 != null) return ifVec4d.apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
						} 
						else if (TypedSupplier.isVec4f(type)) {
							IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
							if (sup1 != null) return ifVec4f.apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
						}
						else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
							IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
							if (sup1 != null) return ifVec3d.apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
						} 
						else if (TypedSupplier.isVec3f(type)) {
							IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
							if (sup1 != null) return ifVec3f.apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
						}
						else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) {
							IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
							if (sup1 != null) return ifVec2d.apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
						} 
						else if (TypedSupplier.isVec2f(type)) {
							IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
							if (sup1 != null) return ifVec2f.apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
						}
						else {
							throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
						}
					}
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


    /** @returns a function that accepts 1 whole-number argument or integer vector and returns a value of compatible type */
	public static IHudFunctionFactory getInteger(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, IHudFunction<IHudByteSupplier, TypedSupplier> ifByte,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		// Factory for whole-number functions gated by HUDSuppliers.WHOLE_NUMBERS. Long, int with
		// char, short and byte each have a scalar callback, and integer vectors of each size get
		// plain and IgnoreNull callbacks. A floating argument is rejected by the set, or by the
		// last throw if the set admits one.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Membership is checked before any conversion. The nested else branches at the
				// bottom give the set failure and then the argument-count failure.
				if (HUDSuppliers.WHOLE_NUMBERS.contains(type)) {
					if (TypedSupplier.isLong(type)) {
						IHudLongSupplier sup1 = supplier1.asLongSupplier();
						if (sup1 != null) return ifLong.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
					}
					else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type)) {
						// Char has no callback of its own and is converted with asIntSupplier for
						// ifInt.
						IHudIntSupplier sup1 = supplier1.asIntSupplier();
						if (sup1 != null) return ifInt.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
					}
					else if (TypedSupplier.isShort(type)) {
						// Short keeps its own supplier type instead of being widened to int, and
						// byte does the same below.
						IHudShortSupplier sup1 = supplier1.asShortSupplier();
						if (sup1 != null) return ifShort.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
					}
					else if (TypedSupplier.isByte(type)) {
						IHudByteSupplier sup1 = supplier1.asByteSupplier();
						if (sup1 != null) return ifByte.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
					}
					else {
						// ignore_null is read only when the argument is not one of the four scalar
						// kinds; it defaults to false.
						boolean ignoreNull = el.getBoolean("ignore_null", false);
						// Integer vectors are tested at four, three, then two components, each
						// converted to its exact class.
						if (TypedSupplier.isVec4i(type)) {
							IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
						}
						else if (TypedSupplier.isVec3i(type)) {
							IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
						}
						else if (TypedSupplier.isVec2i(type)) {
							IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
							if (sup1 != null) return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
							else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
						}
						else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
					}
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	//utility for mono-parameter ints
	public static IHudFunctionFactory getInteger(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, IHudFunction<IHudByteSupplier, TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		// Flat form of the whole-number builder with one callback per integer vector size.
		// ignore_null is not read.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// An argument outside WHOLE_NUMBERS fails here, before any of the conversions below.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 != null) return ifLong.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				// Int and char share the int path, while long, short and byte each keep their own.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 != null) return ifInt.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 != null) return ifShort.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 != null) return ifByte.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				// Integer vectors convert to their exact class, so ifVec4i receives an
				// IHudSupplier<Vector4i>.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return ifVec4i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return ifVec3i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return ifVec2i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	//utility for mono-parameter ints
	public static IHudFunctionFactory getIntegerNoShort(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		// Whole-number builder with only long and int scalar callbacks. Char, short and byte all
		// widen into ifInt, while integer vectors keep plain and IgnoreNull callbacks for each
		// size.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Same WHOLE_NUMBERS gate as getInteger; only the routing of the narrow scalar kinds
			// differs.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 != null) return ifLong.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// For example, a short argument is converted by asIntSupplier and handled by
				// ifInt, so no callback here ever receives a short or byte supplier.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 != null) return ifInt.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
			}
			else
			{
				// The flag only selects among the vector callbacks. It is read once and defaults
				// to false.
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
					else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
					else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 != null) return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
					else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	//utility for mono-parameter ints
	public static IHudFunctionFactory getIntegerNoShort(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		// Same scalar widening as the overload above, with a single callback per integer vector
		// size.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// The set check keeps floating arguments out before any conversion is attempted.
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 != null) return ifLong.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				// Int, char, short and byte all reach ifInt through asIntSupplier.
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 != null) return ifInt.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				// Vector branches are tested at four, three, then two components.
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return ifVec4i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return ifVec3i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return ifVec2i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	//utility for mono-parameter vectors
	public static IHudFunctionFactory getVector(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		// Factory for vector-only functions gated by HUDSuppliers.ALL_VECTORS. Each of the nine
		// vector kinds (double, float and int at two, three and four components) has a plain and
		// an IgnoreNull callback and keeps its own element type.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// An argument that ALL_VECTORS leaves out fails here, before ignore_null is even read.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read once for every branch, since every branch here handles a vector; it defaults to
			// false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Tests run from four components down to two and, within a size, double, float, int.
			// No kind is converted to another.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	//utility for mono-parameter vectors
	public static IHudFunctionFactory getVector(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		// Vector-only factory with one callback per vector kind and no ignore_null handling.
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Same ALL_VECTORS gate as the IgnoreNull overload above.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Each branch converts with the accessor for its own class; for example, a Vector2f
			// argument reaches ifVec2f as an IHudSupplier<Vector2f>.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 != null) return ifVec4d.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 != null) return ifVec4f.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return ifVec4i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 != null) return ifVec3d.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 != null) return ifVec3f.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return ifVec3i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 != null) return ifVec2d.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 != null) return ifVec2f.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return ifVec2i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Selects the correct 1-to-1 vector function based on the input vector type
	 *
	 * @param name the name of the function
	 */
	public static IHudFunctionFactory getVectorFloat(String name, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		// Factory for vector functions that have callbacks only for double and float element
		// types. Integer vectors are still accepted but converted to double vectors, so a function
		// defined on floating vectors also serves integer ones. Each kind has a plain and an
		// IgnoreNull callback.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// The gate is the full ALL_VECTORS set, because integer vectors have to pass it before
			// they can be converted.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read before branching, because every branch chooses between a plain and an
			// IgnoreNull callback; it defaults to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// integer vectors are handled by the double variants
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				// For a Vector4i argument this calls asVec4dSupplier, so the chosen double
				// callback receives an IHudSupplier<Vector4d>.
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				// Float vectors keep their own type and are not promoted to double.
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				// Three-component double and integer vectors share the double path, as the
				// four-component ones do above.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
			}
			else if(TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				// The two-component case follows the same pattern: Vector2i arrives through
				// asVec2dSupplier.
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	/**
	 * Selects the correct 1-to-1 vector function based on the input vector type
	 *
	 * @param name the name of the function
	 */
	public static IHudFunctionFactory getVectorFloat(String name, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
	{
		// Same integer-to-double merging as the overload above, with one callback per floating
		// vector kind. ignore_null is not read.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Only ALL_VECTORS members go on. A member that is none of the tested kinds reaches
			// the final throw.
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// integer vectors are handled by the double variants
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				// The conversion goes to the double vector type even when the argument's class is
				// the integer one.
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1);
			}
			else if(TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	/**
	 * Selects the correct 1-to-1 vector function based on the input vector type
	 *
	 * @param name the name of the function
	 */
	public static IHudFunctionFactory getVectorInteger(String name, 
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		// Factory for vector functions defined only on integer vectors, gated by
		// HUDSuppliers.WHOLE_VECTORS. Floating vectors are not converted, and each size has plain
		// and IgnoreNull callbacks.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Using WHOLE_VECTORS rather than ALL_VECTORS is what keeps double and float vectors
			// out.
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Defaults to false; the same flag value applies whichever vector size matches.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
			}
			else if(TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	/**
	 * Selects the correct 1-to-1 vector function based on the input vector type
	 *
	 * @param name the name of the function
	 */
	public static IHudFunctionFactory getVectorInteger(String name, 
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		// Integer-vector-only factory with one callback per size and no ignore_null handling.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// Rejects anything outside WHOLE_VECTORS before conversion.
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1);
			}
			else if(TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	/**
	 * Selects the correct 1-to-1 vector function based on the input vector type
	 *
	 * @param name the name of the function
	 */
	public static IHudFunctionFactory getVector3(String name, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		// Factory whose branches cover four- and three-component vectors of double, float and int,
		// each with plain and IgnoreNull callbacks. Which of these classes can reach a branch is
		// decided by HUDSuppliers.VECTOR_3S, and two-component vectors have no branch.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// An argument outside VECTOR_3S fails here. A member of the set that matches none of
			// the six tests reaches the final throw.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			// Read once before branching; it defaults to false.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// Four-component kinds are tested first, and each is converted to its own class with
			// no merging across element types.
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				// The three-component kinds follow in the same double, float, int order.
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
			}
			else if(TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	/**
	 * Selects the correct 1-to-1 vector function based on the input vector type
	 *
	 * @param name the name of the function
	 */
	public static IHudFunctionFactory getVector3(String name, 
			IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		// Same four- and three-component routing as the overload above, with a single callback per
		// kind.
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			// The gate is the same VECTOR_3S set used by the IgnoreNull overload.
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1);
			}
			else if(TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}



	// Floating form of getVector3. Four- and three-component integer vectors are converted to
	// their double counterparts, so only double and float callbacks exist, each with an IgnoreNull
	// variant.
	public static IHudFunctionFactory getVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			// In this nested form, the argument-count failure is the last else and the VECTOR_3S
			// failure is the one inside it.
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// The argument must be in VECTOR_3S before ignore_null is read or any conversion
				// is attempted.
				if (HUDSuppliers.VECTOR_3S.contains(type)) {
					// Fixed for this application of the factory; it defaults to false.
					final boolean ignoreNull = el.getBoolean("ignore_null", false);
					// A Vector4i argument is converted with asVec4dSupplier here and handled by
					// the double callbacks.
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
						// Vector3i is merged into the double path in the same way through
						// asVec3dSupplier.
						final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					}
					else if (TypedSupplier.isVec3f(type)) {
						final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Same integer-to-double merging for four- and three-component vectors, with one callback per
	// floating kind.
	public static IHudFunctionFactory getVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Same VECTOR_3S gate as the overload above.
				if (HUDSuppliers.VECTOR_3S.contains(type)) {
					// Int and double four-vectors share ifVec4d; the three-component case below
					// does the same with ifVec3d.
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
						if (sup1 != null) return ifVec3d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					}
					else if (TypedSupplier.isVec3f(type)) {
						final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
						if (sup1 != null) return ifVec3f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Integer-only form of getVector3, gated by HUDSuppliers.WHOLE_VECTOR_3S. It has branches for
	// four- and three-component integer vectors, each with an IgnoreNull variant.
	public static IHudFunctionFactory getVector3Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Floating vectors are rejected here unless WHOLE_VECTOR_3S admits them, and even
				// then they reach the inner throw because no floating branch exists.
				if (HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) {
					// Defaults to false and chooses between the paired callbacks for either size.
					final boolean ignoreNull = el.getBoolean("ignore_null", false);
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else if (TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Integer four- and three-component routing with one callback per size; ignore_null is not
	// read.
	public static IHudFunctionFactory getVector3Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Only classes in WHOLE_VECTOR_3S reach the two branches below.
				if (HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) {
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else if (TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 != null) return ifVec3i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Factory for functions on four-component vectors, gated by HUDSuppliers.VEC4S. The double,
	// float and int branches each keep their own element type and each has an IgnoreNull variant.
	public static IHudFunctionFactory getVec4(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// The VEC4S check comes before ignore_null is read, so a rejected argument never
				// consults the flag.
				if (HUDSuppliers.VEC4S.contains(type)) {
					// Defaults to false when the element does not set ignore_null.
					final boolean ignoreNull = el.getBoolean("ignore_null", false);

					// Double, float and int are tested in that order, and none is converted to
					// another.
					if (TypedSupplier.isVec4d(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Four-component vector factory with a single callback per element type.
	public static IHudFunctionFactory getVec4(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Same VEC4S gate as the IgnoreNull overload above.
				if (HUDSuppliers.VEC4S.contains(type)) {
					if (TypedSupplier.isVec4d(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Four-component factory with only double and float callbacks. An integer four-vector is
	// converted to a double one and so shares the double callbacks.
	public static IHudFunctionFactory getVec4Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// The gate is VEC4S rather than a floating-only set, so integer four-vectors can
				// pass and be converted.
				if (HUDSuppliers.VEC4S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);

					// For a Vector4i argument this branch calls asVec4dSupplier, and the chosen
					// double callback receives an IHudSupplier<Vector4d>.
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Same integer-to-double merging as the overload above, without IgnoreNull variants.
	public static IHudFunctionFactory getVec4Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VEC4S.contains(type)) {
					// Both Vector4d and Vector4i reach ifVec4d through asVec4dSupplier.
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Factory for functions on integer four-vectors only, gated by HUDSuppliers.WHOLE_VEC4S, with
	// a plain and an IgnoreNull callback.
	public static IHudFunctionFactory getVec4Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Other vector kinds fail at this set check, or at the inner throw if the set
				// admits a class that is not an integer four-vector.
				if (HUDSuppliers.WHOLE_VEC4S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);

					// This is the single branch, so the flag alone decides between the two
					// callbacks.
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}


	// Integer four-vector factory with one callback and no ignore_null handling.
	public static IHudFunctionFactory getVec4Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				// Same WHOLE_VEC4S gate as the IgnoreNull overload above.
				if (HUDSuppliers.WHOLE_VEC4S.contains(type)) {
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}



    // Factory for three-component vectors gated by HUDSuppliers.VEC3S. Its double, float and int
    // branches keep their own element type, and each chooses between a plain and an IgnoreNull
    // callback.
    public static IHudFunctionFactory getVec3(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // Unlike getVector3, this gate uses VEC3S, and no four-component branch follows.
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Defaults to false and is read once for whichever of the three branches matches.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec3d(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
            }
            // Reached only by a VEC3S member that is none of the three tested kinds.
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Three-component vector factory with one callback per element type.
    public static IHudFunctionFactory getVec3(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // Same VEC3S gate as the overload above.
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec3d(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1);
            }
            // The final throw covers any VEC3S member that none of the three branches accepted.
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Three-component factory with only double and float callbacks; integer three-vectors are
    // converted to double ones.
    public static IHudFunctionFactory getVec3Float(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // VEC3S lets the integer kind through here so it can be merged into the double path.
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // For example, a Vector3i argument is converted by asVec3dSupplier and passed to
            // ifVec3d or ifVec3dIgnoreNull, depending on the flag.
            if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Same integer-to-double merging for three-component vectors, without IgnoreNull variants.
    public static IHudFunctionFactory getVec3Float(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Int and double three-vectors both reach ifVec3d.
            if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Factory for integer three-vectors only, gated by HUDSuppliers.WHOLE_VEC3S, with plain and
    // IgnoreNull callbacks.
    public static IHudFunctionFactory getVec3Integer(String name, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // Floating three-vectors are kept out by this set rather than converted.
            if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
            }
            // Any WHOLE_VEC3S member that is not an integer three-vector ends here.
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Integer three-vector factory with a single callback.
    public static IHudFunctionFactory getVec3Integer(String name, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // The only branch; after the set check, a failed conversion and the final throw are
            // the remaining ways an argument can be rejected.
            if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Factory for two-component vectors gated by HUDSuppliers.VEC2S. Its double, float and int
    // branches keep their element type, and each has plain and IgnoreNull callbacks.
    public static IHudFunctionFactory getVec2(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // The VEC2S check runs before the flag is read.
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Defaults to false and applies to whichever of the three branches matches.
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec2d(type))
            {
                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
            }
            else if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
            }
            // Reached only by a VEC2S member that none of the three branches matched.
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Two-component vector factory with one callback per element type.
    public static IHudFunctionFactory getVec2(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // Same VEC2S gate as the overload above.
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec2d(type))
            {
                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                return ifVec2d.apply(sup1);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                return ifVec2f.apply(sup1);
            }
            else if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                return ifVec2i.apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Two-component factory with only double and float callbacks; integer two-vectors are
    // converted to double ones.
    public static IHudFunctionFactory getVec2Float(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // A Vector2i argument is converted by asVec2dSupplier and treated as a double vector
            // from here on.
            if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Same integer-to-double merging for two-component vectors, with one callback per floating
    // kind.
    public static IHudFunctionFactory getVec2Float(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // Int and double two-vectors share ifVec2d.
            if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                return ifVec2d.apply(sup1);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                return ifVec2f.apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Factory for integer two-vectors only, gated by HUDSuppliers.WHOLE_VEC2S, with plain and
    // IgnoreNull callbacks.
    public static IHudFunctionFactory getVec2Integer(String name, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            // Floating two-vectors are rejected here rather than converted.
            if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    // Integer two-vector factory with a single callback.
    public static IHudFunctionFactory getVec2Integer(String name, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // The single branch; a conversion failure gets the usual message naming
            // IHudSupplier<Vector2i>.
            if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                return ifVec2i.apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    /**
     * @return a single boolean argument function factory whose result is the
     *         boolean supplier produced by the given function, wrapped in a
     *         TypedSupplier.
     */
    public static IHudFunctionFactory predicateBoolean(String name, IHudFunction<IHudBooleanSupplier, IHudBooleanSupplier> function)
    {
        // The callback's boolean supplier is passed through the TypedSupplier constructor. Callers
        // therefore write a plain boolean-to-boolean transform, and getBoolean still performs the
        // argument-count and type checks.
        return getBoolean(name, function.andThen(TypedSupplier::new));
    }

	/*
	 * Builds HUD function factories for single-argument predicates over vectors
	 * and binary math over primitives and integer vectors.
	 */

	public static IHudFunctionFactory predicateVector3(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		// Each boolean-returning predicate is composed with the TypedSupplier constructor so it
		// fits getVector3's callback type. Whatever the argument's vector kind, every branch then
		// returns a TypedSupplier built from a boolean supplier, and getVector3 does the gating
		// and the ignore_null choice.
		return getVector3(name, ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new), ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new), ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Predicate builder for the kinds getVector3 routes, with one predicate per vector kind and no
	// IgnoreNull variants.
	public static IHudFunctionFactory predicateVector3(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		// Each of the six predicates is wrapped the same way; the delegate picks one by the
		// argument's class alone.
		return getVector3(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4i.andThen(TypedSupplier::new), ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new));
	}


	// Predicate builder for four- and three-component floating vectors, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVector3Float(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull)
	{
		// Delegates to getVector3Float, so an integer four- or three-vector is converted to double
		// and tested by the double predicate.
		return getVector3Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new), ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
	}


	// Floating four- and three-component predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVector3Float(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f)
	{
		// Integer vectors still reach the double predicates through getVector3Float's conversion.
		return getVector3Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new));
	}


	// Predicate builder for integer four- and three-component vectors, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVector3Integer(
			String name,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		// Delegates to getVector3Integer, so only classes admitted by WHOLE_VECTOR_3S reach these
		// predicates.
		return getVector3Integer(name, ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Integer four- and three-component predicates, one per size.
	public static IHudFunctionFactory predicateVector3Integer(
			String name,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		// Both predicates are wrapped into TypedSupplier-returning callbacks for
		// getVector3Integer.
		return getVector3Integer(name, ifVec4i.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new));
	}


	// Four-component predicate builder for double, float and int, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVec4(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull)
	{
		// getVec4 chooses among the six wrapped predicates by element type and the ignore_null
		// flag.
		return getVec4(name, ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new), ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Four-component predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVec4(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i)
	{
		// Each predicate's boolean supplier is wrapped into a TypedSupplier before getVec4 sees
		// it.
		return getVec4(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4i.andThen(TypedSupplier::new));
	}


	// Four-component floating predicate builder, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVec4Float(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull)
	{
		// Delegates to getVec4Float, so an integer four-vector is tested by the double predicate
		// after conversion.
		return getVec4Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new));
	}


	// Four-component floating predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVec4Float(
			String name,
			IHudFunction<IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f)
	{
		// Same integer-to-double merging, without ignore_null handling.
		return getVec4Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new));
	}


	// Integer four-vector predicate pair.
	public static IHudFunctionFactory predicateVec4Integer(
			String name,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull)
	{
		// getVec4Integer chooses between the two predicates by ignore_null.
		return getVec4Integer(name, ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Single predicate for integer four-vectors.
	public static IHudFunctionFactory predicateVec4Integer(
			String name,
			IHudFunction<IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i)
	{
		// Wrapped into a TypedSupplier-returning callback for getVec4Integer.
		return getVec4Integer(name, ifVec4i.andThen(TypedSupplier::new));
	}


	// Three-component predicate builder for each element type, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVec3(
			String name,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		// getVec3 chooses among the six wrapped predicates.
		return getVec3(name, ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Three-component predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVec3(
			String name,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		// One wrapped predicate per three-component element type.
		return getVec3(name, ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new));
	}


	// Three-component floating predicate builder, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVec3Float(
			String name,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull)
	{
		// Integer three-vectors reach the double predicates after getVec3Float converts them.
		return getVec3Float(name, ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
	}


	// Three-component floating predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVec3Float(
			String name,
			IHudFunction<IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f)
	{
		// Same merging as above, without the ignore_null split.
		return getVec3Float(name, ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new));
	}


	// Integer three-vector predicate pair.
	public static IHudFunctionFactory predicateVec3Integer(
			String name,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		// Chosen between by ignore_null inside getVec3Integer.
		return getVec3Integer(name, ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Single predicate for integer three-vectors.
	public static IHudFunctionFactory predicateVec3Integer(
			String name,
			IHudFunction<IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		// Wrapped for getVec3Integer, which admits only WHOLE_VEC3S members.
		return getVec3Integer(name, ifVec3i.andThen(TypedSupplier::new));
	}


	// Two-component predicate builder for each element type, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVec2(
			String name,
			IHudFunction<IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudFunction<IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		// getVec2 chooses among the six wrapped predicates.
		return getVec2(name, ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new), ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Two-component predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVec2(
			String name,
			IHudFunction<IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		// One wrapped predicate per two-component element type.
		return getVec2(name, ifVec2d.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2i.andThen(TypedSupplier::new));
	}


	// Two-component floating predicate builder, with IgnoreNull variants.
	public static IHudFunctionFactory predicateVec2Float(
			String name,
			IHudFunction<IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudFunction<IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull)
	{
		// Integer two-vectors are converted to double in getVec2Float and tested by the double
		// predicates.
		return getVec2Float(name, ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new));
	}


	// Two-component floating predicates without IgnoreNull variants.
	public static IHudFunctionFactory predicateVec2Float(
			String name,
			IHudFunction<IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudFunction<IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f)
	{
		// Same merging, with one predicate per floating kind.
		return getVec2Float(name, ifVec2d.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new));
	}


	// Integer two-vector predicate pair.
	public static IHudFunctionFactory predicateVec2Integer(
			String name,
			IHudFunction<IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudFunction<IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		// Chosen between by ignore_null inside getVec2Integer.
		return getVec2Integer(name, ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
	}


	// Single predicate for integer two-vectors.
	public static IHudFunctionFactory predicateVec2Integer(
			String name,
			IHudFunction<IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		// Wrapped for getVec2Integer, which admits only WHOLE_VEC2S members.
		return getVec2Integer(name, ifVec2i.andThen(TypedSupplier::new));
	}


	// Builds a binary-value function from same-type transforms. Long, int, short, byte and boolean
	// callbacks each return a supplier of their own kind, as do the integer-vector callbacks and
	// their IgnoreNull variants. getBinary routes a char argument into ifInt, so its result is an
	// int supplier.
	public static IHudFunctionFactory mathBinary(
			String name,
			IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudFunction<IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudFunction<IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudFunction<IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		// Scalar results pick a TypedSupplier constructor by their supplier interface. Vector
		// results pass an explicit class token because an IHudSupplier<Vector4i> does not carry
		// Vector4i at runtime, and the type field is what every builder here dispatches on.
		return getBinary(name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
				ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
				ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)),
				ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
	}


	// Same binary-value builder without the IgnoreNull vector variants.
	public static IHudFunctionFactory mathBinary(
			String name,
			IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudFunction<IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudFunction<IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudFunction<IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		// Scalar results are wrapped by constructor overload, vector results with their class
		// token.
		return getBinary(name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
	}


    // Builds a numeric function from same-type transforms for double, float, long and int, plus
    // every vector kind with IgnoreNull variants. getNumberNoShort widens a char, short or byte
    // argument to int, so such an argument produces an int result.
    public static IHudFunctionFactory mathNumberNoShort(String name, IHudFunction<IHudDoubleSupplier, IHudDoubleSupplier> ifDouble, IHudFunction<IHudFloatSupplier, IHudFloatSupplier> ifFloat, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong,
            IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // Each vector wrapper records the exact vector class in the TypedSupplier. A Vector3f
        // transform therefore yields a result whose type is Vector3f, for both the plain and the
        // IgnoreNull path.
        return getNumberNoShort(name, ifDouble.andThen(TypedSupplier::new), ifFloat.andThen(TypedSupplier::new),
                ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new),
                ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<Vector2d>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<Vector2f>(Vector2f.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }


    // Builds a floating function from double, float and floating-vector transforms. getFloat
    // converts integer scalars and integer vectors before they reach these transforms, so an int
    // argument yields a double result and a short argument a float one.
    public static IHudFunctionFactory mathFloat(String name, IHudFunction<IHudDoubleSupplier, IHudDoubleSupplier> ifDouble, IHudFunction<IHudFloatSupplier, IHudFloatSupplier> ifFloat, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
    {
        // The wrappers mirror the callback list one to one, each IgnoreNull transform paired with
        // the same class token as its plain partner.
        return getFloat(name, ifDouble.andThen(TypedSupplier::new), ifFloat.andThen(TypedSupplier::new),
                ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<Vector2d>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<Vector2f>(Vector2f.class, v)));
    }



    // Builds a whole-number function from long, int, short and byte transforms and one transform
    // per integer vector size; char arguments use the int transform through getInteger.
    public static IHudFunctionFactory mathInteger(String name, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudShortSupplier, IHudShortSupplier> ifShort, IHudFunction<IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // Narrow types keep their own result kind here: a byte argument yields a byte supplier
        // wrapped in a TypedSupplier.
        return getInteger(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }


    // Whole-number builder with only long and int scalar transforms. getIntegerNoShort widens
    // char, short and byte arguments, so they produce int results, and integer vectors have plain
    // and IgnoreNull transforms.
    public static IHudFunctionFactory mathIntegerNoShort(String name, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // Vector results carry their class token explicitly; scalar ones get their type from the
        // constructor chosen for their supplier interface.
        return getIntegerNoShort(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
                ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)),
                ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }


    // Same widening, with one transform per integer vector size.
    public static IHudFunctionFactory mathIntegerNoShort(String name, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // Wrapped for getIntegerNoShort, which gates on WHOLE_NUMBERS.
        return getIntegerNoShort(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }


    // Builds a vector-only function from same-type transforms for all nine vector kinds, with
    // IgnoreNull variants. The ALL_VECTORS gate and the selection are left to getVector.
    public static IHudFunctionFactory mathVector(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // Every result keeps its argument's element type, since getVector never converts between
        // vector kinds.
        return getVector(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<Vector2d>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<Vector2f>(Vector2f.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }


    // Vector-only builder with one transform per kind and no ignore_null selection.
    public static IHudFunctionFactory mathVector(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // Each transform is wrapped with the class token that matches its own vector type.
        return getVector(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }


    // Builds a floating-vector function. getVectorFloat converts integer vectors to double before
    // the transform runs, so a Vector2i argument yields a Vector2d result.
    public static IHudFunctionFactory mathVectorFloat(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
    {
        // Only double and float class tokens appear, because no integer-vector result can come out
        // of this builder.
        return getVectorFloat(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<Vector2d>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<Vector2f>(Vector2f.class, v)));
    }


    // Same merging, with one transform per floating kind.
    public static IHudFunctionFactory mathVectorFloat(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f)
    {
        // Wrapped for getVectorFloat without IgnoreNull variants.
        return getVectorFloat(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)));
    }


    // Builds an integer-vector function with plain and IgnoreNull transforms for each size.
    // Floating vectors are rejected by getVectorInteger's WHOLE_VECTORS gate.
    public static IHudFunctionFactory mathVectorInteger(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        // Results keep their integer vector class; nothing is converted in this path.
        return getVectorInteger(name, ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }


    // Integer-vector builder with one transform per size.
    public static IHudFunctionFactory mathVectorInteger(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        // Each transform is wrapped with its own integer vector class.
        return getVectorInteger(name, ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }


    // Builds a function over the four- and three-component kinds that getVector3 routes. Each
    // result keeps its argument's vector class.
    public static IHudFunctionFactory mathVector3(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
    {
        // Twelve wrappers, one per callback, each with the class token matching that callback's
        // vector type.
        return getVector3(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)));
    }


    // Same four- and three-component builder without IgnoreNull variants.
    public static IHudFunctionFactory mathVector3(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
    {
        // Wrapped for getVector3, which chooses by the argument's class alone.
        return getVector3(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)));
    }


    // Floating form for four- and three-component vectors. Integer ones are converted to double
    // before the transform runs, so their results are double vectors.
    public static IHudFunctionFactory mathVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull)
    {
        // Only double and float tokens are used, because integer arguments have already been
        // converted by getVector3Float.
        return getVector3Float(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)));
    }

	// Overloads that wrap vector functions of each size and element type in typed suppliers to build HUD function factories.

	public static IHudFunctionFactory mathVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f)
	{
		// Four- and three-component floating transforms without IgnoreNull variants, each wrapped
		// with its class token for getVector3Float.
		return getVector3Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// Integer four- and three-vector transforms with IgnoreNull variants, delegated to
	// getVector3Integer.
	public static IHudFunctionFactory mathVector3Integer(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVector3Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Integer four- and three-vector transforms, one per size.
	public static IHudFunctionFactory mathVector3Integer(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVector3Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Four-component transforms for double, float and int, with IgnoreNull variants; each result
	// keeps its argument's class.
	public static IHudFunctionFactory mathVec4(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull)
	{
		return getVec4(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// Four-component transforms without IgnoreNull variants.
	public static IHudFunctionFactory mathVec4(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i)
	{
		return getVec4(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// Four-component floating transforms. An integer four-vector is converted first and yields a
	// Vector4d result.
	public static IHudFunctionFactory mathVec4Float(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull)
	{
		return getVec4Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}


	// Same as above, without IgnoreNull variants.
	public static IHudFunctionFactory mathVec4Float(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f)
	{
		return getVec4Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}


	// Integer four-vector transform pair, chosen by ignore_null in getVec4Integer.
	public static IHudFunctionFactory mathVec4Integer(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull)
	{
		return getVec4Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// Single integer four-vector transform.
	public static IHudFunctionFactory mathVec4Integer(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i)
	{
		return getVec4Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	// Three-component transforms for each element type, with IgnoreNull variants.
	public static IHudFunctionFactory mathVec3(String name, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVec3(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Three-component transforms without IgnoreNull variants.
	public static IHudFunctionFactory mathVec3(String name, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVec3(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Three-component floating transforms. An integer three-vector yields a Vector3d result after
	// conversion.
	public static IHudFunctionFactory mathVec3Float(String name, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull)
	{
		return getVec3Float(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// Same as above, without IgnoreNull variants.
	public static IHudFunctionFactory mathVec3Float(String name, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f)
	{
		return getVec3Float(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	// Integer three-vector transform pair, chosen by ignore_null in getVec3Integer.
	public static IHudFunctionFactory mathVec3Integer(String name, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVec3Integer(name, ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Single integer three-vector transform.
	public static IHudFunctionFactory mathVec3Integer(String name, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVec3Integer(name, ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	// Two-component transforms for each element type, with IgnoreNull variants.
	public static IHudFunctionFactory mathVec2(String name, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getVec2(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	// Two-component transforms without IgnoreNull variants.
	public static IHudFunctionFactory mathVec2(String name, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getVec2(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	// Two-component floating transforms. An integer two-vector yields a Vector2d result after
	// conversion.
	public static IHudFunctionFactory mathVec2Float(String name, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
	{
		return getVec2Float(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	// Same as above, without IgnoreNull variants.
	public static IHudFunctionFactory mathVec2Float(String name, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f)
	{
		return getVec2Float(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	// Integer two-vector transform pair, chosen by ignore_null in getVec2Integer.
	public static IHudFunctionFactory mathVec2Integer(String name, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getVec2Integer(name, ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	// Single integer two-vector transform.
	public static IHudFunctionFactory mathVec2Integer(String name, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getVec2Integer(name, ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}
}

