package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.Arrays;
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

public class HUDSuppliers {
    public static final List<Class<?>> VEC4S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class);	public static final List<Class<?>> VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class);	public static final List<Class<?>> VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);
    // Registers the "vec4f" HUD function, which builds a Vector4f from attributes, a colour value, or child functions.
    private static void registerVector4fCreationFunction() {
    	registerFunction("vec4f", el -> {
    		if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z") && el.hasAttribute("w")) {
    	    	float x;
    	    	// Any failure from getFloat is rewrapped so the message names the attribute that
    	    	// failed.
    	    	try {
    	    		x = el.getFloat("x");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse x attribute", e);
    	    	}
    	    	float y;
    	    	try {
    	    		y = el.getFloat("y");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse y attribute", e);
    	    	}
    	    	float z;
    	    	try {
    	    		z = el.getFloat("z");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse z attribute", e);
    	    	}
    	    	float w;
    	    	try {
    	    		w = el.getFloat("w");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse w attribute", e);
    	    	}
    	    	// The vector is built once at parse time, so every call returns the same Vector4f
    	    	// instance. A caller that modifies it changes what later calls return.
    	    	Vector4f vec = new Vector4f(x, y, z, w);
    	    	return new TypedSupplier(Vector4f.class, () -> vec);
         	} else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b") && el.hasAttribute("a")) {
    	    	float r;
    	    	try {
    	    		r = el.getFloat("r");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse r attribute", e);
    	    	}
    	    	float g;
    	    	try {
    	    		g = el.getFloat("g");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse g attribute", e);
    	    	}
    	    	float b;
    	    	try {
    	    		b = el.getFloat("b");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse b attribute", e);
    	    	}
    	    	float a;
    	    	try {
    	    		a = el.getFloat("a");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse a attribute", e);
    	    	}
    	    	Vector4f vec = new Vector4f(r, g, b, a);
    	    	return new TypedSupplier(Vector4f.class, () -> vec);
    		} else {
    			List<? extends AbstractElement> children = el.getChildren();
    			if (children.isEmpty()) {
    				String val = el.getValue();
        			if (val == null) throw new HUDParsingException("error parsing vec4f function: missing value");
        			// A value of only whitespace is treated as missing, not as a parse error.
        			val = val.trim();
        			if (val.isEmpty()) throw new HUDParsingException("error parsing vec4f function: missing value");
        			// Only a lowercase "0x" prefix selects hex colour parsing. Any other value
        			// must parse as a single float.
        			if (val.startsWith("0x")) {
        				// From here on, val excludes the prefix, so error messages show the hex
        				// digits only.
        				val = val.substring(2);
        				if (val.length() == 6) {
        					try {
        						// parseUnsignedInt lets the 8-digit form exceed Integer.MAX_VALUE,
        						// which parseInt would reject. Non-hex digits raise
        						// NumberFormatException.
        						int rgb = Integer.parseUnsignedInt(val, 16);
        						// Six digits are RGB with alpha fixed at 1. For example, 0xFF8000
        						// gives (1.0, 0.502, 0.0, 1.0).
        						Vector4f vec = new Vector4f(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f, 1f);
        						return new TypedSupplier(Vector4f.class, () -> vec);
        					} catch (NumberFormatException e) {
        						throw new HUDParsingException("error parsing vec4f function: invalid value " + val, e);
        					}
        				} else if (val.length() == 8) {
        					try {
        						int rgb = Integer.parseUnsignedInt(val, 16);
        						// Eight digits are ARGB, with alpha in the top byte, but the
        						// result is still ordered (r, g, b, a). For example, 0x80FF0000
        						// gives (1.0, 0.0, 0.0, 0.502).
        						Vector4f vec = new Vector4f(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f, ((rgb >> 24) & 0xFF) / 255f);
        						return new TypedSupplier(Vector4f.class, () -> vec);
        					} catch (NumberFormatException e) {
        						throw new HUDParsingException("error parsing vec4f function: invalid value " + val, e);
        					}
        				} else {
        					// Other lengths are rejected, including three-digit shorthand.
        					throw new HUDParsingException("error parsing vec4f function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
        				}
        			} else {
        				try {
        					float v = Float.parseFloat(val);
        					// A single scalar fills all four components. For example, "0.5" gives
        					// (0.5, 0.5, 0.5, 0.5).
        					Vector4f vec = new Vector4f(v);
        					return new TypedSupplier(Vector4f.class, () -> vec);
        				} catch (NumberFormatException e) {
        					throw new HUDParsingException("error parsing vec4f function: invalid value " + val, e);
        				}
        			}
    			} else if (children.size() > 4) {
    				throw new HUDParsingException("error parsing vec4f function: too many arguments");
    			} else {
    				// Index 0 is present because the empty case is handled above. The first
    				// child's type decides which argument layout is expected.
    				TypedSupplier supplier1 = getFunction(children.get(0));
    				IHudSupplier<Vector4f> sup;
    				// The VEC lists match any precision, and the as...Supplier calls convert to
    				// float vectors.
    				if (VEC4S.contains(supplier1.type)) {
    					if (children.size() > 1) {
            				throw new HUDParsingException("error parsing vec4f function: too many arguments");
            			}
        				sup = supplier1.asVec4fSupplier();
            			if (sup == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a Vec4fSupplier");
    				} else if (VEC3S.contains(supplier1.type)) {
    					if (children.size() < 2) {
            				throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            			} else if (children.size() > 2) {
            				throw new HUDParsingException("error parsing vec4f function: too many arguments");
            			}
            			IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
            			if (sup1 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a Vec3fSupplier");
            			// The child count is checked before the second child is parsed, so count
            			// errors are reported ahead of errors inside that child.
            			TypedSupplier supplier2 = getFunction(children.get(1));
            			IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
            			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a FloatSupplier");
    					// The child suppliers are read on every get, not captured once, so this
    					// result tracks changing inputs.
    					sup = () -> new Vector4f(sup1.get(), sup2.getAsFloat());
    				} else if (VEC2S.contains(supplier1.type)) {
    					if (children.size() < 2) {
            				throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            			} else if (children.size() > 3) {
            				throw new HUDParsingException("error parsing vec4f function: too many arguments");
            			}
            			IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
            			if (sup1 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a Vec2fSupplier");
            			TypedSupplier supplier2 = getFunction(children.get(1));
            			// After a vec2, the second child decides the layout. A vec2 allows exactly
            			// two children, and anything else is read as a float that needs a third
            			// float.
            			if (VEC2S.contains(supplier2.type)) {
            				if (children.size() > 2) {
                				throw new HUDParsingException("error parsing vec4f function: too many arguments");
                			}
            				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a Vec2fSupplier");
                			sup = () -> {
                				Vector2f v1 = sup1.get();
                				Vector2f v2 = sup2.get();
                				return new Vector4f(v1.x, v1.y, v2.x, v2.y);
                			};
            			} else {
            				if (children.size() < 3) {
            					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            				}
            				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a FloatSupplier");
                			TypedSupplier supplier3 = getFunction(children.get(2));
                			IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a FloatSupplier");
                			sup = () -> new Vector4f(sup1.get(), sup2.getAsFloat(), sup3.getAsFloat());
            			}
    				} else {
    					// A first child that is not a vector type is read as a float, and
    					// asFloatSupplier rejects types it cannot convert.
    					if (children.size() < 2) {
            				throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            			}
    					IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
            			if (sup1 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a FloatSupplier");
            			TypedSupplier supplier2 = getFunction(children.get(1));
            			// After a leading float, a vec3 completes the vector, so no further
            			// children are allowed.
            			if (VEC3S.contains(supplier2.type)) {
            				if (children.size() > 2) {
                				throw new HUDParsingException("error parsing vec4f function: too many arguments");
                			}
            				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a Vec3fSupplier");
                			sup = () -> {
                				Vector3f vec1 = sup2.get();
                				return new Vector4f(sup1.getAsFloat(), vec1.x, vec1.y, vec1.z);
                			};
            			} else if (VEC2S.contains(supplier2.type)) {
            				// The float + vec2 layout needs exactly one trailing float.
            				if (children.size() < 3) {
            					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            				} else if (children.size() > 3) {
        						throw new HUDParsingException("error parsing vec4f function: too many arguments");
        					}
    						IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a Vec2fSupplier");
                			TypedSupplier supplier3 = getFunction(children.get(2));
                			IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a FloatSupplier");
                			sup = () -> {
                				Vector2f vec1 = sup2.get();
                				return new Vector4f(sup1.getAsFloat(), vec1.x, vec1.y, sup3.getAsFloat());
                			};
            			} else {
            				if (children.size() < 3) {
            					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            				}
            				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a FloatSupplier");
                			TypedSupplier supplier3 = getFunction(children.get(2));
                			// After two floats, a vec2 third child completes the vector. Otherwise
                			// a fourth float is required.
                			if (VEC2S.contains(supplier3.type)) {
                				if (children.size() > 3) {
                    				throw new HUDParsingException("error parsing vec4f function: too many arguments");
                    			}
                				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
                    			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a Vec2fSupplier");
                    			sup = () -> {
                    				Vector2f vec1 = sup3.get();
                    				return new Vector4f(sup1.getAsFloat(), sup2.getAsFloat(), vec1.x, vec1.y);
                    			};
                			} else {
                				if (children.size() < 4) {
                					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
                				}
                				IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                    			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a FloatSupplier");
                    			TypedSupplier supplier4 = getFunction(children.get(3));
                    			IHudFloatSupplier sup4 = supplier4.asFloatSupplier();
                    			if (sup4 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier4 + " to a FloatSupplier");
                    			// Each component supplier is called once per get, in x, y, z, w
                    			// order.
                    			sup = () -> new Vector4f(sup1.getAsFloat(), sup2.getAsFloat(), sup3.getAsFloat(), sup4.getAsFloat());
                			}
            			}
    				}
    				return new TypedSupplier(Vector4f.class, sup);
    			}
    		}
    	});
    }
}
