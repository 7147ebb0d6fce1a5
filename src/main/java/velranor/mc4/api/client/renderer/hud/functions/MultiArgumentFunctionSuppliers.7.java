package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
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

public class MultiArgumentFunctionSuppliers
{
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
            if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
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
            else
            {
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
}
