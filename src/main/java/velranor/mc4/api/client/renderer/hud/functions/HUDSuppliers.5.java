package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.List;
import net.minecraft.util.ResourceLocation;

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
 * Registers the named HUD functions that turn parsed elements into typed suppliers. Constant
 * functions read the element's text value, and cast functions wrap another supplier.
 */
public class HUDSuppliers {

	/** Registers the functions that turn an element's literal value into a constant supplier. */
	private static void registerConstantFunctions() {
		registerFunction("number", el -> {
			String val = el.getValue();
			if (val == null) throw new HUDParsingException("error parsing number function: missing value");
			val = val.trim();
			if (val.isEmpty()) throw new HUDParsingException("error parsing number function: missing value");
			try {
				// Every numeric kind is widened to a double supplier, so "number" always yields a
				// double. A long above 2^53 loses precision in the widening.
				Number num = getNumber(val);
				// Each branch copies the value into its own effectively final local so the lambda
				// can capture it.
				if (num instanceof Double) {
					double v = num.doubleValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Float) {
					double v = num.floatValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Long) {
					double v = num.longValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Integer) {
					double v = num.intValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Short) {
					double v = num.shortValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Byte) {
					double v = num.byteValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else throw new HUDParsingException("error parsing number function: invalid number " + num);
			} catch (NumberFormatException e) {
				throw new HUDParsingException("error parsing number function: invalid value", e);
			}
		});
		registerFunction("boolean", el -> {
			String val = el.getValue();
			if (val == null) throw new HUDParsingException("error parsing boolean function: missing value");
			val = val.trim();
			if (val.isEmpty()) throw new HUDParsingException("error parsing boolean function: missing value");
			boolean v;
			// Matching is case-insensitive, so "TRUE", "Yes" and "N" are all accepted. Any other
			// word is rejected rather than treated as false.
			switch (val.toLowerCase()) {
			case "true":
			case "1":
			case "yes":
			case "t":
			case "y":
				v = true;
				break;
			case "false":
			case "0":
			case "no":
			case "f":
			case "n":
				v = false;
				break;
			default:
				throw new HUDParsingException("error parsing boolean function: invalid value " + val);
			}
			return new TypedSupplier((IHudBooleanSupplier)() -> v);
		});
		registerFunction("char", el -> {
			String val = el.getValue();
			if (val == null) throw new HUDParsingException("error parsing character function: missing value");
			char c;
			// Length is checked before trimming so a single space stays a space. Trimming first
			// would make " " empty and reject it.
			if (val.length() == 1) {
				c = val.charAt(0);
			} else {
				val = val.trim();
				if (val.length() == 1) {
					c = val.charAt(0);
				} else if (val.startsWith("\\u")) {
					try {
						c = (char) Integer.parseUnsignedInt(val.substring(2), 16);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing character function: invalid character code " + val, e);
					}
				} else throw new HUDParsingException("error parsing character function: invalid value " + val);
			}
			return new TypedSupplier((IHudCharSupplier)() -> c);
		});
		registerFunction("string", el -> {
			String val = el.getValue();
			// The value is neither trimmed nor checked, so surrounding whitespace is kept and a
			// missing value gives a supplier of null.
			return new TypedSupplier(String.class, () -> val);
		});
		registerFunction("resource_location", el -> {
			String value = el.getValue();
			// A missing value gives a supplier of null instead of an error.
			ResourceLocation val = value == null ? null : new ResourceLocation(value);
			return new TypedSupplier(ResourceLocation.class, () -> val);
		});
	}

	/** Registers the functions that convert a supplier of one type into a supplier of another. */
	private static void registerCastingFunctions() {
		// Conversion is whatever asDoubleSupplier allows. A null result means the source type
		// cannot become a double.
		registerCastFunction("toDouble", supplier -> {
			IHudDoubleSupplier sup = supplier.asDoubleSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toDouble function: type " + supplier + " cannot be converted to a double");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toFloat", supplier -> {
			IHudFloatSupplier sup;
			// Wider sources are checked before the asXSupplier fallback, so narrowing is always an
			// explicit cast. The fallback returns null for types it cannot convert.
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				sup = () -> (float) s.getAsDouble();
			} else sup = supplier.asFloatSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toFloat function: type " + supplier + " cannot be converted to a float");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toLong", supplier -> {
			IHudLongSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The cast truncates toward zero: NaN becomes 0, and values outside the long range
				// clamp to Long.MIN_VALUE or Long.MAX_VALUE.
				sup = () -> (long) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (long) s.getAsFloat();
			} else sup = supplier.asLongSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toLong function: type " + supplier + " cannot be converted to a long");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toInt", supplier -> {
			IHudIntSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				sup = () -> (int) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (int) s.getAsFloat();
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> (int) s.getAsLong();
			} else sup = supplier.asIntSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toInt function: type " + supplier + " cannot be converted to an int");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toShort", supplier -> {
			IHudShortSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// Floating values go through int first. For example, 70000.0 becomes 70000 and
				// then 4464 as a short. A value of 1e10 clamps to Integer.MAX_VALUE and then
				// becomes -1.
				sup = () -> (short) (int) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (short) (int) s.getAsFloat();
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> (short) (int) s.getAsLong();
			} else if (supplier.isInt()) {
				IHudIntSupplier s = supplier.asIntSupplier();
				// Narrowing keeps the low 16 bits, so 65535 becomes -1.
				sup = () -> (short) s.getAsInt();
			} else if (supplier.isChar()) {
				IHudCharSupplier s = supplier.asCharSupplier();
				sup = () -> (short) s.getAsChar();
			} else sup = supplier.asShortSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toShort function: type " + supplier + " cannot be converted to a short");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toByte", supplier -> {
			IHudByteSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// For example, 300.7 truncates to 300 and then wraps to 44 as a byte.
				sup = () -> (byte) (int) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (byte) (int) s.getAsFloat();
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> (byte) (int) s.getAsLong();
			} else if (supplier.isInt()) {
				IHudIntSupplier s = supplier.asIntSupplier();
				sup = () -> (byte) s.getAsInt();
			} else if (supplier.isChar()) {
				IHudCharSupplier s = supplier.asCharSupplier();
				// Only the low 8 bits survive, so a char of 0x1FF becomes -1.
				sup = () -> (byte) s.getAsChar();
			} else if (supplier.isShort()) {
				IHudShortSupplier s = supplier.asShortSupplier();
				sup = () -> (byte) s.getAsShort();
			} else sup = supplier.asByteSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toByte function: type " + supplier + " cannot be converted to a byte");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toVec4d", supplier -> {
			IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec4d function: type " + supplier + " cannot be converted to a vec4d");
			else return new TypedSupplier(Vector4d.class, sup);
		});
		registerCastFunction("toVec4f", supplier -> {
			IHudSupplier<Vector4f> sup;
			if (supplier.isVec4d()) {
				IHudSupplier<Vector4d> s = supplier.asVec4dSupplier();
				// A new vector is built on every call, so callers never share the result.
				sup = () -> {
					Vector4d v = s.get();
					return new Vector4f((float) v.x, (float) v.y, (float) v.z, (float) v.w);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// A scalar fills every component. For example, 2.5 gives (2.5, 2.5, 2.5, 2.5).
				sup = () -> new Vector4f((float) s.getAsDouble());
			} else sup = supplier.asVec4fSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec4f function: type " + supplier + " cannot be converted to a vec4f");
			else return new TypedSupplier(Vector4f.class, sup);
		});
		registerCastFunction("toVec4i", supplier -> {
			IHudSupplier<Vector4i> sup;
			if (supplier.isVec4d()) {
				IHudSupplier<Vector4d> s = supplier.asVec4dSupplier();
				sup = () -> {
					Vector4d v = s.get();
					// Each component truncates toward zero, so (1.9, -1.9, 0, 3) gives (1, -1, 0,
					// 3).
					return new Vector4i((int) v.x, (int) v.y, (int) v.z, (int) v.w);
				};
			} else if (supplier.isVec4f()) {
				IHudSupplier<Vector4f> s = supplier.asVec4fSupplier();
				sup = () -> {
					Vector4f v = s.get();
					return new Vector4i((int) v.x, (int) v.y, (int) v.z, (int) v.w);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The same truncated value goes into all four components.
				sup = () -> new Vector4i((int) s.getAsDouble());
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> new Vector4i((int) s.getAsFloat());
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> new Vector4i((int) s.getAsLong());
			} else sup = supplier.asVec4iSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec4i function: type " + supplier + " cannot be converted to a vec4i");
			else return new TypedSupplier(Vector4i.class, sup);
		});
		registerCastFunction("toVec3d", supplier -> {
			IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec3d function: type " + supplier + " cannot be converted to a vec3d");
			else return new TypedSupplier(Vector3d.class, sup);
		});
		registerCastFunction("toVec3f", supplier -> {
			IHudSupplier<Vector3f> sup;
			if (supplier.isVec3d()) {
				IHudSupplier<Vector3d> s = supplier.asVec3dSupplier();
				sup = () -> {
					Vector3d v = s.get();
					return new Vector3f((float) v.x, (float) v.y, (float) v.z);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// A scalar fills all three components.
				sup = () -> new Vector3f((float) s.getAsDouble());
			} else sup = supplier.asVec3fSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec3f function: type " + supplier + " cannot be converted to a vec3f");
			else return new TypedSupplier(Vector3f.class, sup);
		});
		registerCastFunction("toVec3i", supplier -> {
			IHudSupplier<Vector3i> sup;
			if (supplier.isVec3d()) {
				IHudSupplier<Vector3d> s = supplier.asVec3dSupplier();
				sup = () -> {
					Vector3d v = s.get();
					return new Vector3i((int) v.x, (int) v.y, (int) v.z);
				};
			} else if (supplier.isVec3f()) {
				IHudSupplier<Vector3f> s = supplier.asVec3fSupplier();
				sup = () -> {
					Vector3f v = s.get();
					return new Vector3i((int) v.x, (int) v.y, (int) v.z);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The same truncated value goes into all three components.
				sup = () -> new Vector3i((int) s.getAsDouble());
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> new Vector3i((int) s.getAsFloat());
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> new Vector3i((int) s.getAsLong());
			} else sup = supplier.asVec3iSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec3i function: type " + supplier + " cannot be converted to a vec3i");
			else return new TypedSupplier(Vector3i.class, sup);
		});
		registerCastFunction("toVec2d", supplier -> {
			IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec2d function: type " + supplier + " cannot be converted to a vec2d");
			else return new TypedSupplier(Vector2d.class, sup);
		});
		registerCastFunction("toVec2f", supplier -> {
			IHudSupplier<Vector2f> sup;
			if (supplier.isVec2d()) {
				IHudSupplier<Vector2d> s = supplier.asVec2dSupplier();
				sup = () -> {
					Vector2d v = s.get();
					return new Vector2f((float) v.x, (float) v.y);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// A scalar fills both components.
				sup = () -> new Vector2f((float) s.getAsDouble());
			} else sup = supplier.asVec2fSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec2f function: type " + supplier + " cannot be converted to a vec2f");
			else return new TypedSupplier(Vector2f.class, sup);
		});
		registerCastFunction("toVec2i", supplier -> {
			IHudSupplier<Vector2i> sup;
			if (supplier.isVec2d()) {
				IHudSupplier<Vector2d> s = supplier.asVec2dSupplier();
				sup = () -> {
					Vector2d v = s.get();
					return new Vector2i((int) v.x, (int) v.y);
				};
			} else if (supplier.isVec2f()) {
				IHudSupplier<Vector2f> s = supplier.asVec2fSupplier();
				sup = () -> {
					Vector2f v = s.get();
					return new Vector2i((int) v.x, (int) v.y);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The same truncated value goes into both components.
				sup = () -> new Vector2i((int) s.getAsDouble());
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> new Vector2i((int) s.getAsFloat());
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> new Vector2i((int) s.getAsLong());
			} else sup = supplier.asVec2iSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec2i function: type " + supplier + " cannot be converted to a vec2i");
			else return new TypedSupplier(Vector2i.class, sup);
		});
		registerFunction("cast", el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// The function requires exactly one child element, which is the supplier being
			// re-labelled.
			if (children.size() != 1) throw new HUDParsingException("error parsing cast function: must have 1 non-primitive argument");
			// The child is parsed before the attribute is checked, so errors in the child are
			// reported first.
			TypedSupplier supplier = getFunction(children.get(0));
			if (!el.hasAttribute("class")) throw new HUDParsingException("error parsing cast function: missing \"class\" attribute");
			try {
				String className = el.getString("class");
				try {
					// Class.forName loads and initializes the named class. The supplier's values
					// are not checked against that class here.
					return new TypedSupplier(Class.forName(className), supplier.asSupplier());
				} catch (LinkageError | ClassNotFoundException e) {
					throw new HUDParsingException("error parsing cast function: error grabbing class with name " + className, e);
				}
			} catch (Exception e) {
				throw new HUDParsingException("error parsing cast function: error grabbing \"class\" attribute", e);
			}
		});
	}
}
