package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

public class HUDSuppliers {
    public static final boolean IS_DEOBFUSCATED = FMLLaunchHandler.isDeobfuscatedEnvironment();

    private static void registerReflectionFunctions() {
        /*
         * get_static
         */
        registerFunction("get_static", el -> {
            if (!el.getChildren().isEmpty()) throw new HUDParsingException("error parsing get_static function: takes no arguments");
            if (!el.hasAttribute("class")) throw new HUDParsingException("error parsing get_static function: missing \"class\" attribute");
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing get_static function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing get_static function: missing \"deobfuscated_name\" attribute");
            try
            {
                String className = el.getString("class");
                try
                {
                    Class<?> clazz = Class.forName(className);
                    try
                    {
                        String fieldName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                        try
                        {
                            Field field = clazz.getField(fieldName);
                            if ((field.getModifiers() & Modifier.STATIC) == 0) throw new HUDParsingException("error parsing get_static function: field with name " + fieldName + " from class with name " + className + " is not static");
                            if ((field.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing get_static function: field with name " + fieldName + " from class with name " + className + " is not public");
                            Class<?> type = field.getType();
                            if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> field.getDouble(null));
                            else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> field.getFloat(null));
                            else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> field.getLong(null));
                            else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> field.getInt(null));
                            else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> field.getChar(null));
                            else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> field.getShort(null));
                            else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> field.getByte(null));
                            else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> field.getBoolean(null));
                            else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> field.get(null)));
                        }
                        catch (NoSuchFieldException | SecurityException e)
                        {
                            throw new HUDParsingException("error parsing get_static function: error grabbing field with name " + fieldName + " from class with name " + className, e);
                        }
                    }
                    catch (Exception e)
                    {
                        throw new HUDParsingException("error parsing get_static function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
                    }
                }
                catch (LinkageError | ClassNotFoundException e)
                {
                    throw new HUDParsingException("error parsing get_static function: error grabbing class with name " + className, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing get_static function: error grabbing \"class\" attribute", e);
            }
        });

        /*
         * get_field
         */
        registerFunction("get_field", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing get_field function: must have 1 non-primitive argument"); //get_field takes 1 child
            TypedSupplier supplier = getFunction(children.get(0));
            if (supplier.type.isPrimitive()) throw new HUDParsingException("error parsing get_field function: " + supplier + " is primitive"); //get_field takes non-primitive child
            IHudSupplier<?> sup = supplier.asSupplier(); //get child as a supplier
            if (sup == null) throw new HUDParsingException("error parsing get_field function: cannot convert " + supplier + " is to a Supplier<?>"); //get_field takes non-primitive child
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing get_field function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing get_field function: missing \"deobfuscated_name\" attribute");
            Class<?> clazz;
            if (el.hasAttribute("class")) {
                try
                {
                    String className = el.getString("class");
                    try
                    {
                        clazz = Class.forName(className);
                    }
                    catch (LinkageError | ClassNotFoundException e)
                    {
                        throw new HUDParsingException("error parsing get_field function: error grabbing class with name " + className, e);
                    }
                }
                catch (Exception e)
                {
                    throw new HUDParsingException("error parsing get_field function: error grabbing \"class\" attribute", e);
                }
            }
            else clazz = supplier.type; //grab field from source class if no "class" attribute is provided
            try
            {
                String fieldName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                try
                {
                    Field field = clazz.getField(fieldName);
                    if ((field.getModifiers() & Modifier.STATIC) != 0) throw new HUDParsingException("error parsing get_field function: field with name " + fieldName + " from class " + clazz + " is static");
                    if ((field.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing get_field function: field with name " + fieldName + " from class " + clazz + " is not public");
                    Class<?> type = field.getType();
                    if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> field.getDouble(sup.get()));
                    else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> field.getFloat(sup.get()));
                    else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> field.getLong(sup.get()));
                    else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> field.getInt(sup.get()));
                    else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> field.getChar(sup.get()));
                    else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> field.getShort(sup.get()));
                    else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> field.getByte(sup.get()));
                    else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> field.getBoolean(sup.get()));
                    else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> field.get(sup.get())));
                }
                catch (NoSuchFieldException | SecurityException e)
                {
                    throw new HUDParsingException("error parsing get_field function: error grabbing field with name " + fieldName + " from class " + clazz, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing get_field function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
            }
        });

        /*
         * invoke_static
         */
        registerFunction("invoke_static", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            Class<?>[] argTypes = new Class<?>[children.size()];
            IHudSupplier<?>[] args = new IHudSupplier<?>[children.size()];
            for (int i = 0; i < args.length; i++) { //primitive arguments are boxed by the wrapping suppliers
                TypedSupplier supplier = getFunction(children.get(i));
                Class<?> type = argTypes[i] = supplier.type;
                IHudSupplier<?> arg;
                if (type == double.class) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    arg = () -> sup.getAsDouble();
                }
                else if (type == float.class) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    arg = () -> sup.getAsFloat();
                }
                else if (type == long.class) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    arg = () -> sup.getAsLong();
                }
                else if (type == int.class) {
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    arg = () -> sup.getAsInt();
                }
                else if (type == char.class) {
                    IHudCharSupplier sup = supplier.asCharSupplier();
                    arg = () -> sup.getAsChar();
                }
                else if (type == short.class) {
                    IHudShortSupplier sup = supplier.asShortSupplier();
                    arg = () -> sup.getAsShort();
                }
                else if (type == byte.class) {
                    IHudByteSupplier sup = supplier.asByteSupplier();
                    arg = () -> sup.getAsByte();
                }
                else if (type == boolean.class) {
                    IHudBooleanSupplier sup = supplier.asBooleanSupplier();
                    arg = () -> sup.getAsBoolean();
                }
                else arg = supplier.asSupplier();
                args[i] = arg;
            }
            if (!el.hasAttribute("class")) throw new HUDParsingException("error parsing invoke_static function: missing \"class\" attribute");
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing invoke_static function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing invoke_static function: missing \"deobfuscated_name\" attribute");
            try
            {
                String className = el.getString("class");
                try
                {
                    Class<?> clazz = Class.forName(className);
                    try
                    {
                        String methodName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                        try
                        {
                            Method method = clazz.getMethod(methodName, argTypes);
                            if ((method.getModifiers() & Modifier.STATIC) == 0) throw new HUDParsingException("error parsing invoke_static function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className + " is not static");
                            if ((method.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing invoke_static function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className + " is not public");
                            Class<?> type = method.getReturnType();
                            if (type == null || type == void.class) throw new HUDParsingException("error parsing invoke_static function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className + " has no return type");
                            else if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Double) method.invoke(null, params);
                            });
                            else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Float) method.invoke(null, params);
                            });
                            else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Long) method.invoke(null, params);
                            });
                            else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Integer) method.invoke(null, params);
                            });
                            else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Character) method.invoke(null, params);
                            });
                            else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Short) method.invoke(null, params);
                            });
                            else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Byte) method.invoke(null, params);
                            });
                            else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Boolean) method.invoke(null, params);
                            });
                            else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return method.invoke(null, params);
                            }));
                        }
                        catch (NoSuchMethodException | SecurityException e)
                        {
                            throw new HUDParsingException("error parsing invoke_static function: error grabbing method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className, e);
                        }
                    }
                    catch (Exception e)
                    {
                        throw new HUDParsingException("error parsing invoke_static function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
                    }
                }
                catch (LinkageError | ClassNotFoundException e)
                {
                    throw new HUDParsingException("error parsing invoke_static function: error grabbing class with name " + className, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing invoke_static function: error grabbing \"class\" attribute", e);
            }
        });

        /*
         * invoke_virtual
         */
        registerFunction("invoke_virtual", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < 1) throw new HUDParsingException("error parsing invoke_virtual function: must have at least 1 non-primitive argument"); //invoke_virtual takes 1 or more children
            TypedSupplier supplier = getFunction(children.get(0));
            if (supplier.type.isPrimitive()) throw new HUDParsingException("error parsing invoke_virtual function: " + supplier + " is primitive"); //invoke_virtual takes non-primitive first child
            IHudSupplier<?> sup = supplier.asSupplier(); //get child as a supplier
            if (sup == null) throw new HUDParsingException("error parsing invoke_virtual function: cannot convert " + supplier + " is to a Supplier<?>"); //invoke_virtual takes non-primitive first child
            Class<?>[] argTypes = new Class<?>[children.size() - 1];
            IHudSupplier<?>[] args = new IHudSupplier<?>[argTypes.length];
            for (int i = 0; i < args.length; i++) { //primitive arguments are boxed by the wrapping suppliers
                TypedSupplier supplier2 = getFunction(children.get(i + 1));
                Class<?> type = argTypes[i] = supplier2.type;
                IHudSupplier<?> arg;
                if (type == double.class) {
                    IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                    arg = () -> sup2.getAsDouble();
                }
                else if (type == float.class) {
                    IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                    arg = () -> sup2.getAsFloat();
                }
                else if (type == long.class) {
                    IHudLongSupplier sup2 = supplier2.asLongSupplier();
                    arg = () -> sup2.getAsLong();
                }
                else if (type == int.class) {
                    IHudIntSupplier sup2 = supplier2.asIntSupplier();
                    arg = () -> sup2.getAsInt();
                }
                else if (type == char.class) {
                    IHudCharSupplier sup2 = supplier2.asCharSupplier();
                    arg = () -> sup2.getAsChar();
                }
                else if (type == short.class) {
                    IHudShortSupplier sup2 = supplier2.asShortSupplier();
                    arg = () -> sup2.getAsShort();
                }
                else if (type == byte.class) {
                    IHudByteSupplier sup2 = supplier2.asByteSupplier();
                    arg = () -> sup2.getAsByte();
                }
                else if (type == boolean.class) {
                    IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
                    arg = () -> sup2.getAsBoolean();
                }
                else arg = supplier2.asSupplier();
                args[i] = arg;
            }
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing invoke_virtual function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing invoke_virtual function: missing \"deobfuscated_name\" attribute");
            Class<?> clazz;
            if (el.hasAttribute("class")) {
                try
                {
                    String className = el.getString("class");
                    try
                    {
                        clazz = Class.forName(className);
                    }
                    catch (LinkageError | ClassNotFoundException e)
                    {
                        throw new HUDParsingException("error parsing invoke_virtual function: error grabbing class with name " + className, e);
                    }
                }
                catch (Exception e)
                {
                    throw new HUDParsingException("error parsing invoke_virtual function: error grabbing \"class\" attribute", e);
                }
            }
            else clazz = supplier.type; //grab method from source class if no "class" attribute is provided
            try
            {
                String methodName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                try
                {
                    Method method = clazz.getMethod(methodName, argTypes);
                    if ((method.getModifiers() & Modifier.STATIC) != 0) throw new HUDParsingException("error parsing invoke_virtual function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz + " is static");
                    if ((method.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing invoke_virtual function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz + " is not public");
                    Class<?> type = method.getReturnType();
                    if (type == null || type == void.class) throw new HUDParsingException("error parsing invoke_virtual function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz + " has no return type");
                    else if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Double) method.invoke(sup.get(), params);
                    });
                    else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Float) method.invoke(sup.get(), params);
                    });
                    else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Long) method.invoke(sup.get(), params);
                    });
                    else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Integer) method.invoke(sup.get(), params);
                    });
                    else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Character) method.invoke(sup.get(), params);
                    });
                    else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Short) method.invoke(sup.get(), params);
                    });
                    else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Byte) method.invoke(sup.get(), params);
                    });
                    else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Boolean) method.invoke(sup.get(), params);
                    });
                    else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return method.invoke(sup.get(), params);
                    }));
                }
                catch (NoSuchMethodException | SecurityException e)
                {
                    throw new HUDParsingException("error parsing invoke_virtual function: error grabbing method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing invoke_virtual function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
            }
        });
    }
}
