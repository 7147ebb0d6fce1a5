package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

public class MultiArgumentFunctionSuppliers {

	public static IHudFunctionFactory getVectorInteger(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i_ignore_null,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i_ignore_null,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> if_vec2i,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> if_vec2i_ignore_null)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4i_ignore_null : if_vec4i).apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3i_ignore_null : if_vec3i).apply(array);
			}
			if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2i> converted = supplier.asVec2iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec2i_ignore_null : if_vec2i).apply(array);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVectorInteger(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i,
			IHudFunction<IHudSupplier<Vector2i>[], TypedSupplier> if_vec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.WHOLE_VECTORS.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return if_vec4i.apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return if_vec3i.apply(array);
			}
			if (TypedSupplier.isVec2i(type))
			{
				IHudSupplier<Vector2i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector2i> converted = supplier.asVec2iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector2i>");
					array[i] = converted;
				}
				return if_vec2i.apply(array);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> if_vec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> if_vec4d_ignore_null,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> if_vec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> if_vec4f_ignore_null,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i_ignore_null,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> if_vec3d,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> if_vec3d_ignore_null,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> if_vec3f,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> if_vec3f_ignore_null,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i_ignore_null)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> converted = supplier.asVec4dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4d_ignore_null : if_vec4d).apply(array);
			}
			if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> converted = supplier.asVec4fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4f_ignore_null : if_vec4f).apply(array);
			}
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec4i_ignore_null : if_vec4i).apply(array);
			}
			if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> converted = supplier.asVec3dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3d_ignore_null : if_vec3d).apply(array);
			}
			if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> converted = supplier.asVec3fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3f_ignore_null : if_vec3f).apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return (ignoreNull ? if_vec3i_ignore_null : if_vec3i).apply(array);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3(String name, int min_args,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> if_vec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> if_vec4f,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> if_vec4i,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> if_vec3d,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> if_vec3f,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> if_vec3i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < min_args) throw new HUDParsingException("error parsing " + name + " function: must have " + min_args + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> arg_type = arg.type;
				if (type == null) type = arg_type;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, arg_type);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + arg_type + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> converted = supplier.asVec4dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = converted;
				}
				return if_vec4d.apply(array);
			}
			if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> converted = supplier.asVec4fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = converted;
				}
				return if_vec4f.apply(array);
			}
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> converted = supplier.asVec4iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = converted;
				}
				return if_vec4i.apply(array);
			}
			if (TypedSupplier.isVec3d(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> converted = supplier.asVec3dSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = converted;
				}
				return if_vec3d.apply(array);
			}
			if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> converted = supplier.asVec3fSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = converted;
				}
				return if_vec3f.apply(array);
			}
			if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> converted = supplier.asVec3iSupplier();
					if (converted == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = converted;
				}
				return if_vec3i.apply(array);
			}
			throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

}
