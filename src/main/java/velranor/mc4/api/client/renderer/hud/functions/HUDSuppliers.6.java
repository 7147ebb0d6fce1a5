package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.util.MC4MathUtils;
import java.util.Arrays;
import java.util.List;
import net.minecraft.util.math.MathHelper;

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
 * Registers the parsers for the HUD's numeric conversion functions. Each parser checks its one
 * argument and picks a conversion when the HUD is parsed, and returns a TypedSupplier. The lambda
 * inside that supplier runs again on every evaluation, so type errors surface as
 * HUDParsingException at parse time, never while rendering.
 */
public class HUDSuppliers {
    /**
     * These lists are only used with contains() on a supplier's type to choose the four-, three-
     * or two-component branch, so their order does not matter. VEC4S is tested before VEC3S and
     * VEC2S, so a class listed in two of them would take the first matching branch.
     */
    public static final List<Class<?>> VEC4S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class);
    public static final List<Class<?>> VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class);
    public static final List<Class<?>> VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);

    /**
     * Registers the HUD functions that round, floor and ceil float and double values to integer and long results,
     * including the vector forms of those results.
     */
    private static void registerFloatToIntFunctions() {
		// roundToLong takes exactly one argument. A double is rounded to long and a float is
		// rounded through the float overload. Any other type must already convert to a long
		// supplier, which is returned with no rounding.
		registerFunction("roundToLong", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            // The size check comes before children.get(0), so zero or several arguments raise a
            // parse error instead of an index exception.
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing roundToLong function: must have one compatible argument");
            } else {
                // The argument is resolved once here. The branch below is fixed for the life of
                // the returned supplier, not chosen again each frame.
                TypedSupplier supplier = getFunction(children.get(0));
                IHudLongSupplier ret;
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToLong function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        // Math.round(double) rounds halves up and returns a long: 2.5 gives 3 and
                        // -2.5 gives -2. Values past the long range saturate at Long.MIN_VALUE or
                        // Long.MAX_VALUE, and NaN gives 0.
                        ret = () -> Math.round(sup.getAsDouble());
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToLong function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        // Math.round(float) returns an int that is then widened to long. Results
                        // from a float argument therefore stay inside the int range: 1e10f gives
                        // 2147483647, not 10000000000.
                        ret = () -> Math.round(sup.getAsFloat());
                    }
                } else {
                    // A null here means the argument's type has no long form. That is reported as
                    // a parse error naming the argument.
                    ret = supplier.asLongSupplier();
                    if (ret == null) throw new HUDParsingException("error parsing roundToLong function: cannot convert " + supplier + " to a LongSupplier");
                }
                return new TypedSupplier(ret);
            }
        });
		// roundToInt keeps the argument's shape. Scalars become int suppliers and 2-, 3- and
		// 4-component vectors become Vector2i, Vector3i and Vector4i suppliers. The checks run in
		// order: double, float, long, the vector sizes, and finally a plain int conversion.
		registerFunction("roundToInt", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing roundToInt function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            // Math.round(double) returns a long, and casting that to int keeps
                            // only the low 32 bits. The range tests therefore run first and pin
                            // out-of-range values to the int bounds. For example, 3e9 would wrap
                            // to -1294967296 without the test, but gives 2147483647 with it.
                            double v = sup.getAsDouble();
                            // Integer.MIN_VALUE and Integer.MAX_VALUE are exact as doubles, so the
                            // comparisons are exact at the bounds. NaN fails both comparisons,
                            // reaches Math.round and gives 0.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(v);
                        });
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        // No range test is needed here, because Math.round(float) already returns
                        // an int that saturates at the int bounds. NaN gives 0.
                        return new TypedSupplier((IHudIntSupplier) () -> Math.round(sup.getAsFloat()));
                    }
                } else if (supplier.isLong()) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a LongSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            // A long is already whole, so nothing is rounded, only clamped. A
                            // plain (int) cast would keep the low 32 bits: 5000000000 would become
                            // 705032704. The clamp gives 2147483647 instead.
                            long v = sup.getAsLong();
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
                        });
                    }
                } else if (VEC4S.contains(supplier.type)) {
                    IHudSupplier<Vector4i> ret;
                    if (supplier.isVec4d()) {
                        IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec4dSupplier");
                        } else {
                            // Each component gets the same clamp-then-round rule as a scalar
                            // double, so one huge component cannot wrap while the others stay
                            // correct.
                            ret = () -> {
                                Vector4d vec = sup.get();
                                // A new Vector4i is built on every evaluation.
                                return new Vector4i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.z),
                                		vec.w <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.w >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.w)
                                );
                            };
                        }
                    } else if (supplier.isVec4f()) {
                        IHudSupplier<Vector4f> sup = supplier.asVec4fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec4fSupplier");
                        } else {
                            ret = () -> {
                                Vector4f vec = sup.get();
                                // Each component goes through Math.round(float), which already
                                // returns a saturated int, so no clamp is needed.
                                return new Vector4i(
                                		Math.round(vec.x),
                                		Math.round(vec.y),
                                		Math.round(vec.z),
                                		Math.round(vec.w)
                                );
                            };
                        }
                    } else {
                        // Any other class in VEC4S must convert to a Vector4i supplier, which is
                        // returned with no rounding. A null means it cannot be converted and ends
                        // parsing.
                        ret = supplier.asVec4iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec4iSupplier");
                    }
                    // The class is passed explicitly because a generic IHudSupplier carries no
                    // element type at runtime. Later type checks on the result rely on this value.
                    return new TypedSupplier(Vector4i.class, ret);
                } else if (VEC3S.contains(supplier.type)) {
                    // This branch applies the same per-component rules as the four-component
                    // branch, for three components.
                    IHudSupplier<Vector3i> ret;
                    if (supplier.isVec3d()) {
                        IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec3dSupplier");
                        } else {
                            ret = () -> {
                                Vector3d vec = sup.get();
                                // The clamp is repeated for each component, as in the scalar
                                // double case.
                                return new Vector3i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.z)
                                );
                            };
                        }
                    } else if (supplier.isVec3f()) {
                        IHudSupplier<Vector3f> sup = supplier.asVec3fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec3fSupplier");
                        } else {
                            ret = () -> {
                                Vector3f vec = sup.get();
                                return new Vector3i(
                                		Math.round(vec.x),
                                		Math.round(vec.y),
                                		Math.round(vec.z)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec3iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec3iSupplier");
                    }
                    // The result is tagged as Vector3i so later functions see a three-component
                    // int vector.
                    return new TypedSupplier(Vector3i.class, ret);
                } else if (VEC2S.contains(supplier.type)) {
                    // This branch applies the same per-component rules for two components.
                    IHudSupplier<Vector2i> ret;
                    if (supplier.isVec2d()) {
                        IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec2dSupplier");
                        } else {
                            ret = () -> {
                                Vector2d vec = sup.get();
                                return new Vector2i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.y)
                                );
                            };
                        }
                    } else if (supplier.isVec2f()) {
                        IHudSupplier<Vector2f> sup = supplier.asVec2fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec2fSupplier");
                        } else {
                            ret = () -> {
                                Vector2f vec = sup.get();
                                return new Vector2i(
                                		Math.round(vec.x),
                                		Math.round(vec.y)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec2iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec2iSupplier");
                    }
                    // The result is tagged as Vector2i so later functions see a two-component int
                    // vector.
                    return new TypedSupplier(Vector2i.class, ret);
                } else {
                    // This is the fallback for every type not matched above. The argument must
                    // convert to an int supplier, which is returned as is. Otherwise parsing fails
                    // here rather than producing a supplier that could not be evaluated.
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a IntSupplier");
                    } else {
                        return new TypedSupplier(sup);
                    }
                }
            }
        });
		// floorToLong follows the same layout as roundToLong. The double and float paths use
		// separate MathHelper helpers, and any other type must convert to a long supplier, which
		// is returned unchanged.
		registerFunction("floorToLong", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing floorToLong function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                // ret is set on every non-throwing path before it is wrapped.
                IHudLongSupplier ret;
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToLong function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        ret = () -> MathHelper.func_76124_d(sup.getAsDouble());
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToLong function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        ret = () -> MathHelper.func_76141_d(sup.getAsFloat());
                    }
                } else {
                    ret = supplier.asLongSupplier();
                    if (ret == null) throw new HUDParsingException("error parsing floorToLong function: cannot convert " + supplier + " to a LongSupplier");
                }
                return new TypedSupplier(ret);
            }
        });
		// floorToInt mirrors roundToInt branch for branch. Only the double paths have explicit
		// range tests, and the float paths return the helper's int result directly.
		registerFunction("floorToInt", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing floorToInt function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            double v = sup.getAsDouble();
                            // The range tests run before the helper is called, so values at or
                            // beyond the int bounds map to Integer.MIN_VALUE or Integer.MAX_VALUE.
                            // NaN fails both tests and is handed to the helper.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(v);
                        });
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> MathHelper.func_76141_d(sup.getAsFloat()));
                    }
                } else if (supplier.isLong()) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a LongSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            // A long is whole already, so only the clamp to the int range applies.
                            // It is the same rule as in roundToInt.
                            long v = sup.getAsLong();
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
                        });
                    }
                } else if (VEC4S.contains(supplier.type)) {
                    IHudSupplier<Vector4i> ret;
                    if (supplier.isVec4d()) {
                        IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec4dSupplier");
                        } else {
                            ret = () -> {
                                Vector4d vec = sup.get();
                                return new Vector4i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.z),
                                		vec.w <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.w >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.w)
                                );
                            };
                        }
                    } else if (supplier.isVec4f()) {
                        IHudSupplier<Vector4f> sup = supplier.asVec4fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec4fSupplier");
                        } else {
                            ret = () -> {
                                Vector4f vec = sup.get();
                                return new Vector4i(
                                		MathHelper.func_76141_d(vec.x),
                                		MathHelper.func_76141_d(vec.y),
                                		MathHelper.func_76141_d(vec.z),
                                		MathHelper.func_76141_d(vec.w)
                                );
                            };
                        }
                    } else {
                        // An int vector is passed through without change. A null conversion is a
                        // parse error.
                        ret = supplier.asVec4iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec4iSupplier");
                    }
                    return new TypedSupplier(Vector4i.class, ret);
                } else if (VEC3S.contains(supplier.type)) {
                    IHudSupplier<Vector3i> ret;
                    if (supplier.isVec3d()) {
                        IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec3dSupplier");
                        } else {
                            ret = () -> {
                                Vector3d vec = sup.get();
                                return new Vector3i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.z)
                                );
                            };
                        }
                    } else if (supplier.isVec3f()) {
                        IHudSupplier<Vector3f> sup = supplier.asVec3fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec3fSupplier");
                        } else {
                            ret = () -> {
                                Vector3f vec = sup.get();
                                return new Vector3i(
                                		MathHelper.func_76141_d(vec.x),
                                		MathHelper.func_76141_d(vec.y),
                                		MathHelper.func_76141_d(vec.z)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec3iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec3iSupplier");
                    }
                    return new TypedSupplier(Vector3i.class, ret);
                } else if (VEC2S.contains(supplier.type)) {
                    IHudSupplier<Vector2i> ret;
                    if (supplier.isVec2d()) {
                        IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec2dSupplier");
                        } else {
                            ret = () -> {
                                Vector2d vec = sup.get();
                                return new Vector2i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.y)
                                );
                            };
                        }
                    } else if (supplier.isVec2f()) {
                        IHudSupplier<Vector2f> sup = supplier.asVec2fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec2fSupplier");
                        } else {
                            ret = () -> {
                                Vector2f vec = sup.get();
                                return new Vector2i(
                                		MathHelper.func_76141_d(vec.x),
                                		MathHelper.func_76141_d(vec.y)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec2iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec2iSupplier");
                    }
                    return new TypedSupplier(Vector2i.class, ret);
                } else {
                    // This is the fallback for all remaining types. It needs an int form or
                    // parsing stops.
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a IntSupplier");
                    } else {
                        return new TypedSupplier(sup);
                    }
                }
            }
        });
		// ceilToLong has the same layout as floorToLong. The double path goes through
		// MC4MathUtils.lceil and the float path through a MathHelper helper. Other types must
		// convert to a long supplier, which is returned unchanged.
		registerFunction("ceilToLong", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing ceilToLong function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                IHudLongSupplier ret;
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToLong function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        ret = () -> MC4MathUtils.lceil(sup.getAsDouble());
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToLong function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        ret = () -> MathHelper.func_76123_f(sup.getAsFloat());
                    }
                } else {
                    ret = supplier.asLongSupplier();
                    if (ret == null) throw new HUDParsingException("error parsing ceilToLong function: cannot convert " + supplier + " to a LongSupplier");
                }
                return new TypedSupplier(ret);
            }
        });
		// ceilToInt mirrors floorToInt. The double paths clamp to the int range before calling the
		// helper, while long arguments are clamped only. Vectors keep their size, and any other
		// type must convert to an int supplier.
		registerFunction("ceilToInt", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing ceilToInt function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            double v = sup.getAsDouble();
                            // The clamp comes first so values outside the int range never reach
                            // the helper. For example, 1e12 gives Integer.MAX_VALUE and -1e12
                            // gives Integer.MIN_VALUE.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(v);
                        });
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> MathHelper.func_76123_f(sup.getAsFloat()));
                    }
                } else if (supplier.isLong()) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a LongSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            long v = sup.getAsLong();
                            // The long-to-int clamp is the same as in the other two int
                            // conversions. For example, -3000000000 gives Integer.MIN_VALUE
                            // instead of a wrapped positive value.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
                        });
                    }
                } else if (VEC4S.contains(supplier.type)) {
                    IHudSupplier<Vector4i> ret;
                    if (supplier.isVec4d()) {
                        IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec4dSupplier");
                        } else {
                            ret = () -> {
                                Vector4d vec = sup.get();
                                return new Vector4i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.z),
                                		vec.w <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.w >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.w)
                                );
                            };
                        }
                    } else if (supplier.isVec4f()) {
                        IHudSupplier<Vector4f> sup = supplier.asVec4fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec4fSupplier");
                        } else {
                            ret = () -> {
                                Vector4f vec = sup.get();
                                return new Vector4i(
                                		MathHelper.func_76123_f(vec.x),
                                		MathHelper.func_76123_f(vec.y),
                                		MathHelper.func_76123_f(vec.z),
                                		MathHelper.func_76123_f(vec.w)
                                );
                            };
                        }
                    } else {
                        // A supplier that is already an int vector is returned without change.
                        // Each error message names the function and the supplier kind requested,
                        // so keep both in step when adding a type.
                        ret = supplier.asVec4iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec4iSupplier");
                    }
                    return new TypedSupplier(Vector4i.class, ret);
                } else if (VEC3S.contains(supplier.type)) {
                    IHudSupplier<Vector3i> ret;
                    if (supplier.isVec3d()) {
                        IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec3dSupplier");
                        } else {
                            ret = () -> {
                                Vector3d vec = sup.get();
                                return new Vector3i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.z)
                                );
                            };
                        }
                    } else if (supplier.isVec3f()) {
                        IHudSupplier<Vector3f> sup = supplier.asVec3fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec3fSupplier");
                        } else {
                            ret = () -> {
                                Vector3f vec = sup.get();
                                return new Vector3i(
                                		MathHelper.func_76123_f(vec.x),
                                		MathHelper.func_76123_f(vec.y),
                                		MathHelper.func_76123_f(vec.z)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec3iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec3iSupplier");
                    }
                    return new TypedSupplier(Vector3i.class, ret);
                } else if (VEC2S.contains(supplier.type)) {
                    IHudSupplier<Vector2i> ret;
                    if (supplier.isVec2d()) {
                        IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec2dSupplier");
                        } else {
                            ret = () -> {
                                Vector2d vec = sup.get();
                                return new Vector2i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.y)
                                );
                            };
                        }
                    } else if (supplier.isVec2f()) {
                        IHudSupplier<Vector2f> sup = supplier.asVec2fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec2fSupplier");
                        } else {
                            ret = () -> {
                                Vector2f vec = sup.get();
                                return new Vector2i(
                                		MathHelper.func_76123_f(vec.x),
                                		MathHelper.func_76123_f(vec.y)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec2iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec2iSupplier");
                    }
                    return new TypedSupplier(Vector2i.class, ret);
                } else {
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a IntSupplier");
                    } else {
                        return new TypedSupplier(sup);
                    }
                }
            }
        });
    }
}
