package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.List;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;

public class MonoArgumentFunctionSuppliers
{

    public static IHudFunctionFactory getVec3(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec3(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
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
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec3Float(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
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

    public static IHudFunctionFactory getVec3Float(String name, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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

    public static IHudFunctionFactory getVec3Integer(String name, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
            if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec3Integer(String name, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            if (TypedSupplier.isVec3i(type))
            {
                IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
                return ifVec3i.apply(sup1);
            }
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec2(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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
            throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
        };
    }

    public static IHudFunctionFactory getVec2(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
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

    public static IHudFunctionFactory getVec2Float(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
            boolean ignoreNull = el.getBoolean("ignore_null", false);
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

    public static IHudFunctionFactory getVec2Float(String name, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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

    public static IHudFunctionFactory getVec2Integer(String name, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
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

    public static IHudFunctionFactory getVec2Integer(String name, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
    {
        return (el) -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            Class<?> type = supplier1.type;
            if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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
        return getBoolean(name, function.andThen(TypedSupplier::new));
    }

}
