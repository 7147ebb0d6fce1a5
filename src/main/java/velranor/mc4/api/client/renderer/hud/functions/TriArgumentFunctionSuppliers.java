package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudQuadFunction;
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


public class TriArgumentFunctionSuppliers {
    /**
     * Factory for boolean functions that take three arguments, parsing and checking each argument.
     */
    public static IHudFunctionFactory getBoolean(String name, IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> function) {
        return el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            if (!supplier1.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier1 + " is not a boolean");
            IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            if (!supplier2.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier2 + " is not a boolean");
            IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
            if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            if (!supplier3.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier3 + " is not a boolean");
            IHudBooleanSupplier sup3 = supplier3.asBooleanSupplier();
            if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a BooleanSupplier");
            return function.apply(sup1, sup2, sup3);
        };
    }


	// Picks a common value type for the three parsed arguments and dispatches to the matching typed factory.
	public static IHudFunctionFactory getFull(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
			IHudTriFunction<IHudCharSupplier, IHudCharSupplier, IHudCharSupplier, TypedSupplier> ifChar,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte,
			IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, TypedSupplier> ifObject,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, TypedSupplier> ifObjectIgnoreNull
			)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> type3 = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type3 == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
			type = type3;
			if (TypedSupplier.isDouble(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				IHudLongSupplier sup3 = supplier3.asLongSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isInt(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				IHudIntSupplier sup3 = supplier3.asIntSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isChar(type))
			{
				IHudCharSupplier sup1 = supplier1.asCharSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a CharSupplier");
				IHudCharSupplier sup2 = supplier2.asCharSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a CharSupplier");
				IHudCharSupplier sup3 = supplier3.asCharSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a CharSupplier");
				return ifChar.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				IHudShortSupplier sup3 = supplier3.asShortSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				IHudByteSupplier sup3 = supplier3.asByteSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isBoolean(type))
			{
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
				IHudBooleanSupplier sup3 = supplier3.asBooleanSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1, sup2, sup3);
			}
			else
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4d(type))
				{
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3d(type))
				{
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2d(type))
				{
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2f(type))
				{
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
				}
				else
				{
					IHudSupplier<?> sup1 = supplier1.asSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<?>");
					IHudSupplier<?> sup2 = supplier2.asSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<?>");
					IHudSupplier<?> sup3 = supplier3.asSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<?>");
					return (ignoreNull ? ifObjectIgnoreNull : ifObject).apply(type, sup1, sup2, sup3);
				}
			}
		};
	}

	/*
	 * Builds function factories for three-argument HUD functions: each factory parses three child elements,
	 * finds a type they can all share, and hands converted suppliers to the matching typed handler.
	 */

    public static IHudFunctionFactory getFull(String name, 
            IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
            IHudTriFunction<IHudFloatSupplier , IHudFloatSupplier , IHudFloatSupplier , TypedSupplier> ifFloat,
            IHudTriFunction<IHudLongSupplier  , IHudLongSupplier  , IHudLongSupplier  , TypedSupplier> ifLong,
            IHudTriFunction<IHudIntSupplier   , IHudIntSupplier   , IHudIntSupplier   , TypedSupplier> ifInt,
            IHudTriFunction<IHudCharSupplier  , IHudCharSupplier  , IHudCharSupplier  , TypedSupplier> ifChar,
            IHudTriFunction<IHudShortSupplier , IHudShortSupplier , IHudShortSupplier , TypedSupplier> ifShort,
            IHudTriFunction<IHudByteSupplier  , IHudByteSupplier  , IHudByteSupplier  , TypedSupplier> ifByte,
            IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean,
            IHudTriFunction<IHudSupplier<Vector4d >, IHudSupplier<Vector4d >, IHudSupplier<Vector4d >, TypedSupplier>    ifVec4d,
            IHudTriFunction<IHudSupplier<Vector4f >, IHudSupplier<Vector4f >, IHudSupplier<Vector4f >, TypedSupplier>    ifVec4f,
            IHudTriFunction<IHudSupplier<Vector4i >, IHudSupplier<Vector4i >, IHudSupplier<Vector4i >, TypedSupplier>    ifVec4i,
            IHudTriFunction<IHudSupplier<Vector3d >, IHudSupplier<Vector3d >, IHudSupplier<Vector3d >, TypedSupplier>    ifVec3d,
            IHudTriFunction<IHudSupplier<Vector3f >, IHudSupplier<Vector3f >, IHudSupplier<Vector3f >, TypedSupplier>    ifVec3f,
            IHudTriFunction<IHudSupplier<Vector3i >, IHudSupplier<Vector3i >, IHudSupplier<Vector3i >, TypedSupplier>    ifVec3i,
            IHudTriFunction<IHudSupplier<Vector2d >, IHudSupplier<Vector2d >, IHudSupplier<Vector2d >, TypedSupplier>    ifVec2d,
            IHudTriFunction<IHudSupplier<Vector2f >, IHudSupplier<Vector2f >, IHudSupplier<Vector2f >, TypedSupplier>    ifVec2f,
            IHudTriFunction<IHudSupplier<Vector2i >, IHudSupplier<Vector2i >, IHudSupplier<Vector2i >, TypedSupplier>    ifVec2i,
            IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, TypedSupplier> ifObject
            ) {
        return el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> pairType = type;
            type = HUDSuppliers.compatibleType(pairType, supplier3.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + pairType + " and " + supplier3.type + " are not compatible");
            if (TypedSupplier.isDouble(type)) {
                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
                IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
                return ifDouble.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isFloat(type)) {
                IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
                IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
                return ifFloat.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isLong(type)) {
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                IHudLongSupplier sup3 = supplier3.asLongSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isInt(type)) {
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                IHudIntSupplier sup3 = supplier3.asIntSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isChar(type)) {
                IHudCharSupplier sup1 = supplier1.asCharSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a CharSupplier");
                IHudCharSupplier sup2 = supplier2.asCharSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a CharSupplier");
                IHudCharSupplier sup3 = supplier3.asCharSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a CharSupplier");
                return ifChar.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isShort(type)) {
                IHudShortSupplier sup1 = supplier1.asShortSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
                IHudShortSupplier sup2 = supplier2.asShortSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
                IHudShortSupplier sup3 = supplier3.asShortSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
                return ifShort.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isByte(type)) {
                IHudByteSupplier sup1 = supplier1.asByteSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
                IHudByteSupplier sup2 = supplier2.asByteSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
                IHudByteSupplier sup3 = supplier3.asByteSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
                return ifByte.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isBoolean(type)) {
                IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
                IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
                IHudBooleanSupplier sup3 = supplier3.asBooleanSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a BooleanSupplier");
                return ifBoolean.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec4d(type)) {
                IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
                return ifVec4d.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec4f(type)) {
                IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
                return ifVec4f.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec4i(type)) {
                IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
                return ifVec4i.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec3d(type)) {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec3f(type)) {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec3i(type)) {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec2d(type)) {
                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
                IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
                return ifVec2d.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec2f(type)) {
                IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
                IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
                return ifVec2f.apply(sup1, sup2, sup3);
            } else if (TypedSupplier.isVec2i(type)) {
                IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
                return ifVec2i.apply(sup1, sup2, sup3);
            } else {
                IHudSupplier<?> sup1 = supplier1.asSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<?>");
                IHudSupplier<?> sup2 = supplier2.asSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<?>");
                IHudSupplier<?> sup3 = supplier3.asSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<?>");
                return ifObject.apply(type, sup1, sup2, sup3);
            }
        };
    }


	public static IHudFunctionFactory getBinary(String name, IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> pairType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + pairType + " and " + supplier3.type + "are not compatible");
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				IHudLongSupplier sup3 = supplier3.asLongSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				IHudIntSupplier sup3 = supplier3.asIntSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				IHudShortSupplier sup3 = supplier3.asShortSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				IHudByteSupplier sup3 = supplier3.asByteSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isBoolean(type))
			{
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
				IHudBooleanSupplier sup3 = supplier3.asBooleanSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1, sup2, sup3);
			}
			else
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}


	public static IHudFunctionFactory getBinary(String name, IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> ifBoolean, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> pairType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + pairType + " and " + supplier3.type + "are not compatible");
			if (!HUDSuppliers.BINARY_VALUES.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				IHudLongSupplier sup3 = supplier3.asLongSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				IHudIntSupplier sup3 = supplier3.asIntSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				IHudShortSupplier sup3 = supplier3.asShortSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				IHudByteSupplier sup3 = supplier3.asByteSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isBoolean(type))
			{
				IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
				IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
				IHudBooleanSupplier sup3 = supplier3.asBooleanSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a BooleanSupplier");
				return ifBoolean.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	/**
	 * Builds the factory for HUD functions that take three numeric or vector arguments, picking the
	 * supplier variant that matches the common type of the arguments.
	 */
	public static IHudFunctionFactory getNumber(String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
			type = combinedType;
			if (HUDSuppliers.ALL_NUMBERS.contains(type))
			{
				if (TypedSupplier.isDouble(type))
				{
					IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
					IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
					IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
					return ifDouble.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isFloat(type))
				{
					IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
					IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
					IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
					return ifFloat.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isLong(type))
				{
					IHudLongSupplier sup1 = supplier1.asLongSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
					IHudLongSupplier sup2 = supplier2.asLongSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
					IHudLongSupplier sup3 = supplier3.asLongSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
					return ifLong.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
				{
					IHudIntSupplier sup1 = supplier1.asIntSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
					IHudIntSupplier sup2 = supplier2.asIntSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
					IHudIntSupplier sup3 = supplier3.asIntSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
					return ifInt.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isShort(type))
				{
					IHudShortSupplier sup1 = supplier1.asShortSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
					IHudShortSupplier sup2 = supplier2.asShortSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
					IHudShortSupplier sup3 = supplier3.asShortSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
					return ifShort.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isByte(type))
				{
					IHudByteSupplier sup1 = supplier1.asByteSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
					IHudByteSupplier sup2 = supplier2.asByteSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
					IHudByteSupplier sup3 = supplier3.asByteSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
					return ifByte.apply(sup1, sup2, sup3);
				}
				else
				{
					boolean ignoreNull = el.getBoolean("ignore_null", false);
					if (TypedSupplier.isVec4d(type))
					{
						IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
						IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
						IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
						return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec4f(type))
					{
						IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
						IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
						IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
						return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec4i(type))
					{
						IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
						IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
						IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
						return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec3d(type))
					{
						IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
						IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
						IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
						return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec3f(type))
					{
						IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
						IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
						IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
						return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec3i(type))
					{
						IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
						IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
						IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
						return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec2d(type))
					{
						IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
						IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
						IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
						return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec2f(type))
					{
						IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
						IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
						IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
						return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
					}
					else if (TypedSupplier.isVec2i(type))
					{
						IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
						IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
						IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
						if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
						return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	/**
	 * Builds the factory for a three-argument numeric HUD function, choosing the supplier variant
	 * that matches the compatible type of its arguments.
	 */
	public static IHudFunctionFactory getNumber(String name, IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble, IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat, IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isDouble(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				IHudLongSupplier sup3 = supplier3.asLongSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				IHudIntSupplier sup3 = supplier3.asIntSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
				IHudShortSupplier sup2 = supplier2.asShortSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
				IHudShortSupplier sup3 = supplier3.asShortSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
				return ifShort.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
				IHudByteSupplier sup2 = supplier2.asByteSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
				IHudByteSupplier sup3 = supplier3.asByteSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
				return ifByte.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	/*
	 * Builds HUD function factories that take three arguments. The numeric and vector factory
	 * parses its three child elements, checks that their types are compatible, and applies the
	 * matching supplier function for that type.
	 */

    public static IHudFunctionFactory getNumberNoShort(String name,
            IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
            IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
            IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
            IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
            IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull,
            IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            Class<?> firstType = type;
            type = HUDSuppliers.compatibleType(firstType, supplier3.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + "are not compatible");
            if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isDouble(type))
            {
                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
                IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
                return ifDouble.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isFloat(type))
            {
                IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
                IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
                return ifFloat.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                IHudLongSupplier sup3 = supplier3.asLongSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
            {
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                IHudIntSupplier sup3 = supplier3.asIntSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2, sup3);
            }
            else
            {
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                if (TypedSupplier.isVec4d(type))
                {
                    IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                    IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                    IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
                    return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec4f(type))
                {
                    IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                    IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                    IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
                    return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec4i(type))
                {
                    IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
                    return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec3d(type))
                {
                    IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                    IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                    IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                    return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec3f(type))
                {
                    IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                    IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                    IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                    return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec3i(type))
                {
                    IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec2d(type))
                {
                    IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                    IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
                    IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
                    return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec2f(type))
                {
                    IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                    IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
                    IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
                    return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec2i(type))
                {
                    IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
                    return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
                }
                else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
            }
        };
    }

	/*
	 * Builds three-argument HUD function factories that pick a numeric or vector supplier type
	 * from the types of their arguments.
	 */


	public static IHudFunctionFactory getNumberNoShort(final String name,
			final IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			final IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
			final IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
			final IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
			final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		return el -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			final Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(firstType, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + "are not compatible");
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isDouble(type)) {
				final IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				final IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				final IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isFloat(type)) {
				final IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				final IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isLong(type)) {
				final IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				final IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				final IHudLongSupplier sup3 = supplier3.asLongSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type)) {
				final IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				final IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				final IHudIntSupplier sup3 = supplier3.asIntSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4d(type)) {
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type)) {
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type)) {
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type)) {
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type)) {
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type)) {
				final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2d(type)) {
				final IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				final IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				final IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type)) {
				final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				final IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type)) {
				final IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				final IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				final IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}



	/**
	 * Builds a factory for three-argument HUD functions that picks the numeric or vector variant
	 * matching the common type of its three parsed arguments.
	 */
	public static IHudFunctionFactory getFloat(
			String name, 
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull
			)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
			type = combinedType;
			if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2, sup3);
			}
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	/*
	 * Builds three-argument function factories for floating-point and integer HUD values,
	 * choosing the matching supplier conversion for the compatible type of the arguments.
	 */

    public static IHudFunctionFactory getFloat
    (
        String name,
        IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
        IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
        IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
        IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
        IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
        IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
        IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
        IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f
    )
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
            type = combinedType;
            if (!HUDSuppliers.ALL_NUMBERS.contains(type))
                throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
                IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
                IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a DoubleSupplier");
                return ifDouble.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
            {
                IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
                IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
                IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a FloatSupplier");
                return ifFloat.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
            {
                IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
                return ifVec4d.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec4f(type))
            {
                IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
                return ifVec4f.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
                IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
                IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
                return ifVec2d.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec2f(type))
            {
                IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
                IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
                IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
                return ifVec2f.apply(sup1, sup2, sup3);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    public static IHudFunctionFactory getInteger
    (
        String name,
        IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
        IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
        IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort,
        IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte,
        IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
        IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
        IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
        IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
        IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
        IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull
    )
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
            type = combinedType;
            if (!HUDSuppliers.WHOLE_NUMBERS.contains(type))
                throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                IHudLongSupplier sup3 = supplier3.asLongSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                IHudIntSupplier sup3 = supplier3.asIntSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isShort(type))
            {
                IHudShortSupplier sup1 = supplier1.asShortSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
                IHudShortSupplier sup2 = supplier2.asShortSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
                IHudShortSupplier sup3 = supplier3.asShortSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
                return ifShort.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isByte(type))
            {
                IHudByteSupplier sup1 = supplier1.asByteSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
                IHudByteSupplier sup2 = supplier2.asByteSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
                IHudByteSupplier sup3 = supplier3.asByteSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
                return ifByte.apply(sup1, sup2, sup3);
            }
            else
            {
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                if (TypedSupplier.isVec4i(type))
                {
                    IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
                    return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec3i(type))
                {
                    IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec2i(type))
                {
                    IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
                    return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
                }
                throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
            }
        };
    }


    public static IHudFunctionFactory getInteger(String name, IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, TypedSupplier> ifShort, IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, TypedSupplier> ifByte, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> firstType = type;
            type = HUDSuppliers.compatibleType(type, supplier3.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
            if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                IHudLongSupplier sup3 = supplier3.asLongSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
            {
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                IHudIntSupplier sup3 = supplier3.asIntSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isShort(type))
            {
                IHudShortSupplier sup1 = supplier1.asShortSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
                IHudShortSupplier sup2 = supplier2.asShortSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ShortSupplier");
                IHudShortSupplier sup3 = supplier3.asShortSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ShortSupplier");
                return ifShort.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isByte(type))
            {
                IHudByteSupplier sup1 = supplier1.asByteSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
                IHudByteSupplier sup2 = supplier2.asByteSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a ByteSupplier");
                IHudByteSupplier sup3 = supplier3.asByteSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a ByteSupplier");
                return ifByte.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec4i(type))
            {
                IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
                return ifVec4i.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec2i(type))
            {
                IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
                return ifVec2i.apply(sup1, sup2, sup3);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    
    public static IHudFunctionFactory getIntegerNoShort(String name, IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> firstType = type;
            type = HUDSuppliers.compatibleType(type, supplier3.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
            if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isLong(type))
            {
                IHudLongSupplier sup1 = supplier1.asLongSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
                IHudLongSupplier sup2 = supplier2.asLongSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
                IHudLongSupplier sup3 = supplier3.asLongSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
                return ifLong.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
            {
                IHudIntSupplier sup1 = supplier1.asIntSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
                IHudIntSupplier sup3 = supplier3.asIntSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
                return ifInt.apply(sup1, sup2, sup3);
            }
            else
            {
                boolean ignoreNull = el.getBoolean("ignore_null", false);
                if (TypedSupplier.isVec4i(type))
                {
                    IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                    IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
                    return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec3i(type))
                {
                    IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                    IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
                }
                else if (TypedSupplier.isVec2i(type))
                {
                    IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
                    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                    IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
                    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
                    return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
                }
                else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
            }
        };
    }

	/*
	 * Factory builders for three-argument HUD functions, which parse their child elements, check that
	 * the argument types are compatible, and pick the matching typed function to apply.
	 */

	public static IHudFunctionFactory getIntegerNoShort(String name, IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong, IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
			type = combinedType;
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				IHudLongSupplier sup3 = supplier3.asLongSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				IHudIntSupplier sup3 = supplier3.asIntSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVector(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
			type = combinedType;
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null)
					throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	/*
	 * Factories that build three-argument vector functions, choosing the vector type from the
	 * compatible types of the parsed arguments.
	 */

	public static IHudFunctionFactory getVector(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> pairType = type;
			type = HUDSuppliers.compatibleType(pairType, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + pairType + " and " + supplier3.type + "are not compatible");
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVectorFloat(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> pairType = type;
			type = HUDSuppliers.compatibleType(pairType, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + pairType + " and " + supplier3.type + "are not compatible");
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	// Builds HUD function factories that take three vector arguments,
	// choosing the function to apply by the vector type the arguments share.


	public static IHudFunctionFactory getVectorFloat(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(firstType, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (HUDSuppliers.ALL_VECTORS.contains(type))
			{
				if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) //vec4d, vec4i
				{
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
					return ifVec4d.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec4f(type)) //vec4f
				{
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
					return ifVec4f.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) //vec3d, vec3i
				{
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
					return ifVec3d.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3f(type)) //vec3f
				{
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
					return ifVec3f.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type)) //vec2d, vec2i
				{
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
					return ifVec2d.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2f(type)) //vec2f
				{
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
					return ifVec2f.apply(sup1, sup2, sup3);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	public static IHudFunctionFactory getVectorInteger(String name,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(firstType, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (HUDSuppliers.WHOLE_VECTORS.contains(type))
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type)) //vec4i
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
					return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3i(type)) //vec3i
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
					return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2i(type)) //vec2i
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
					return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}


	public static IHudFunctionFactory getVectorInteger(String name,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(firstType, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (HUDSuppliers.WHOLE_VECTORS.contains(type))
			{
				if (TypedSupplier.isVec4i(type)) //vec4i
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
					IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
					return ifVec4i.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec3i(type)) //vec3i
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
					IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
					return ifVec3i.apply(sup1, sup2, sup3);
				}
				else if (TypedSupplier.isVec2i(type)) //vec2i
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
					IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
					return ifVec2i.apply(sup1, sup2, sup3);
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
		};
	}

	// Builds factories for HUD functions that take three vector arguments and dispatch on their vector type.


	public static IHudFunctionFactory getVector3(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull
	) {
		return (el) -> {
			java.util.List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = combinedType;
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type)) {
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type)) {
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type)) {
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type)) {
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type)) {
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVector3(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i
	) {
		return (el) -> {
			java.util.List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = combinedType;
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type)) {
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type)) {
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type)) {
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type)) {
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type)) {
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type)) {
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	// Factory methods that parse a function with three vector arguments and pick the
	// matching typed supplier for the vector type of those arguments.

	
	public static IHudFunctionFactory getVector3Float(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = combinedType;
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
		        IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
		        IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
		        return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
		        IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
		        IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
		        return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			    IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
			    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
			    IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
			    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
			    return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
	        {
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
		        IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
		        IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
		        return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
	        }
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	public static IHudFunctionFactory getVector3Float(String name,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = combinedType;
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
		        IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
		        IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
		        return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
		        IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
		        IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
		        return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			    IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
			    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
			    IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
			    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
			    return ifVec3d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3f(type))
	        {
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
		        IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
		        IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
		        return ifVec3f.apply(sup1, sup2, sup3);
	        }
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	public static IHudFunctionFactory getVector3Integer(String name,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = combinedType;
			if (!HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
		        IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
		        IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
		        return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
			    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			    IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
			    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
			    IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
			    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
			    return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	
	public static IHudFunctionFactory getVector3Integer(String name,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = combinedType;
			if (!HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
		        if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
		        IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
		        if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
		        IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
		        if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
		        return ifVec4i.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
			    if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			    IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
			    if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
			    IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
			    if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
			    return ifVec3i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	// Builds HUD function factories that take three arguments and pick a vector4 variant (double, float or int) for them.

	public static IHudFunctionFactory getVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	/*
	 * Factory methods that parse three-argument HUD functions over vec3 and vec4i types, converting each
	 * argument to the matching typed supplier.
	 */

    public static IHudFunctionFactory getVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
            type = combinedType;
            if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec4i(type))
            {
                IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
                IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
                IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
                return ifVec4i.apply(sup1, sup2, sup3);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    
    public static IHudFunctionFactory getVec3(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
            type = combinedType;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec3d(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    public static IHudFunctionFactory getVec3(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
            type = combinedType;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec3d(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1, sup2, sup3);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    public static IHudFunctionFactory getVec3Float(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
            type = combinedType;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            // integer vectors are computed as double vectors
            if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2, sup3);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }


    public static IHudFunctionFactory getVec3Float(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
    {
        return el ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
            Class<?> combinedType = HUDSuppliers.compatibleType(type, supplier3.type);
            if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + " are not compatible");
            type = combinedType;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            // integer vectors are computed as double vectors
            if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
                IHudSupplier<Vector3d> sup3 = supplier3.asVec3dSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3d>");
                return ifVec3d.apply(sup1, sup2, sup3);
            }
            else if (TypedSupplier.isVec3f(type))
            {
                IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
                IHudSupplier<Vector3f> sup3 = supplier3.asVec3fSupplier();
                if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3f>");
                return ifVec3f.apply(sup1, sup2, sup3);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

	/*
	 * Holds factory methods that parse a HUD function with three vector arguments and pick the matching vector variant.
	 */

	public static IHudFunctionFactory getVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}


	public static IHudFunctionFactory getVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	// Builds HUD function factories that take three arguments, checks that their types are compatible,
	// and picks the matching typed variant for vector and predicate functions.

	public static IHudFunctionFactory getVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> argumentType = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (argumentType == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(argumentType, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + argumentType + " and " + supplier3.type + " are not compatible");
			argumentType = combinedType;
			if (!HUDSuppliers.VEC2S.contains(argumentType)) throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function");
			if (TypedSupplier.isVec2d(argumentType) || TypedSupplier.isVec2i(argumentType))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(argumentType))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function.");
		};
	}

	
	public static IHudFunctionFactory getVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> argumentType = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (argumentType == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(argumentType, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + argumentType + " and " + supplier3.type + " are not compatible");
			argumentType = combinedType;
			if (!HUDSuppliers.WHOLE_VEC2S.contains(argumentType)) throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec2i(argumentType))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function.");
		};
	}

	
	public static IHudFunctionFactory getVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> argumentType = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (argumentType == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(argumentType, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + argumentType + " and " + supplier3.type + " are not compatible");
			argumentType = combinedType;
			if (!HUDSuppliers.WHOLE_VEC2S.contains(argumentType)) throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function");
			if (TypedSupplier.isVec2i(argumentType))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function.");
		};
	}

	
    public static IHudFunctionFactory predicateBoolean(String name, IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> function)
    {
    	return getBoolean(name, function.andThen(TypedSupplier::new));
    }

	
    public static IHudFunctionFactory predicateFull(String name,
    		IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudTriFunction<IHudCharSupplier, IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObjectIgnoreNull)
    {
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

    
    public static IHudFunctionFactory predicateFull(String name,
    		IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudTriFunction<IHudCharSupplier, IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject)
    {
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

	/*
	 * Factory methods that build HUD function factories for predicates and math
	 * operations over vector and scalar suppliers, wrapping each result in a
	 * typed supplier.
	 */


public static IHudFunctionFactory predicateVec4(final String name, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i) {
    return getVec4(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4i.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec4Float(final String name, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull) {
    return getVec4Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec4Float(final String name, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f) {
    return getVec4Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec4Integer(final String name, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull) {
    return getVec4Integer(name, ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec4Integer(final String name, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i) {
    return getVec4Integer(name, ifVec4i.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec3(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull) {
    return getVec3(name, ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec3(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i) {
    return getVec3(name, ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec3Float(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull) {
    return getVec3Float(name, ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec3Float(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f) {
    return getVec3Float(name, ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec3Integer(final String name, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull) {
    return getVec3Integer(name, ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec3Integer(final String name, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i) {
    return getVec3Integer(name, ifVec3i.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec2(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull) {
    return getVec2(name, ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new), ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec2(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i) {
    return getVec2(name, ifVec2d.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2i.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec2Float(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull) {
    return getVec2Float(name, ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec2Float(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f) {
    return getVec2Float(name, ifVec2d.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec2Integer(final String name, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull) {
    return getVec2Integer(name, ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory predicateVec2Integer(final String name, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i) {
    return getVec2Integer(name, ifVec2i.andThen(TypedSupplier::new));
}


public static IHudFunctionFactory mathBinary(final String name, final IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong, final IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt, final IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort, final IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte, final IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
    return getBinary(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new), ifBoolean.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier(Vector2i.class, v)));
}


public static IHudFunctionFactory mathBinary(final String name, final IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong, final IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt, final IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort, final IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte, final IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i) {
    return getBinary(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new), ifBoolean.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)));
}

	/*
	 * Factory methods that build numeric and vector HUD functions from three-argument
	 * functions, one overload per set of supported types.
	 */


	public static IHudFunctionFactory mathNumber(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getNumber(
				name,
				ifDouble .andThen(TypedSupplier::new),
				ifFloat  .andThen(TypedSupplier::new),
				ifLong   .andThen(TypedSupplier::new),
				ifInt    .andThen(TypedSupplier::new),
				ifShort  .andThen(TypedSupplier::new),
				ifByte   .andThen(TypedSupplier::new),
				ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
				ifVec4dIgnoreNull  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
				ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
				ifVec4fIgnoreNull  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
				ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
				ifVec4iIgnoreNull  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
				ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
				ifVec3dIgnoreNull  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
				ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
				ifVec3fIgnoreNull  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
				ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
				ifVec3iIgnoreNull  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
				ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
				ifVec2dIgnoreNull  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
				ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
				ifVec2fIgnoreNull  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
				ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f)),
				ifVec2iIgnoreNull  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}


	public static IHudFunctionFactory mathNumber(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getNumber(
				name,
				ifDouble .andThen(TypedSupplier::new),
				ifFloat  .andThen(TypedSupplier::new),
				ifLong   .andThen(TypedSupplier::new),
				ifInt    .andThen(TypedSupplier::new),
				ifShort  .andThen(TypedSupplier::new),
				ifByte   .andThen(TypedSupplier::new),
				ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
				ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
				ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
				ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
				ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
				ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
				ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
				ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
				ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}


	public static IHudFunctionFactory mathNumberNoShort(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getNumberNoShort(
						name,
						ifDouble .andThen(TypedSupplier::new),
						ifFloat  .andThen(TypedSupplier::new),
						ifLong   .andThen(TypedSupplier::new),
						ifInt    .andThen(TypedSupplier::new),
						ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4dIgnoreNull  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4fIgnoreNull  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
						ifVec4iIgnoreNull  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
						ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3dIgnoreNull  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3fIgnoreNull  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
						ifVec3iIgnoreNull  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
						ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2dIgnoreNull  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2fIgnoreNull  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f)),
						ifVec2iIgnoreNull  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}


	public static IHudFunctionFactory mathNumberNoShort(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getNumberNoShort(
						name,
						ifDouble .andThen(TypedSupplier::new),
						ifFloat  .andThen(TypedSupplier::new),
						ifLong   .andThen(TypedSupplier::new),
						ifInt    .andThen(TypedSupplier::new),
						ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
						ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
						ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}


	public static IHudFunctionFactory mathFloat(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
	{
		return getFloat(
						name,
						ifDouble .andThen(TypedSupplier::new),
						ifFloat  .andThen(TypedSupplier::new),
						ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4dIgnoreNull  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4fIgnoreNull  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3dIgnoreNull  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3fIgnoreNull  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2dIgnoreNull  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2fIgnoreNull  .andThen(f -> new TypedSupplier(Vector2f.class, f))
				);
	}



	public static IHudFunctionFactory mathVector3Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVector3Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	public static IHudFunctionFactory mathVector3Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVector3Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	public static IHudFunctionFactory mathVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull)
	{
		return getVec4(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	public static IHudFunctionFactory mathVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i)
	{
		return getVec4(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	public static IHudFunctionFactory mathVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull)
	{
		return getVec4Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}


	public static IHudFunctionFactory mathVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f)
	{
		return getVec4Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}


	public static IHudFunctionFactory mathVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull)
	{
		return getVec4Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	public static IHudFunctionFactory mathVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i)
	{
		return getVec4Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}


	public static IHudFunctionFactory mathVec3(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVec3(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	public static IHudFunctionFactory mathVec3(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVec3(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	public static IHudFunctionFactory mathVec3Float(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull)
	{
		return getVec3Float(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	public static IHudFunctionFactory mathVec3Float(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f)
	{
		return getVec3Float(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}


	public static IHudFunctionFactory mathVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVec3Integer(name, ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	public static IHudFunctionFactory mathVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVec3Integer(name, ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}


	public static IHudFunctionFactory mathVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getVec2(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	public static IHudFunctionFactory mathVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getVec2(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	public static IHudFunctionFactory mathVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
	{
		return getVec2Float(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	public static IHudFunctionFactory mathVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f)
	{
		return getVec2Float(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}


	public static IHudFunctionFactory mathVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getVec2Integer(name, ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}


	public static IHudFunctionFactory mathVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getVec2Integer(name, ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}
}

