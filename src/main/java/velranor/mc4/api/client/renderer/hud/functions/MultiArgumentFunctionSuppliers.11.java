package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

public class MultiArgumentFunctionSuppliers
{
	public static IHudFunctionFactory getVector3Float(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3dIgnoreNull,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3fIgnoreNull)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3Float(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector3d>[], TypedSupplier> ifVec3d,
			IHudFunction<IHudSupplier<Vector3f>[], TypedSupplier> ifVec3f)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3d> n = supplier.asVec3dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3d>");
					array[i] = n;
				}
				return ifVec3d.apply(array);
			}
			else if (TypedSupplier.isVec3f(type))
			{
				IHudSupplier<Vector3f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3f> n = supplier.asVec3fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3f>");
					array[i] = n;
				}
				return ifVec3f.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3Integer(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3iIgnoreNull)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null",  false);
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVector3Integer(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector3i>[], TypedSupplier> ifVec3i)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else if (TypedSupplier.isVec3i(type))
			{
				IHudSupplier<Vector3i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector3i> n = supplier.asVec3iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector3i>");
					array[i] = n;
				}
				return ifVec3i.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4dIgnoreNull,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4fIgnoreNull,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4iIgnoreNull)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(array);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}

	public static IHudFunctionFactory getVec4(String name, int minArguments,
			IHudFunction<IHudSupplier<Vector4d>[], TypedSupplier> ifVec4d,
			IHudFunction<IHudSupplier<Vector4f>[], TypedSupplier> ifVec4f,
			IHudFunction<IHudSupplier<Vector4i>[], TypedSupplier> ifVec4i)
	{
		return (el) ->
		{
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < minArguments) throw new HUDParsingException("error parsing " + name + " function: must have " + minArguments + " or more compatible arguments");
			Class<?> type = null;
			List<TypedSupplier> suppliers = new ArrayList<>(children.size());
			for (AbstractElement child : children)
			{
				TypedSupplier arg = HUDSuppliers.getFunction(child);
				Class<?> type2 = arg.type;
				if (type == null) type = type2;
				else
				{
					Class<?> compatible = HUDSuppliers.compatibleType(type, type2);
					if (compatible == null) throw new HUDParsingException("error parsing " + name + " function: types " + type2 + " and " + type + " are not compatible");
					type = compatible;
				}
				suppliers.add(arg);
			}
			if (!HUDSuppliers.VEC4S.contains(type)) throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			if (TypedSupplier.isVec4d(type))
			{
				IHudSupplier<Vector4d>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4d> n = supplier.asVec4dSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4d>");
					array[i] = n;
				}
				return ifVec4d.apply(array);
			}
			else if (TypedSupplier.isVec4f(type))
			{
				IHudSupplier<Vector4f>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4f> n = supplier.asVec4fSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4f>");
					array[i] = n;
				}
				return ifVec4f.apply(array);
			}
			else if (TypedSupplier.isVec4i(type))
			{
				IHudSupplier<Vector4i>[] array = new IHudSupplier[suppliers.size()];
				for (int i = 0; i < suppliers.size(); ++i)
				{
					TypedSupplier supplier = suppliers.get(i);
					IHudSupplier<Vector4i> n = supplier.asVec4iSupplier();
					if (n == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier + " to a IHudSupplier<Vector4i>");
					array[i] = n;
				}
				return ifVec4i.apply(array);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
		};
	}
}
