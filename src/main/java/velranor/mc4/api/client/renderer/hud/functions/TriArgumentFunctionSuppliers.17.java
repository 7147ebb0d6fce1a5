package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

import java.util.List;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

// Builds HUD function factories that take three arguments and pick a vector4 variant (double, float or int) for them.
public class TriArgumentFunctionSuppliers 
{
	public static IHudFunctionFactory getVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4Float(String name, IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				IHudSupplier<Vector4d> sup3 = supplier3.asVec4dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				IHudSupplier<Vector4f> sup3 = supplier3.asVec4fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4Integer(String name, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			Class<?> allType = HUDSuppliers.compatibleType(type, supplier3.type);
			if (allType == null) throw new HUDParsingException("error parsing " + name + " function: types " + type + " and " + supplier3.type + "are not compatible");
			type = allType;
			if (!HUDSuppliers.WHOLE_VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				IHudSupplier<Vector4i> sup3 = supplier3.asVec4iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}
}
