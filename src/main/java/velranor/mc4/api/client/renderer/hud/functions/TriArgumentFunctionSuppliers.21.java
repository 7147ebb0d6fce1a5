package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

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
 * Factory methods that build HUD function factories for predicates and math
 * operations over vector and scalar suppliers, wrapping each result in a
 * typed supplier.
 */
public class TriArgumentFunctionSuppliers {

public static IHudFunctionFactory predicateVec4(final String name, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i) {
    return getVec4(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4i.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec4Float(final String name, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull) {
    return getVec4Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4dIgnoreNull.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new), ifVec4fIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec4Float(final String name, final IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d, final IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f) {
    return getVec4Float(name, ifVec4d.andThen(TypedSupplier::new), ifVec4f.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec4Integer(final String name, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull) {
    return getVec4Integer(name, ifVec4i.andThen(TypedSupplier::new), ifVec4iIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec4Integer(final String name, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i) {
    return getVec4Integer(name, ifVec4i.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec3(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull) {
    return getVec3(name, ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec3(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i) {
    return getVec3(name, ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3i.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec3Float(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull) {
    return getVec3Float(name, ifVec3d.andThen(TypedSupplier::new), ifVec3dIgnoreNull.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new), ifVec3fIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec3Float(final String name, final IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d, final IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f) {
    return getVec3Float(name, ifVec3d.andThen(TypedSupplier::new), ifVec3f.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec3Integer(final String name, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull) {
    return getVec3Integer(name, ifVec3i.andThen(TypedSupplier::new), ifVec3iIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec3Integer(final String name, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i) {
    return getVec3Integer(name, ifVec3i.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec2(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull) {
    return getVec2(name, ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new), ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec2(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i) {
    return getVec2(name, ifVec2d.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2i.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec2Float(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull) {
    return getVec2Float(name, ifVec2d.andThen(TypedSupplier::new), ifVec2dIgnoreNull.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new), ifVec2fIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec2Float(final String name, final IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d, final IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f) {
    return getVec2Float(name, ifVec2d.andThen(TypedSupplier::new), ifVec2f.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec2Integer(final String name, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull) {
    return getVec2Integer(name, ifVec2i.andThen(TypedSupplier::new), ifVec2iIgnoreNull.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory predicateVec2Integer(final String name, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i) {
    return getVec2Integer(name, ifVec2i.andThen(TypedSupplier::new));
}

public static IHudFunctionFactory mathBinary(final String name, final IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong, final IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt, final IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort, final IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte, final IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull) {
    return getBinary(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new), ifBoolean.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier(Vector2i.class, v)));
}

public static IHudFunctionFactory mathBinary(final String name, final IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong, final IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt, final IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort, final IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte, final IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean, final IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, final IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, final IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i) {
    return getBinary(name, ifLong.andThen(TypedSupplier::new), ifInt.andThen(TypedSupplier::new), ifShort.andThen(TypedSupplier::new), ifByte.andThen(TypedSupplier::new), ifBoolean.andThen(TypedSupplier::new), ifVec4i.andThen(v -> new TypedSupplier(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier(Vector3i.class, v)), ifVec2i.andThen(v -> new TypedSupplier(Vector2i.class, v)));
}
}
