package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

import java.util.List;
import org.joml.Vector2i;
import org.joml.Vector3i;
import org.joml.Vector4i;

public class TriArgumentFunctionSuppliers
{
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
}
