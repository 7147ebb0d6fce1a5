package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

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

/**
 * Builds the factories for two-argument HUD functions, choosing the overload that matches
 * the compatible numeric or vector type of the two arguments.
 */
public class BiArgumentFunctionSuppliers
{
	public static IHudFunctionFactory getNumberNoShort(String name,
			IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
			IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
		IHudBiFunction<IHudLongSupplier, IHudLongSupplier, TypedSupplier> ifLong,
		IHudBiFunction<IHudIntSupplier, IHudIntSupplier, TypedSupplier> ifInt,
		IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
		IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
		IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
		IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
		IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
		IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
		IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
		IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
		IHudBiFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isDouble(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			else if (TypedSupplier.isFloat(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			else if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
				IHudLongSupplier sup2 = supplier2.asLongSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a LongSupplier");
				return ifLong.apply(sup1, sup2);
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
				IHudIntSupplier sup2 = supplier2.asIntSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IntSupplier");
				return ifInt.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getFloat(String name,
		IHudBiFunction<IHudDoubleSupplier, IHudDoubleSupplier, TypedSupplier> ifDouble,
		IHudBiFunction<IHudFloatSupplier, IHudFloatSupplier, TypedSupplier> ifFloat,
		IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
		IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
		IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
		IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
		IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d,
		IHudBiFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull,
		IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f,
		IHudBiFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			else if (!HUDSuppliers.ALL_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			else if (TypedSupplier.isDouble(type) || TypedSupplier.isLong(type) || TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a DoubleSupplier");
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a DoubleSupplier");
				return ifDouble.apply(sup1, sup2);
			}
			else if (TypedSupplier.isFloat(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a FloatSupplier");
				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a FloatSupplier");
				return ifFloat.apply(sup1, sup2);
			}
			else
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
					return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec4f(type))
				{
					IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
					return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
					return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec3f(type))
				{
					IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
					return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
					IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
					return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2);
				}
				else if (TypedSupplier.isVec2f(type))
				{
					IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
					IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
					return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2);
				}
				throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}
}
