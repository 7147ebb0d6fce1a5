package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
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

public class MonoArgumentFunctionSuppliers {
	//utility for mono-parameter ints
	public static IHudFunctionFactory getInteger(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudShortSupplier, TypedSupplier> ifShort, IHudFunction<IHudByteSupplier, TypedSupplier> ifByte, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 != null) return ifLong.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 != null) return ifInt.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
			}
			else if (TypedSupplier.isShort(type))
			{
				IHudShortSupplier sup1 = supplier1.asShortSupplier();
				if (sup1 != null) return ifShort.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ShortSupplier");
			}
			else if (TypedSupplier.isByte(type))
			{
				IHudByteSupplier sup1 = supplier1.asByteSupplier();
				if (sup1 != null) return ifByte.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a ByteSupplier");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return ifVec4i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return ifVec3i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return ifVec2i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	//utility for mono-parameter ints
	public static IHudFunctionFactory getIntegerNoShort(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 != null) return ifLong.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 != null) return ifInt.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
			}
			else
			{
				boolean ignoreNull = el.getBoolean("ignore_null", false);
				if (TypedSupplier.isVec4i(type))
				{
					IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
					if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
					else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				}
				else if (TypedSupplier.isVec3i(type))
				{
					IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
					if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
					else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				}
				else if (TypedSupplier.isVec2i(type))
				{
					IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
					if (sup1 != null) return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
					else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
			}
		};
	}

	//utility for mono-parameter ints
	public static IHudFunctionFactory getIntegerNoShort(String name, IHudFunction<IHudLongSupplier, TypedSupplier> ifLong, IHudFunction<IHudIntSupplier, TypedSupplier> ifInt, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			if (!HUDSuppliers.WHOLE_NUMBERS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isLong(type))
			{
				IHudLongSupplier sup1 = supplier1.asLongSupplier();
				if (sup1 != null) return ifLong.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a LongSupplier");
			}
			else if (TypedSupplier.isInt(type) || TypedSupplier.isChar(type) || TypedSupplier.isShort(type) || TypedSupplier.isByte(type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 != null) return ifInt.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IntSupplier");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return ifVec4i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return ifVec3i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return ifVec2i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	//utility for mono-parameter vectors
	public static IHudFunctionFactory getVector(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	//utility for mono-parameter vectors
	public static IHudFunctionFactory getVector(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudFunction<IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudFunction<IHudSupplier<Vector2i>, TypedSupplier> ifVec2i) {
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			Class<?> type = supplier1.type;
			if (!HUDSuppliers.ALL_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 != null) return ifVec4d.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 != null) return ifVec4f.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 != null) return ifVec4i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
			}
			else if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 != null) return ifVec3d.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 != null) return ifVec3f.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 != null) return ifVec3i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
			}
			else if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 != null) return ifVec2d.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 != null) return ifVec2f.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 != null) return ifVec2i.apply(sup1);
				else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}
}
