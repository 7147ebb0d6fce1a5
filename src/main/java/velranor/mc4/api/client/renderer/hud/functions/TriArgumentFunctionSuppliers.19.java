package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

import java.util.List;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3i;

/**
 * Holds factory methods that parse a HUD function with three vector arguments and pick the matching vector variant.
 */
public class TriArgumentFunctionSuppliers
{
	public static IHudFunctionFactory getVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec3Integer(String name, IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.WHOLE_VEC3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				IHudSupplier<Vector3i> sup3 = supplier3.asVec3iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec2(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec2d(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2dIgnoreNull, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2fIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0)), supplier2 = HUDSuppliers.getFunction(children.get(1)), supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> firstType = type;
			type = HUDSuppliers.compatibleType(type, supplier3.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + firstType + " and " + supplier3.type + " are not compatible");
			if (!HUDSuppliers.VEC2S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec2d(type) || TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return (ignoreNull ? ifVec2dIgnoreNull : ifVec2d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(type))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return (ignoreNull ? ifVec2fIgnoreNull : ifVec2f).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

}
