package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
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

public class BiArgumentFunctionSuppliers
{
	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull)
	{
		return getVec4Float(
				name,
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4dIgnoreNull.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new),
				ifVec4fIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f)
	{
		return getVec4Float(
				name,
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull)
	{
		return getVec4Integer(
				name,
				ifVec4i.andThen(TypedSupplier::new),
				ifVec4iIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec4Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i)
	{
		return getVec4Integer(
				name,
				ifVec4i.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		return getVec3(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3dIgnoreNull.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3fIgnoreNull.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		return getVec3(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull)
	{
		return getVec3Float(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3dIgnoreNull.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3fIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f)
	{
		return getVec3Float(
				name,
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull)
	{
		return getVec3Integer(
				name,
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec3Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i)
	{
		return getVec3Integer(
				name,
				ifVec3i.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		return getVec2(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2dIgnoreNull.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2fIgnoreNull.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		return getVec2(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull)
	{
		return getVec2Float(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2dIgnoreNull.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2fIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Float(
			String name,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f)
	{
		return getVec2Float(
				name,
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		return getVec2Integer(
				name,
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory predicateVec2Integer(
			String name,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		return getVec2Integer(
				name,
				ifVec2i.andThen(TypedSupplier::new)
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory mathBinary(
			String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getBinary(
				name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)),
				ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2i.class, v))
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory mathBinary(
			String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getBinary(
				name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v))
				);
	}

	@SuppressWarnings("unchecked")
	public static IHudFunctionFactory mathNumber(
			String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier> ifByte,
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
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getNumber(
				name,
				ifDouble.andThen(TypedSupplier::new),
				ifFloat.andThen(TypedSupplier::new),
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifVec4d.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4dIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4d.class, v)),
				ifVec4f.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec4fIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4f.class, v)),
				ifVec4i.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec4iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector4i.class, v)),
				ifVec3d.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3dIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3d.class, v)),
				ifVec3f.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
				ifVec3fIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3f.class, v)),
				ifVec3i.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec3iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector3i.class, v)),
				ifVec2d.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2dIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2d.class, v)),
				ifVec2f.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)),
				ifVec2fIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2f.class, v)),
				ifVec2i.andThen((v) -> new TypedSupplier<>(Vector2i.class, v)),
				ifVec2iIgnoreNull.andThen((v) -> new TypedSupplier<>(Vector2i.class, v))
				);
	}
}
