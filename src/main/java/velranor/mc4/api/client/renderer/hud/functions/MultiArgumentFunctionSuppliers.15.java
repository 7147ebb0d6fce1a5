package velranor.mc4.api.client.renderer.hud.functions;

import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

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
 * Factory methods that take typed HUD function variants, wrap their results
 * in typed suppliers, then pass them on to the matching builder for each
 * vector size and element type.
 */
public class MultiArgumentFunctionSuppliers
{
	public static IHudFunctionFactory predicateVector3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVector3(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVector3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVector3(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVector3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull)
    {
        return getVector3Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVector3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f)
    {
        return getVector3Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new),
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVector3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVector3Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVector3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVector3Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new));
    }

	public static IHudFunctionFactory predicateVec4(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull)
    {
        return getVec4(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec4(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i)
    {
        return getVec4(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new),
                ifVec4i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec4Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4dIgnoreNull,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4fIgnoreNull)
    {
        return getVec4Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec4Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> ifVec4d,
            IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> ifVec4f)
    {
        return getVec4Float(name, minArguments,
                ifVec4d.andThen(TypedSupplier::new),
                ifVec4f.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec4Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4iIgnoreNull)
    {
        return getVec4Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec4Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> ifVec4i)
    {
        return getVec4Integer(name, minArguments,
                ifVec4i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVec3(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec3(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVec3(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new),
                ifVec3i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3fIgnoreNull)
    {
        return getVec3Float(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec3Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> ifVec3d,
            IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> ifVec3f)
    {
        return getVec3Float(name, minArguments,
                ifVec3d.andThen(TypedSupplier::new),
                ifVec3f.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3iIgnoreNull)
    {
        return getVec3Integer(name, minArguments,
                ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec3Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> ifVec3i)
    {
        return getVec3Integer(name, minArguments,
                ifVec3i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec2(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2fIgnoreNull,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2iIgnoreNull)
    {
        return getVec2(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new),
                ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec2(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i)
    {
        return getVec2(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new),
                ifVec2i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec2Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2dIgnoreNull,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2fIgnoreNull)
    {
        return getVec2Float(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec2Float(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> ifVec2f)
    {
        return getVec2Float(name, minArguments,
                ifVec2d.andThen(TypedSupplier::new),
                ifVec2f.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec2Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2iIgnoreNull)
    {
        return getVec2Integer(name, minArguments,
                ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory predicateVec2Integer(String name, int minArguments,
            IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> ifVec2i)
    {
        return getVec2Integer(name, minArguments,
                ifVec2i.andThen(TypedSupplier::new));
    }

    public static IHudFunctionFactory mathBinary(String name, int minArguments,
            IHudFunction<IHudLongSupplier[], IHudLongSupplier> ifLong,
            IHudFunction<IHudIntSupplier[], IHudIntSupplier> ifInt,
            IHudFunction<IHudShortSupplier[], IHudShortSupplier> ifShort,
            IHudFunction<IHudByteSupplier[], IHudByteSupplier> ifByte,
            IHudFunction<IHudBooleanSupplier[], IHudBooleanSupplier> ifBoolean,
            IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>[], IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>[], IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>[], IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        return getBinary(name, minArguments,
                ifLong.andThen(TypedSupplier::new),
                ifInt.andThen(TypedSupplier::new),
                ifShort.andThen(TypedSupplier::new),
                ifByte.andThen(TypedSupplier::new),
                ifBoolean.andThen(TypedSupplier::new),
                ifVec4i.andThen((v) -> new TypedSupplier(Vector4i.class, v)),
                ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier(Vector4i.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier(Vector3i.class, v)),
                ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier(Vector3i.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier(Vector2i.class, v)),
                ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier(Vector2i.class, v)));
    }
}
