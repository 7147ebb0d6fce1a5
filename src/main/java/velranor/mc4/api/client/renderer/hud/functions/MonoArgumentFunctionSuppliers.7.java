package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

import java.util.List;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

public class MonoArgumentFunctionSuppliers {

	public static IHudFunctionFactory getVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3dIgnoreNull, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3fIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VECTOR_3S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec3dIgnoreNull : ifVec3d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					}
					else if (TypedSupplier.isVec3f(type)) {
						final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec3fIgnoreNull : ifVec3f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVector3Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector3d>, TypedSupplier> ifVec3d, IHudFunction<IHudSupplier<Vector3f>, TypedSupplier> ifVec3f) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VECTOR_3S.contains(type)) {
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec3d(type) || TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
						if (sup1 != null) return ifVec3d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
					}
					else if (TypedSupplier.isVec3f(type)) {
						final IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
						if (sup1 != null) return ifVec3f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVector3Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3iIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else if (TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec3iIgnoreNull : ifVec3i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVector3Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector3i>, TypedSupplier> ifVec3i) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.WHOLE_VECTOR_3S.contains(type)) {
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else if (TypedSupplier.isVec3i(type)) {
						final IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 != null) return ifVec3i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector3i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVec4(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VEC4S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);

					if (TypedSupplier.isVec4d(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVec4(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VEC4S.contains(type)) {
					if (TypedSupplier.isVec4d(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVec4Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4dIgnoreNull, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4fIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VEC4S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);

					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4dIgnoreNull : ifVec4d).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4fIgnoreNull : ifVec4f).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVec4Float(String name, IHudFunction<IHudSupplier<Vector4d>, TypedSupplier> ifVec4d, IHudFunction<IHudSupplier<Vector4f>, TypedSupplier> ifVec4f) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.VEC4S.contains(type)) {
					if (TypedSupplier.isVec4d(type) || TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4d> sup1 = supplier1.asVec4dSupplier();
						if (sup1 != null) return ifVec4d.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4d>");
					}
					else if (TypedSupplier.isVec4f(type)) {
						final IHudSupplier<Vector4f> sup1 = supplier1.asVec4fSupplier();
						if (sup1 != null) return ifVec4f.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4f>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVec4Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4iIgnoreNull) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.WHOLE_VEC4S.contains(type)) {
					final boolean ignoreNull = el.getBoolean("ignore_null", false);

					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return (ignoreNull ? ifVec4iIgnoreNull : ifVec4i).apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

	public static IHudFunctionFactory getVec4Integer(String name, IHudFunction<IHudSupplier<Vector4i>, TypedSupplier> ifVec4i) {
		return (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() == 1) {
				TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
				Class<?> type = supplier1.type;
				if (HUDSuppliers.WHOLE_VEC4S.contains(type)) {
					if (TypedSupplier.isVec4i(type)) {
						final IHudSupplier<Vector4i> sup1 = supplier1.asVec4iSupplier();
						if (sup1 != null) return ifVec4i.apply(sup1);
						else throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector4i>");
					}
					else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function.");
				}
				else throw new HUDParsingException("error parsing " + name + " function: type " + type + " has no " + name + " function");
			}
			else throw new HUDParsingException("error parsing " + name + " function: must have 1 compatible argument");
		};
	}

}
