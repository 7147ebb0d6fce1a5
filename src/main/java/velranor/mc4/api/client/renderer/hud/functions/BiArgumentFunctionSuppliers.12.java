package velranor.mc4.api.client.renderer.hud.functions;

import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

/**
 * Builds factories for two-argument HUD functions over 3- and 4-component vectors,
 * checking the argument types and converting suppliers.
 */
public class BiArgumentFunctionSuppliers {

    public static IHudFunctionFactory getVec4Float(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
                var sup1 = supplier1.asVec4dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                var sup2 = supplier2.asVec4dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec4f(type)) {
                var sup1 = supplier1.asVec4fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                var sup2 = supplier2.asVec4fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec4Float(String name, IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
                var sup1 = supplier1.asVec4dSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
                var sup2 = supplier2.asVec4dSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
                return ifVec4d.apply(sup1, sup2);
            }
            else if (TypedSupplier.isVec4f(type)) {
                var sup1 = supplier1.asVec4fSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
                var sup2 = supplier2.asVec4fSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
                return ifVec4f.apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec4Integer(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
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

    public static IHudFunctionFactory getVec4Integer(String name, IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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

    public static IHudFunctionFactory getVec3(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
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
                var sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                var sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec3(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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
                var sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                var sup2 = supplier2.asVec3iSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1, sup2);
            }
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec3Float(String name, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull) {
        return el -> {
            var children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
            var supplier1 = HUDSuppliers.getFunction(children.get(0));
            var supplier2 = HUDSuppliers.getFunction(children.get(1));
            var type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
            if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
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
            else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }
}
