package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

import java.util.List;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4i;

/**
 * Factory methods that parse three-argument HUD functions over vec3 and vec4i types, converting each
 * argument to the matching typed supplier.
 */
public class TriArgumentFunctionSuppliers
{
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
}
