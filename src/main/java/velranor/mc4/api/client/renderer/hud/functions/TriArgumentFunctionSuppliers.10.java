package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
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

/**
 * Builds three-argument function factories for floating-point and integer HUD values,
 * choosing the matching supplier conversion for the compatible type of the arguments.
 */
public class TriArgumentFunctionSuppliers
{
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
}
