package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3i;

/**
 * Functions for suppliers that may accept multiple arguments, where each argument type may be different.
 */
public class MultiArgumentFunctionSuppliers {

    public static IHudFunctionFactory getVec3Integer(final String name, final int minArguments,
                                                     final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i, final IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull) {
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

    public static IHudFunctionFactory predicateBoolean(final String name, final int minArguments,
                                                       final IHudFunction<IHudBooleanSupplier[], IHudBooleanSupplier> function) {
        return getBoolean(name, minArguments, function.andThen(TypedSupplier::new));
    }
}
