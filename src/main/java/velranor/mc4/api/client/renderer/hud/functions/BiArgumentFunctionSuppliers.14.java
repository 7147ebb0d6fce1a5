package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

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

public class BiArgumentFunctionSuppliers
{
	public static IHudFunctionFactory getVec2Integer(String name, IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			else if (!HUDSuppliers.WHOLE_VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory predicateBoolean(String name, IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> function)
	{
		return getBoolean(name, function.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateFull(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull,
			IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject,
			IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObjectIgnoreNull)
	{
		return getFull(name,
						ifDouble.andThen(TypedSupplier::new),
						ifFloat.andThen(TypedSupplier::new),
						ifLong.andThen(TypedSupplier::new),
						ifInt.andThen(TypedSupplier::new),
						ifChar.andThen(TypedSupplier::new),
						ifShort.andThen(TypedSupplier::new),
						ifByte.andThen(TypedSupplier::new),
						ifBoolean.andThen(TypedSupplier::new),
						ifVec4d.andThen(TypedSupplier::new),
						ifVec4dIgnoreNull.andThen(TypedSupplier::new),
						ifVec4f.andThen(TypedSupplier::new),
						ifVec4fIgnoreNull.andThen(TypedSupplier::new),
						ifVec4i.andThen(TypedSupplier::new),
						ifVec4iIgnoreNull.andThen(TypedSupplier::new),
						ifVec3d.andThen(TypedSupplier::new),
						ifVec3dIgnoreNull.andThen(TypedSupplier::new),
						ifVec3f.andThen(TypedSupplier::new),
						ifVec3fIgnoreNull.andThen(TypedSupplier::new),
						ifVec3i.andThen(TypedSupplier::new),
						ifVec3iIgnoreNull.andThen(TypedSupplier::new),
						ifVec2d.andThen(TypedSupplier::new),
						ifVec2dIgnoreNull.andThen(TypedSupplier::new),
						ifVec2f.andThen(TypedSupplier::new),
						ifVec2fIgnoreNull.andThen(TypedSupplier::new),
						ifVec2i.andThen(TypedSupplier::new),
						ifVec2iIgnoreNull.andThen(TypedSupplier::new),
						ifObject.andThen(TypedSupplier::new),
						ifObjectIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateFull(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudTriFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject)
	{
		return getFull(name,
				ifDouble.andThen(TypedSupplier::new),
				ifFloat.andThen(TypedSupplier::new),
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifChar.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifObject.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateBinary(String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		return getBinary(name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec4iIgnoreNull.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateBinary(String name,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i)
	{
		return getBinary(name,
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifBoolean.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new));
	}

	public static IHudFunctionFactory predicateNumber(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudBiFunction<IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudBiFunction<IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudBiFunction<IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudBiFunction<IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull)
	{
		return getNumber(name,
				ifDouble.andThen(TypedSupplier::new),
				ifFloat.andThen(TypedSupplier::new),
				ifLong.andThen(TypedSupplier::new),
				ifInt.andThen(TypedSupplier::new),
				ifShort.andThen(TypedSupplier::new),
				ifByte.andThen(TypedSupplier::new),
				ifVec4d.andThen(TypedSupplier::new),
				ifVec4dIgnoreNull.andThen(TypedSupplier::new),
				ifVec4f.andThen(TypedSupplier::new),
				ifVec4fIgnoreNull.andThen(TypedSupplier::new),
				ifVec4i.andThen(TypedSupplier::new),
				ifVec4iIgnoreNull.andThen(TypedSupplier::new),
				ifVec3d.andThen(TypedSupplier::new),
				ifVec3dIgnoreNull.andThen(TypedSupplier::new),
				ifVec3f.andThen(TypedSupplier::new),
				ifVec3fIgnoreNull.andThen(TypedSupplier::new),
				ifVec3i.andThen(TypedSupplier::new),
				ifVec3iIgnoreNull.andThen(TypedSupplier::new),
				ifVec2d.andThen(TypedSupplier::new),
				ifVec2dIgnoreNull.andThen(TypedSupplier::new),
				ifVec2f.andThen(TypedSupplier::new),
				ifVec2fIgnoreNull.andThen(TypedSupplier::new),
				ifVec2i.andThen(TypedSupplier::new),
				ifVec2iIgnoreNull.andThen(TypedSupplier::new));
	}
}
