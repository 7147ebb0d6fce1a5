package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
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

/**
 * TypedSupplier is used raw throughout, so its casts to typed suppliers are unchecked.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class HUDSuppliers {
    // These lists sort a child supplier by how many components it provides. The float and int
    // variants count the same as the double one, so the as...Supplier calls below must convert
    // them or return null.
    public static final List<Class<?>> VEC4S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class);
    public static final List<Class<?>> VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class);
    public static final List<Class<?>> VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);

    /**
     * vec4d : supplies a {@link Vector4d}
     */
    private static void registerVector4dCreationFunction() {
        // Accepted forms: all of x,y,z,w; all of r,g,b,a; a text value (hex colour or one number);
        // or one to four children whose components add up to exactly four.
        registerFunction("vec4d", el -> {
            // x,y,z,w is checked before r,g,b,a, so if both sets are present the r,g,b,a
            // attributes are ignored. An incomplete set falls through to the value/children form.
            if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z") && el.hasAttribute("w")) {
                //static supplier via attributes
                double x;
                try {
                    // Any failure, not only a bad number, is wrapped so the error names the
                    // attribute that caused it.
                    x = el.getDouble("x");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse x attribute", e);
                }
                double y;
                try {
                    y = el.getDouble("y");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse y attribute", e);
                }
                double z;
                try {
                    z = el.getDouble("z");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse z attribute", e);
                }
                double w;
                try {
                    w = el.getDouble("w");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse w attribute", e);
                }
                // Built once at parse time, so every call returns this same instance.
                Vector4d vec = new Vector4d(x, y, z, w);
                return new TypedSupplier(Vector4d.class, () -> vec);
            } else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b") && el.hasAttribute("a")) {
                //static supplier via r,g,b,a attributes
                double r;
                try {
                    r = el.getDouble("r");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse r attribute", e);
                }
                double g;
                try {
                    g = el.getDouble("g");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse g attribute", e);
                }
                double b;
                try {
                    b = el.getDouble("b");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse b attribute", e);
                }
                double a;
                try {
                    a = el.getDouble("a");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse a attribute", e);
                }
                Vector4d vec = new Vector4d(r, g, b, a);
                return new TypedSupplier(Vector4d.class, () -> vec);
            } else {
                List<? extends AbstractElement> children = el.getChildren();
                if (children.isEmpty()) {
                    //static supplier via number value
                    String val = el.getValue();
                    // A missing value and a whitespace-only value both fail with the same message.
                    if (val == null) throw new HUDParsingException("error parsing vec4d function: missing value");
                    val = val.trim();
                    if (val.isEmpty()) throw new HUDParsingException("error parsing vec4d function: missing value");
                    // Only the lowercase "0x" prefix is recognised; anything else goes to
                    // Double.parseDouble.
                    if (val.startsWith("0x")) {
                        val = val.substring(2);
                        // Length counts hex digits after the prefix. For example, 0xFF8000 gives
                        // (1.0, 128/255≈0.502, 0.0, 1.0).
                        if (val.length() == 6) {
                            //static supplier via hex RGB inferring A of 255
                            try {
                                // parseUnsignedInt is needed for the 8-digit form, where values
                                // such as FF000000 exceed Integer.MAX_VALUE and would make
                                // parseInt throw.
                                int rgb = Integer.parseUnsignedInt(val, 16);
                                Vector4d vec = new Vector4d(((rgb >> 16) & 0xFF) / 255D, ((rgb >> 8) & 0xFF) / 255D, (rgb & 0xFF) / 255D, 1D);
                                return new TypedSupplier(Vector4d.class, () -> vec);
                            } catch (NumberFormatException e) {
                                // The message shows the value without its "0x" prefix.
                                throw new HUDParsingException("error parsing vec4d function: invalid value " + val, e);
                            }
                        } else if (val.length() == 8) {
                            //static supplier via hex ARGB
                            try {
                                int rgb = Integer.parseUnsignedInt(val, 16);
                                // The input is ARGB but the vector is RGBA, so alpha comes from
                                // the top byte and goes last. For example, 0x80FF0000 gives (1, 0,
                                // 0, 128/255≈0.502).
                                Vector4d vec = new Vector4d(((rgb >> 16) & 0xFF) / 255D, ((rgb >> 8) & 0xFF) / 255D, (rgb & 0xFF) / 255D, ((rgb >> 24) & 0xFF) / 255D);
                                return new TypedSupplier(Vector4d.class, () -> vec);
                            } catch (NumberFormatException e) {
                                throw new HUDParsingException("error parsing vec4d function: invalid value " + val, e);
                            }
                        } else {
                            throw new HUDParsingException("error parsing vec4d function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
                        }
                    } else {
                        try {
                            // A single number fills all four components: "0.5" gives (0.5, 0.5,
                            // 0.5, 0.5).
                            double v = Double.parseDouble(val);
                            Vector4d vec = new Vector4d(v);
                            return new TypedSupplier(Vector4d.class, () -> vec);
                        } catch (NumberFormatException e) {
                            throw new HUDParsingException("error parsing vec4d function: invalid value " + val, e);
                        }
                    }
                } else {
                    // This only caps the count. Each branch below still checks its own exact
                    // count, because vector children supply several components.
                    if (children.size() > 4) {
                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                    } else {
                        // The first child's type picks the layout. Allowed layouts are vec4;
                        // vec3+s; vec2+vec2; vec2+s+s; s+vec3; s+vec2+s; s+s+vec2; and s+s+s+s.
                        // Children are parsed one by one, so an error in a later child only
                        // appears after the earlier ones parse.
                        TypedSupplier supplier1 = getFunction(children.get(0));
                        IHudSupplier<Vector4d> sup;
                        if (VEC4S.contains(supplier1.type)) {
                            if (children.size() > 1) {
                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                            } else {
                                // A vec4 child has to stand alone.
                                sup = supplier1.asVec4dSupplier();
                                if (sup == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a Vec4dSupplier");
                            }
                        } else if (VEC3S.contains(supplier1.type)) {
                            if (children.size() < 2) {
                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                            } else if (children.size() > 2) {
                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                            } else {
                                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                                if (sup1 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a Vec3dSupplier");
                                TypedSupplier supplier2 = getFunction(children.get(1));
                                IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                                if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a DoubleSupplier");
                                // The child suppliers are called again on every evaluation, so the
                                // result follows their changing values instead of being fixed at
                                // parse time.
                                sup = () -> new Vector4d(sup1.get(), sup2.getAsDouble());
                            }
                        } else if (VEC2S.contains(supplier1.type)) {
                            if (children.size() < 2) {
                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                            } else if (children.size() > 3) {
                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                            } else {
                                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                                if (sup1 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a Vec2dSupplier");
                                TypedSupplier supplier2 = getFunction(children.get(1));
                                // vec2+vec2 is complete with two children, so a third is rejected.
                                if (VEC2S.contains(supplier2.type)) {
                                    if (children.size() > 2) {
                                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                    } else {
                                        IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a Vec2dSupplier");
                                        sup = () -> {
                                            Vector2d v1 = sup1.get();
                                            Vector2d v2 = sup2.get();
                                            return new Vector4d(v1.x, v1.y, v2.x, v2.y);
                                        };
                                    }
                                } else {
                                    // A non-vec2 second child is treated as a scalar, so vec2+s+s
                                    // needs exactly three children. More than three was already
                                    // rejected above.
                                    if (children.size() < 3) {
                                        throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                    } else {
                                        IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a DoubleSupplier");
                                        TypedSupplier supplier3 = getFunction(children.get(2));
                                        IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                                        if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a DoubleSupplier");
                                        sup = () -> new Vector4d(sup1.get(), sup2.getAsDouble(), sup3.getAsDouble());
                                    }
                                }
                            }
                        } else {
                            // Any first child that is not a vector type is treated as a scalar. If
                            // it cannot become one, the conversion error below is raised instead
                            // of a type error.
                            if (children.size() < 2) {
                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                            } else {
                                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                                if (sup1 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a DoubleSupplier");
                                TypedSupplier supplier2 = getFunction(children.get(1));
                                // s+vec3 fills all four components with two children.
                                if (VEC3S.contains(supplier2.type)) {
                                    if (children.size() > 2) {
                                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                    } else {
                                        IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a Vec3dSupplier");
                                        sup = () -> {
                                            Vector3d vec1 = sup2.get();
                                            return new Vector4d(sup1.getAsDouble(), vec1.x, vec1.y, vec1.z);
                                        };
                                    }
                                } else if (VEC2S.contains(supplier2.type)) {
                                    // s+vec2 needs one more scalar to reach four components, so
                                    // exactly three children.
                                    if (children.size() < 3) {
                                        throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                    } else if (children.size() > 3) {
                                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                    } else {
                                        IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a Vec2dSupplier");
                                        TypedSupplier supplier3 = getFunction(children.get(2));
                                        IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                                        if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a DoubleSupplier");
                                        sup = () -> {
                                            Vector2d vec1 = sup2.get();
                                            return new Vector4d(sup1.getAsDouble(), vec1.x, vec1.y, sup3.getAsDouble());
                                        };
                                    }
                                } else {
                                    // The count is checked before converting the second child, so
                                    // too few children is reported even if that child is not
                                    // numeric.
                                    if (children.size() < 3) {
                                        throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                    } else {
                                        IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a DoubleSupplier");
                                        TypedSupplier supplier3 = getFunction(children.get(2));
                                        // s+s+vec2 is complete with three children.
                                        if (VEC2S.contains(supplier3.type)) {
                                            if (children.size() > 3) {
                                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                            } else {
                                                IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
                                                if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a Vec2dSupplier");
                                                sup = () -> {
                                                    Vector2d vec1 = sup3.get();
                                                    return new Vector4d(sup1.getAsDouble(), sup2.getAsDouble(), vec1.x, vec1.y);
                                                };
                                            }
                                        } else {
                                            // Four scalars. More than four was already rejected by
                                            // the first count check.
                                            if (children.size() < 4) {
                                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                            } else {
                                                IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                                                if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a DoubleSupplier");
                                                TypedSupplier supplier4 = getFunction(children.get(3));
                                                IHudDoubleSupplier sup4 = supplier4.asDoubleSupplier();
                                                if (sup4 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier4 + " to a DoubleSupplier");
                                                sup = () -> new Vector4d(sup1.getAsDouble(), sup2.getAsDouble(), sup3.getAsDouble(), sup4.getAsDouble());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Every composed layout is exposed as a Vector4d supplier, whatever the
                        // child types were.
                        return new TypedSupplier(Vector4d.class, sup);
                    }
                }
            }
        });
    }

}
