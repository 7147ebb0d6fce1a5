package velranor.mc4.api.client.renderer.hud.functions;

import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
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

/*
 * Builds HUD function factories that combine two argument suppliers per numeric and vector type.
 */
public class BiArgumentFunctionSuppliers
{
    public static IHudFunctionFactory mathNumber(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
    		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
    		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
    ) {
    	return getNumber(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }

    public static IHudFunctionFactory mathNumberNoShort(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull
    ) {
    	return getNumberNoShort(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)),
    			ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }

    public static IHudFunctionFactory mathNumberNoShort(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
    ) {
    	return getNumberNoShort(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }

    public static IHudFunctionFactory mathFloat(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull
    ) {
    	return getFloat(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)),
    			ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v))
    	);
    }

    public static IHudFunctionFactory mathFloat(String name,
    		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
    		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
            IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
            IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
            IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
            IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
            IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
            IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f
    ) {
    	return getFloat(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)),
    			ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)),
    			ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)),
    			ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)),
    			ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)),
    			ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v))
    	);
    }

    public static IHudFunctionFactory mathInteger(String name,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
    		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
    		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull
    ) {
    	return getInteger(name,
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)),
    			ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }

    public static IHudFunctionFactory mathInteger(String name,
    		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
    		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
    		IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
    		IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
            IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
            IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
            IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i
    ) {
    	return getInteger(name,
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)),
    			ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)),
    			ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v))
    	);
    }
}
