package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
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
 * Factory methods that build numeric and vector HUD functions from three-argument
 * functions, one overload per set of supported types.
 */
public class TriArgumentFunctionSuppliers
{

	public static IHudFunctionFactory mathNumber(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getNumber(
				name,
				ifDouble .andThen(TypedSupplier::new),
				ifFloat  .andThen(TypedSupplier::new),
				ifLong   .andThen(TypedSupplier::new),
				ifInt    .andThen(TypedSupplier::new),
				ifShort  .andThen(TypedSupplier::new),
				ifByte   .andThen(TypedSupplier::new),
				ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
				ifVec4dIgnoreNull  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
				ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
				ifVec4fIgnoreNull  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
				ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
				ifVec4iIgnoreNull  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
				ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
				ifVec3dIgnoreNull  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
				ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
				ifVec3fIgnoreNull  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
				ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
				ifVec3iIgnoreNull  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
				ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
				ifVec2dIgnoreNull  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
				ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
				ifVec2fIgnoreNull  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
				ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f)),
				ifVec2iIgnoreNull  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}

	public static IHudFunctionFactory mathNumber(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getNumber(
				name,
				ifDouble .andThen(TypedSupplier::new),
				ifFloat  .andThen(TypedSupplier::new),
				ifLong   .andThen(TypedSupplier::new),
				ifInt    .andThen(TypedSupplier::new),
				ifShort  .andThen(TypedSupplier::new),
				ifByte   .andThen(TypedSupplier::new),
				ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
				ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
				ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
				ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
				ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
				ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
				ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
				ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
				ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}

	public static IHudFunctionFactory mathNumberNoShort(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getNumberNoShort(
						name,
						ifDouble .andThen(TypedSupplier::new),
						ifFloat  .andThen(TypedSupplier::new),
						ifLong   .andThen(TypedSupplier::new),
						ifInt    .andThen(TypedSupplier::new),
						ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4dIgnoreNull  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4fIgnoreNull  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
						ifVec4iIgnoreNull  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
						ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3dIgnoreNull  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3fIgnoreNull  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
						ifVec3iIgnoreNull  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
						ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2dIgnoreNull  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2fIgnoreNull  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f)),
						ifVec2iIgnoreNull  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}

	public static IHudFunctionFactory mathNumberNoShort(
			String name,
			IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getNumberNoShort(
						name,
						ifDouble .andThen(TypedSupplier::new),
						ifFloat  .andThen(TypedSupplier::new),
						ifLong   .andThen(TypedSupplier::new),
						ifInt    .andThen(TypedSupplier::new),
						ifVec4d  .andThen(f -> new TypedSupplier(Vector4d.class, f)),
						ifVec4f  .andThen(f -> new TypedSupplier(Vector4f.class, f)),
						ifVec4i  .andThen(f -> new TypedSupplier(Vector4i.class, f)),
						ifVec3d  .andThen(f -> new TypedSupplier(Vector3d.class, f)),
						ifVec3f  .andThen(f -> new TypedSupplier(Vector3f.class, f)),
						ifVec3i  .andThen(f -> new TypedSupplier(Vector3i.class, f)),
						ifVec2d  .andThen(f -> new TypedSupplier(Vector2d.class, f)),
						ifVec2f  .andThen(f -> new TypedSupplier(Vector2f.class, f)),
						ifVec2i  .andThen(f -> new TypedSupplier(Vector2i.class, f))
				);
	}
}
