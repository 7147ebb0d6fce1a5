package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.Arrays;
import java.util.List;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;

/**
 * Registers the vector-building HUD functions. Each accepts, in order of precedence, named
 * component attributes, child function arguments, or a text value, and throws HUDParsingException
 * naming the function on any malformed input.
 */
public class HUDSuppliers
{
	/**
	 * Classes treated as a three-component vector argument, whatever their component type;
	 * conversion to the wanted type is left to TypedSupplier.
	 */
	public static final List<Class<?>> VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class);
	/**
	 * Same as VEC3S for two-component vectors; used to tell a vec2 argument from a scalar.
	 */
	public static final List<Class<?>> VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);

	/**
	 * Registers "vec3f". Every form returns a TypedSupplier tagged Vector3f.class, whatever the
	 * argument types were.
	 */
	private static void registerVector3fCreationFunction() {
		registerFunction("vec3f", el -> {
			// Attribute forms take precedence over children and text. If x, y and z are all
			// present they win over r, g and b, and an incomplete set such as only x and y falls
			// through to the next form.
			if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z")) { //parse xyz
				float x;
				try {
					// Any failure while reading the attribute, not only a number format error, is
					// wrapped with the attribute name.
					x = el.getFloat("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse x attribute", e);
				}
				float y;
				try {
					y = el.getFloat("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse y attribute", e);
				}
				float z;
				try {
					z = el.getFloat("z");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse z attribute", e);
				}
				final Vector3f vec = new Vector3f(x, y, z);
				// The vector is built once and every call returns that same instance, so a caller
				// that mutates it changes every later result.
				return new TypedSupplier(Vector3f.class, () -> vec);
			} else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b")) { //parse rgb
				float r;
				try {
					r = el.getFloat("r");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse r attribute", e);
				}
				float g;
				try {
					g = el.getFloat("g");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse g attribute", e);
				}
				float b;
				try {
					b = el.getFloat("b");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse b attribute", e);
				}
				final Vector3f vec = new Vector3f(r, g, b);
				return new TypedSupplier(Vector3f.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as either a hex code or a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec3f function: missing value");
					// Surrounding whitespace is ignored, and text that is only whitespace counts
					// as missing.
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec3f function: missing value");
					// Only a lowercase "0x" prefix selects hex; "0X..." is handed to the numeric
					// parse below instead.
					if (val.startsWith("0x")) { //hex code
						val = val.substring(2); //remove "0x" at the start
						// Exactly six hex digits are accepted after the prefix; any other length
						// throws, so this branch always yields an opaque RGB triple.
						if (val.length() == 6) {
							try {
								// Six hex digits fit in 24 bits, so this parse cannot overflow and
								// the top byte is always zero.
								final int rgb = Integer.parseUnsignedInt(val, 16);
								// Each byte becomes a 0..1 component, so "0xFF8000" gives (1.0,
								// 128/255 ≈ 0.502, 0.0).
								final Vector3f vec = new Vector3f(((rgb >> 16) & 0xFF) / 255F, ((rgb >> 8) & 0xFF) / 255F, (rgb & 0xFF) / 255F);
								return new TypedSupplier(Vector3f.class, () -> vec);
							} catch (NumberFormatException e) {
								throw new HUDParsingException("error parsing vec3f function: invalid value " + val, e);
							}
						} else throw new HUDParsingException("error parsing vec3f function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
					} else {
						try {
							final float v = Float.parseFloat(val);
							// A single number fills all three components, so "0.5" gives (0.5,
							// 0.5, 0.5). Float.parseFloat also accepts forms such as "NaN" and
							// "Infinity".
							final Vector3f vec = new Vector3f(v);
							return new TypedSupplier(Vector3f.class, () -> vec);
						} catch (NumberFormatException e) {
							throw new HUDParsingException("error parsing vec3f function: invalid value " + val, e);
						}
					}
				} else {
					// Checked before any child is parsed, so the branches below can index children
					// up to 2 without going out of range.
					if (children.size() > 3)
						throw new HUDParsingException("error parsing vec3f function: too many arguments");
					// The first argument's type picks the shape: one vec3, a vec2 then a scalar, a
					// scalar then a vec2, or three scalars. A parse error in this child is
					// reported before any argument-count error.
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector3f> sup;
					// Any of the three vec3 classes counts here; whether it converts to float
					// components is left to asVec3fSupplier, and null means it cannot.
					if (VEC3S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec3f function: too many arguments");
						else {
							sup = supplier1.asVec3fSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier1 + " to a Vec3fSupplier");
						}
					} else if (VEC2S.contains(supplier1.type)) {
						// A leading vec2 needs exactly one scalar after it.
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3f function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec3f function: too many arguments");
						else {
							final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier1 + " to a Vec2fSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier2 + " to a FloatSupplier");
							// The vec2 fills x and y and the scalar fills z; both are read fresh
							// on every call.
							sup = () -> new Vector3f(sup1.get(), sup2.getAsFloat());
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3f function: not enough arguments");
						else if (children.size() > 3) //too many arguments
							throw new HUDParsingException("error parsing vec3f function: too many arguments");
						else {
							final IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier1 + " to a FloatSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							// A vec2 second argument fills y and z, so the leading scalar fills x.
							if (VEC2S.contains(supplier2.type)) {
								if (children.size() > 2) //too many arguments
									throw new HUDParsingException("error parsing vec3f function: too many arguments");
								else {
									final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier2 + " to a Vec2fSupplier");
									sup = () -> {
										// The vec2 is read before the scalar, so these two
										// suppliers run in the reverse of argument order on each
										// call.
										final Vector2f v2 = sup2.get();
										return new Vector3f(sup1.getAsFloat(), v2.x, v2.y);
									};
								}
							} else {
								// With a scalar second argument, a third scalar is required.
								if (children.size() < 3) //not enough arguments
									throw new HUDParsingException("error parsing vec3f function: not enough arguments");
								else {
									final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier2 + " to a FloatSupplier");
									final TypedSupplier supplier3 = getFunction(children.get(2));
									final IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
									if (sup3 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier3 + " to a FloatSupplier");
									// Each call evaluates the three suppliers in argument order, x
									// then y then z.
									sup = () -> new Vector3f(sup1.getAsFloat(), sup2.getAsFloat(), sup3.getAsFloat());
								}
							}
						}
					}
					return new TypedSupplier(Vector3f.class, sup);
				}
			}
		});
	}
	
	/**
	 * Registers "vec3i" with the same forms and argument rules as "vec3f" but int components; text
	 * and attributes must be whole numbers.
	 */
	private static void registerVector3iCreationFunction() {
		registerFunction("vec3i", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z")) { //parse xyz
				int x;
				try {
					x = el.getInt("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse x attribute", e);
				}
				int y;
				try {
					y = el.getInt("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse y attribute", e);
				}
				int z;
				try {
					z = el.getInt("z");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse z attribute", e);
				}
				final Vector3i vec = new Vector3i(x, y, z);
				return new TypedSupplier(Vector3i.class, () -> vec);
			} else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b")) { //parse rgb
				int r;
				try {
					r = el.getInt("r");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse r attribute", e);
				}
				int g;
				try {
					g = el.getInt("g");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse g attribute", e);
				}
				int b;
				try {
					b = el.getInt("b");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse b attribute", e);
				}
				final Vector3i vec = new Vector3i(r, g, b);
				return new TypedSupplier(Vector3i.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as either a hex code or a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec3i function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec3i function: missing value");
					if (val.startsWith("0x")) { //hex code
						val = val.substring(2); //remove "0x" at the start
						if (val.length() == 6) {
							try {
								final int rgb = Integer.parseUnsignedInt(val, 16);
								// Components stay as raw bytes 0..255 and are not normalized, so
								// "0xFF8000" gives (255, 128, 0).
								final Vector3i vec = new Vector3i((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
								return new TypedSupplier(Vector3i.class, () -> vec);
							} catch (NumberFormatException e) {
								throw new HUDParsingException("error parsing vec3i function: invalid value " + val, e);
							}
						} else throw new HUDParsingException("error parsing vec3i function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
					} else {
						try {
							// Only whole numbers are accepted; "1.5" throws here instead of being
							// truncated.
							final int v = Integer.parseInt(val);
							final Vector3i vec = new Vector3i(v);
							return new TypedSupplier(Vector3i.class, () -> vec);
						} catch (NumberFormatException e) {
							throw new HUDParsingException("error parsing vec3i function: invalid value " + val, e);
						}
					}
				} else {
					if (children.size() > 3)
						throw new HUDParsingException("error parsing vec3i function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector3i> sup;
					if (VEC3S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec3i function: too many arguments");
						else {
							sup = supplier1.asVec3iSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier1 + " to a Vec3iSupplier");
						}
					} else if (VEC2S.contains(supplier1.type)) {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3i function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec3i function: too many arguments");
						else {
							final IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier1 + " to a Vec2iSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudIntSupplier sup2 = supplier2.asIntSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier2 + " to a IntSupplier");
							sup = () -> new Vector3i(sup1.get(), sup2.getAsInt());
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3i function: not enough arguments");
						else if (children.size() > 3) //too many arguments
							throw new HUDParsingException("error parsing vec3i function: too many arguments");
						else {
							final IHudIntSupplier sup1 = supplier1.asIntSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier1 + " to a IntSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							if (VEC2S.contains(supplier2.type)) {
								if (children.size() > 2) //too many arguments
									throw new HUDParsingException("error parsing vec3i function: too many arguments");
								else {
									final IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier2 + " to a Vec2iSupplier");
									sup = () -> {
										final Vector2i v2 = sup2.get();
										return new Vector3i(sup1.getAsInt(), v2.x, v2.y);
									};
								}
							} else {
								if (children.size() < 3) //not enough arguments
									throw new HUDParsingException("error parsing vec3i function: not enough arguments");
								else {
									final IHudIntSupplier sup2 = supplier2.asIntSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier2 + " to a IntSupplier");
									final TypedSupplier supplier3 = getFunction(children.get(2));
									final IHudIntSupplier sup3 = supplier3.asIntSupplier();
									if (sup3 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier3 + " to a IntSupplier");
									sup = () -> new Vector3i(sup1.getAsInt(), sup2.getAsInt(), sup3.getAsInt());
								}
							}
						}
					}
					return new TypedSupplier(Vector3i.class, sup);
				}
			}
		});
	}
	
	/**
	 * Registers "vec2d". There is no rgb or hex form, and child arguments are either one vec2 or
	 * exactly two scalars.
	 */
	private static void registerVector2dCreationFunction() {
		registerFunction("vec2d", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y")) { //parse xy
				double x;
				try {
					x = el.getDouble("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2d function: unable to parse x attribute", e);
				}
				double y;
				try {
					y = el.getDouble("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2d function: unable to parse y attribute", e);
				}
				final Vector2d vec = new Vector2d(x, y);
				// Same shared-instance rule as the constant vectors above.
				return new TypedSupplier(Vector2d.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec2d function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec2d function: missing value");
					try {
						final double v = Double.parseDouble(val);
						final Vector2d vec = new Vector2d(v);
						return new TypedSupplier(Vector2d.class, () -> vec);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing vec2d function: invalid value " + val, e);
					}
				} else {
					// More than two children is rejected before any of them is parsed.
					if (children.size() > 2)
						throw new HUDParsingException("error parsing vec2d function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector2d> sup;
					// A vec2 of any component type must be the only argument.
					if (VEC2S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec2d function: too many arguments");
						else {
							sup = supplier1.asVec2dSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec2d function: cannot convert " + supplier1 + " to a Vec2dSupplier");
						}
					} else {
						// Anything that is not a vec2, including a vec3, is treated as a scalar
						// and must convert through asDoubleSupplier.
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec2d function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec2d function: too many arguments");
						else {
							final IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec2d function: cannot convert " + supplier1 + " to a DoubleSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec2d function: cannot convert " + supplier2 + " to a DoubleSupplier");
							sup = () -> new Vector2d(sup1.getAsDouble(), sup2.getAsDouble());
						}
					}
					return new TypedSupplier(Vector2d.class, sup);
				}
			}
		});
	}
	
	/**
	 * Registers "vec2f", with the same rules as "vec2d" but float components.
	 */
	private static void registerVector2fCreationFunction() {
		registerFunction("vec2f", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y")) { //parse xy
				float x;
				try {
					x = el.getFloat("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2f function: unable to parse x attribute", e);
				}
				float y;
				try {
					y = el.getFloat("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2f function: unable to parse y attribute", e);
				}
				final Vector2f vec = new Vector2f(x, y);
				return new TypedSupplier(Vector2f.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec2f function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec2f function: missing value");
					try {
						final float v = Float.parseFloat(val);
						final Vector2f vec = new Vector2f(v);
						return new TypedSupplier(Vector2f.class, () -> vec);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing vec2f function: invalid value " + val, e);
					}
				} else {
					if (children.size() > 2)
						throw new HUDParsingException("error parsing vec2f function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector2f> sup;
					if (VEC2S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec2f function: too many arguments");
						else {
							sup = supplier1.asVec2fSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec2f function: cannot convert " + supplier1 + " to a Vec2fSupplier");
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec2f function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec2f function: too many arguments");
						else {
							final IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec2f function: cannot convert " + supplier1 + " to a FloatSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec2f function: cannot convert " + supplier2 + " to a FloatSupplier");
							sup = () -> new Vector2f(sup1.getAsFloat(), sup2.getAsFloat());
						}
					}
					return new TypedSupplier(Vector2f.class, sup);
				}
			}
		});
	}
	
	/**
	 * Registers "vec2i", with the same rules as "vec2d" but int components; text must be a whole
	 * number.
	 */
	private static void registerVector2iCreationFunction() {
		registerFunction("vec2i", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y")) { //parse xy
				int x;
				try {
					x = el.getInt("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2i function: unable to parse x attribute", e);
				}
				int y;
				try {
					y = el.getInt("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2i function: unable to parse y attribute", e);
				}
				final Vector2i vec = new Vector2i(x, y);
				return new TypedSupplier(Vector2i.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec2i function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec2i function: missing value");
					try {
						// A whole number fills both components, so "3" gives (3, 3); "1.5" throws
						// here.
						final int v = Integer.parseInt(val);
						final Vector2i vec = new Vector2i(v);
						return new TypedSupplier(Vector2i.class, () -> vec);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing vec2i function: invalid value " + val, e);
					}
				} else {
					if (children.size() > 2)
						throw new HUDParsingException("error parsing vec2i function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector2i> sup;
					if (VEC2S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec2i function: too many arguments");
						else {
							sup = supplier1.asVec2iSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec2i function: cannot convert " + supplier1 + " to a Vec2iSupplier");
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec2i function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec2i function: too many arguments");
						else {
							final IHudIntSupplier sup1 = supplier1.asIntSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec2i function: cannot convert " + supplier1 + " to a IntSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudIntSupplier sup2 = supplier2.asIntSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec2i function: cannot convert " + supplier2 + " to a IntSupplier");
							sup = () -> new Vector2i(sup1.getAsInt(), sup2.getAsInt());
						}
					}
					return new TypedSupplier(Vector2i.class, sup);
				}
			}
		});
	}
}
