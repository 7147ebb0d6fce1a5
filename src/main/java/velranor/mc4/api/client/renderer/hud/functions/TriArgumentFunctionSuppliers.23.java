package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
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

public class TriArgumentFunctionSuppliers
{

	public static IHudFunctionFactory mathVector3Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVector3Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}

	public static IHudFunctionFactory mathVector3Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVector3Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}

	public static IHudFunctionFactory mathVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull)
	{
		return getVec4(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}

	public static IHudFunctionFactory mathVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i)
	{
		return getVec4(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}

	public static IHudFunctionFactory mathVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4fIgnoreNull)
	{
		return getVec4Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)), ifVec4fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}

	public static IHudFunctionFactory mathVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>> ifVec4f)
	{
		return getVec4Float(name, ifVec4d.andThen(v -> new TypedSupplier<>(Vector4d.class, v)), ifVec4f.andThen(v -> new TypedSupplier<>(Vector4f.class, v)));
	}

	public static IHudFunctionFactory mathVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4iIgnoreNull)
	{
		return getVec4Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)), ifVec4iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}

	public static IHudFunctionFactory mathVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>> ifVec4i)
	{
		return getVec4Integer(name, ifVec4i.andThen(v -> new TypedSupplier<>(Vector4i.class, v)));
	}

	public static IHudFunctionFactory mathVec3(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVec3(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}

	public static IHudFunctionFactory mathVec3(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVec3(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}

	public static IHudFunctionFactory mathVec3Float(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3dIgnoreNull, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3fIgnoreNull)
	{
		return getVec3Float(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)), ifVec3fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}

	public static IHudFunctionFactory mathVec3Float(String name, IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>> ifVec3d, IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>> ifVec3f)
	{
		return getVec3Float(name, ifVec3d.andThen(v -> new TypedSupplier<>(Vector3d.class, v)), ifVec3f.andThen(v -> new TypedSupplier<>(Vector3f.class, v)));
	}

	public static IHudFunctionFactory mathVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3iIgnoreNull)
	{
		return getVec3Integer(name, ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)), ifVec3iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}

	public static IHudFunctionFactory mathVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>> ifVec3i)
	{
		return getVec3Integer(name, ifVec3i.andThen(v -> new TypedSupplier<>(Vector3i.class, v)));
	}

	public static IHudFunctionFactory mathVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getVec2(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}

	public static IHudFunctionFactory mathVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getVec2(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}

	public static IHudFunctionFactory mathVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2fIgnoreNull)
	{
		return getVec2Float(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2dIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)), ifVec2fIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}

	public static IHudFunctionFactory mathVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>> ifVec2f)
	{
		return getVec2Float(name, ifVec2d.andThen(v -> new TypedSupplier<>(Vector2d.class, v)), ifVec2f.andThen(v -> new TypedSupplier<>(Vector2f.class, v)));
	}

	public static IHudFunctionFactory mathVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2iIgnoreNull)
	{
		return getVec2Integer(name, ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)), ifVec2iIgnoreNull.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}

	public static IHudFunctionFactory mathVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>> ifVec2i)
	{
		return getVec2Integer(name, ifVec2i.andThen(v -> new TypedSupplier<>(Vector2i.class, v)));
	}
}
