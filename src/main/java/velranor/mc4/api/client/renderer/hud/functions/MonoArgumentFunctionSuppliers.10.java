package velranor.mc4.api.client.renderer.hud.functions;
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

public class MonoArgumentFunctionSuppliers
{
    public static IHudFunctionFactory mathInteger(String name, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudShortSupplier, IHudShortSupplier> ifShort, IHudFunction<IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        return getInteger(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathIntegerNoShort(String name, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        return getIntegerNoShort(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
                ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)),
                ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathIntegerNoShort(String name, IHudFunction<IHudLongSupplier, IHudLongSupplier> ifLong, IHudFunction<IHudIntSupplier, IHudIntSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        return getIntegerNoShort(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathVector(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        return getVector(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<Vector2d>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<Vector2f>(Vector2f.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathVector(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        return getVector(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathVectorFloat(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
    {
        return getVectorFloat(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<Vector2d>(Vector2d.class, v)),
                ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<Vector2f>(Vector2f.class, v)));
    }

    public static IHudFunctionFactory mathVectorFloat(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f)
    {
        return getVectorFloat(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
                ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)));
    }

    public static IHudFunctionFactory mathVectorInteger(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
    {
        return getVectorInteger(name, ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)),
                ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<Vector2i>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathVectorInteger(String name, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
    {
        return getVectorInteger(name, ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)));
    }

    public static IHudFunctionFactory mathVector3(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
    {
        return getVector3(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<Vector4i>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)),
                ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<Vector3i>(Vector3i.class, v)));
    }

    public static IHudFunctionFactory mathVector3(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
    {
        return getVector3(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)));
    }

    public static IHudFunctionFactory mathVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull)
    {
        return getVector3Float(name, ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<Vector4d>(Vector4d.class, v)),
                ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<Vector4f>(Vector4f.class, v)),
                ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<Vector3d>(Vector3d.class, v)),
                ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<Vector3f>(Vector3f.class, v)));
    }

}
