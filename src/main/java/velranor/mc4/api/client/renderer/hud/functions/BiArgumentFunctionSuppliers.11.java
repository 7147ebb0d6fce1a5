package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBiFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.List;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

// Factories for functions that take two vector arguments, check their types, and pick the matching
// vector overload to apply.
public class BiArgumentFunctionSuppliers
{
	//Vec3

	public static IHudFunctionFactory getVector3Float(final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull)
	{
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3f(type))
			{
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3Float(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, TypedSupplier> ifVec3d,
			final IHudBiFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, TypedSupplier> ifVec3f)
	{
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
				final IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
				return ifVec3d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3f(type))
			{
				final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
				final IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3f>");
				return ifVec3f.apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3Integer(final String name,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull)
	{
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3Integer(final String name,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i,
			final IHudBiFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, TypedSupplier> ifVec3i)
	{
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec3i(type))
			{
				final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
				final IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector3i>");
				return ifVec3i.apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	//Vec4

	public static IHudFunctionFactory getVec4(final String name, final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			final boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4(
			final String name,
			final IHudBiFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, TypedSupplier> ifVec4d,
			final IHudBiFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, TypedSupplier> ifVec4f,
			final IHudBiFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, TypedSupplier> ifVec4i)
	{
		return (el) -> {
			final List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing " + name + " function: must have 2 compatible arguments");
			final TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			final TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			final Class<?> type = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (type == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + "are not compatible");
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
				final IHudSupplier<Vector4d> sup2 = supplier2.asVec4dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4d>");
				return ifVec4d.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4f(type))
			{
				final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
				final IHudSupplier<Vector4f> sup2 = supplier2.asVec4fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4f>");
				return ifVec4f.apply(sup1, sup2);
			}
			if (TypedSupplier.isVec4i(type))
			{
				final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
				final IHudSupplier<Vector4i> sup2 = supplier2.asVec4iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector4i>");
				return ifVec4i.apply(sup1, sup2);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}
}
