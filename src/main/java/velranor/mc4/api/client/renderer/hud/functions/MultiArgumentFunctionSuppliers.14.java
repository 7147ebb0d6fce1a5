package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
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
 * Predicate factory methods for multi-argument HUD functions: each typed predicate's
 * boolean result is wrapped in a {@link TypedSupplier} before the matching factory is built.
 */
public class MultiArgumentFunctionSuppliers
{
	public static IHudFunctionFactory predicateNumberNoShort(
			String name,
			int minArguments,
			IHudFunction<IHudDoubleSupplier[], IHudBooleanSupplier> doubles,
			IHudFunction<IHudFloatSupplier[], IHudBooleanSupplier> floats,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getNumberNoShort(name, minArguments,
				doubles.andThen(TypedSupplier::new),
				floats.andThen(TypedSupplier::new),
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateFloat(
			String name,
			int minArguments,
			IHudFunction<IHudDoubleSupplier[], IHudBooleanSupplier> doubles,
			IHudFunction<IHudFloatSupplier[], IHudBooleanSupplier> floats,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fsIgnoreNull)
	{
		return getFloat(name, minArguments,
				doubles.andThen(TypedSupplier::new),
				floats.andThen(TypedSupplier::new),
				vec4ds.andThen(TypedSupplier::new),
				vec4dsIgnoreNull.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4fsIgnoreNull.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3dsIgnoreNull.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3fsIgnoreNull.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2dsIgnoreNull.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2fsIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateFloat(
			String name,
			int minArguments,
			IHudFunction<IHudDoubleSupplier[], IHudBooleanSupplier> doubles,
			IHudFunction<IHudFloatSupplier[], IHudBooleanSupplier> floats,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs)
	{
		return getFloat(name, minArguments,
				doubles.andThen(TypedSupplier::new),
				floats.andThen(TypedSupplier::new),
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateInteger(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudShortSupplier[], IHudBooleanSupplier> shorts,
			IHudFunction<IHudByteSupplier[], IHudBooleanSupplier> bytes,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		return getInteger(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				shorts.andThen(TypedSupplier::new),
				bytes.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateInteger(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudShortSupplier[], IHudBooleanSupplier> shorts,
			IHudFunction<IHudByteSupplier[], IHudBooleanSupplier> bytes,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getInteger(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				shorts.andThen(TypedSupplier::new),
				bytes.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateIntegerNoShort(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		return getIntegerNoShort(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateIntegerNoShort(
			String name,
			int minArguments,
			IHudFunction<IHudLongSupplier[], IHudBooleanSupplier> longs,
			IHudFunction<IHudIntSupplier[], IHudBooleanSupplier> ints,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getIntegerNoShort(name, minArguments,
				longs.andThen(TypedSupplier::new),
				ints.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateVector(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		return getVector(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4dsIgnoreNull.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4fsIgnoreNull.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3dsIgnoreNull.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3fsIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2dsIgnoreNull.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2fsIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateVector(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getVector(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4is.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateVectorFloat(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2dsIgnoreNull,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fsIgnoreNull)
	{
		return getVectorFloat(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4dsIgnoreNull.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec4fsIgnoreNull.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3dsIgnoreNull.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec3fsIgnoreNull.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2dsIgnoreNull.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new),
				vec2fsIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateVectorFloat(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], IHudBooleanSupplier> vec4ds,
			IHudFunction<IHudSupplier<Vector4f>[], IHudBooleanSupplier> vec4fs,
			IHudFunction<IHudSupplier<Vector3d>[], IHudBooleanSupplier> vec3ds,
			IHudFunction<IHudSupplier<Vector3f>[], IHudBooleanSupplier> vec3fs,
			IHudFunction<IHudSupplier<Vector2d>[], IHudBooleanSupplier> vec2ds,
			IHudFunction<IHudSupplier<Vector2f>[], IHudBooleanSupplier> vec2fs)
	{
		return getVectorFloat(name, minArguments,
				vec4ds.andThen(TypedSupplier::new),
				vec4fs.andThen(TypedSupplier::new),
				vec3ds.andThen(TypedSupplier::new),
				vec3fs.andThen(TypedSupplier::new),
				vec2ds.andThen(TypedSupplier::new),
				vec2fs.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateVectorInteger(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4isIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3isIgnoreNull,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2isIgnoreNull)
	{
		return getVectorInteger(name, minArguments,
				vec4is.andThen(TypedSupplier::new),
				vec4isIgnoreNull.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec3isIgnoreNull.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new),
				vec2isIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateVectorInteger(
			String name,
			int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], IHudBooleanSupplier> vec4is,
			IHudFunction<IHudSupplier<Vector3i>[], IHudBooleanSupplier> vec3is,
			IHudFunction<IHudSupplier<Vector2i>[], IHudBooleanSupplier> vec2is)
	{
		return getVectorInteger(name, minArguments,
				vec4is.andThen(TypedSupplier::new),
				vec3is.andThen(TypedSupplier::new),
				vec2is.andThen(TypedSupplier::new));
	}


}
