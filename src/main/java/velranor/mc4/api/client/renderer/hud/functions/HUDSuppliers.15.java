package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.util.MC4MathUtils;
import net.minecraft.util.math.MathHelper;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector4d;
import org.joml.Vector4f;

/**
 * Holds the registration of functions for HUD expressions. The shown method covers trigonometry,
 * and each function is registered with scalar forms and vector forms for double and float
 * precision.
 */
public class HUDSuppliers
{
    /**
     * Registers twelve functions by name: cos, sin, tan, sec, csc, cot, acos, asin, atan, asec,
     * acsc and acot. Each name is registered once here, and the same string is passed both as the
     * registry key and to mathFloat. Every lambda has the shape v -> () -> ..., so registration
     * only wraps the input supplier v. The arithmetic runs each time the inner supplier is called,
     * and it follows later changes in what v returns.
     */
    private static void registerTrigonometryFunctions()
    {
        // After the name, mathFloat takes the arguments in a fixed order. First come the double
        // scalar and the float scalar. Then come pairs for Vector4d, Vector4f, Vector3d, Vector3f,
        // Vector2d and Vector2f. In each pair the null-passing form comes first and the
        // zero-fallback form second. The two lambdas of a pair declare the same vector type and
        // differ only in their null branch, so swapping them changes only what a null input
        // produces. Every later registration here follows the same order.
        registerFunction("cos", MonoArgumentFunctionSuppliers.mathFloat
        (
            "cos",
            v -> () -> Math.cos(v.getAsDouble()),
            v -> () -> MathHelper.func_76134_b(v.getAsFloat()),
            v -> () ->
            {
                // The input supplier is read once into vec, so all four components come from the
                // same vector even if the supplier would return a different one on a second call.
                // A costly supplier also runs only once per evaluation.
                Vector4d vec = v.get();
                // The nullable variant passes null through rather than turning it into numbers. A
                // missing input therefore stays missing for whatever consumes this result.
                if (vec == null) return null;
                // vec is only read and a new vector is returned, so the vector handed back by the
                // input supplier is never modified. Each evaluation allocates one new vector.
                return new Vector4d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z),
                    Math.cos(vec.w)
                );
            },
            v -> () ->
            {
                // This is the zero-fallback twin of the lambda above. Only the null branch
                // differs, and the mapped components are computed the same way.
                Vector4d vec = v.get();
                // In the non-null variants a null input yields an all-zero vector, not the
                // function applied to zero. For cos that means (0, 0, 0, 0) rather than (1, 1, 1,
                // 1). Code that picks this variant never sees null, but it cannot tell a missing
                // input from a result that is really zero.
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z),
                    Math.cos(vec.w)
                );
            },
            v -> () ->
            {
                // The float forms apply MathHelper.func_76134_b to each component, while the
                // double forms use Math.cos. Keep that split in mind when changing one precision
                // without the other.
                Vector4f vec = v.get();
                // This null check has the same role as in the double form: a null input stays
                // null.
                if (vec == null) return null;
                return new Vector4f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z),
                    MathHelper.func_76134_b(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                // new Vector4f(0F) sets all four components to 0.
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z),
                    MathHelper.func_76134_b(vec.w)
                );
            },
            v -> () ->
            {
                // The three-component form maps x, y and z only, because Vector3d has no w.
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                // new Vector3d(0D) sets all three components to 0, following the same fallback
                // rule as the four-component forms.
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z)
                );
            },
            v -> () ->
            {
                // The two-component form maps x and y.
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                // new Vector2d(0D) sets both components to 0.
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                // new Vector2f(0F) sets both components to 0. This is the last argument of the cos
                // registration, the zero-fallback Vector2f form.
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y)
                );
            }
        ));
        // The double forms use Math.sin on radians, so Math.sin(Math.PI / 2) is 1.0 and
        // Math.sin(0) is 0.0. Because sin(0) is 0, the zero fallback gives the same vector as sin
        // applied to a zero vector. The float forms call MathHelper.func_76126_a on each
        // component.
        registerFunction("sin", MonoArgumentFunctionSuppliers.mathFloat
        (
            "sin",
            v -> () -> Math.sin(v.getAsDouble()),
            v -> () -> MathHelper.func_76126_a(v.getAsFloat()),
            v -> () ->
            {
                // The vector forms of sin follow the same pattern as cos: read the input once,
                // return null or a zero vector on a null input, otherwise map every component.
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z),
                    Math.sin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                // For sin this fallback agrees with sin of a zero input, which is not true for
                // cos, acos or sec.
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z),
                    Math.sin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z),
                    MathHelper.func_76126_a(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z),
                    MathHelper.func_76126_a(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y)
                );
            }
        ));
        // Math.tan takes radians and, because Math.PI / 2 is not exact, returns large finite
        // values near odd multiples of pi/2 rather than infinity. For example, Math.tan(Math.PI /
        // 2) is about 1.633e16. Infinite or NaN inputs give NaN. The float forms use
        // MC4MathUtils.tan rather than Math.tan. The zero fallback matches tan of a zero vector,
        // because tan(0) is 0.
        registerFunction("tan", MonoArgumentFunctionSuppliers.mathFloat
        (
            "tan",
            v -> () -> Math.tan(v.getAsDouble()),
            v -> () -> MC4MathUtils.tan(v.getAsFloat()),
            v -> () ->
            {
                // Per component, a value at or near an odd multiple of pi/2 gives a very large
                // magnitude rather than an error.
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z),
                    Math.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z),
                    Math.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z),
                    MC4MathUtils.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z),
                    MC4MathUtils.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y)
                );
            }
        ));
        // Both precisions call MC4MathUtils.sec, and Java picks the overload from the argument
        // type, double for the double forms and float for the float forms. The zero fallback is a
        // zero vector, not a vector of sec values, so a null input and a zero input are not
        // treated alike.
        registerFunction("sec", MonoArgumentFunctionSuppliers.mathFloat
        (
            "sec",
            v -> () -> MC4MathUtils.sec(v.getAsDouble()),
            v -> () -> MC4MathUtils.sec(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            }
        ));
        // Built like sec above, except that both precisions go through MC4MathUtils.csc. With the
        // non-null variants, a null input always gives a zero vector regardless of what csc
        // returns.
        registerFunction("csc", MonoArgumentFunctionSuppliers.mathFloat
        (
            "csc",
            v -> () -> MC4MathUtils.csc(v.getAsDouble()),
            v -> () -> MC4MathUtils.csc(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            }
        ));
        // Both precisions call MC4MathUtils.cot. The vector forms apply it to each component on
        // its own, and the fallback is a zero vector, as in the other functions.
        registerFunction("cot", MonoArgumentFunctionSuppliers.mathFloat
        (
            "cot",
            v -> () -> MC4MathUtils.cot(v.getAsDouble()),
            v -> () -> MC4MathUtils.cot(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            }
        ));
        // For the double forms, Math.acos returns NaN for any input outside [-1, 1], and otherwise
        // returns values in [0, pi]. For example, acos(0.5) is about 1.0472 and acos(2.0) is NaN.
        // NaN components go into the result unchecked. The zero fallback gives 0 per component,
        // whereas acos(0) is about 1.5708, so a null input and a zero input give different results
        // here. The float forms use MC4MathUtils.acos instead of Math.acos.
        registerFunction("acos", MonoArgumentFunctionSuppliers.mathFloat
        (
            "acos",
            v -> () -> Math.acos(v.getAsDouble()),
            v -> () -> MC4MathUtils.acos(v.getAsFloat()),
            v -> () ->
            {
                // Each component is checked by Math.acos on its own, so one out-of-range component
                // gives NaN in that slot while the others stay valid. For example, (0.5, 2.0, 1.0,
                // -1.0) gives about (1.0472, NaN, 0, 3.1416).
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z),
                    Math.acos(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z),
                    Math.acos(vec.w)
                );
            },
            v -> () ->
            {
                // The float vector forms call MC4MathUtils.acos per component, so their handling
                // of out-of-range input follows that method rather than Math.acos.
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z),
                    MC4MathUtils.acos(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z),
                    MC4MathUtils.acos(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y)
                );
            }
        ));
        // For the double forms, Math.asin returns NaN outside [-1, 1] and otherwise returns values
        // in [-pi/2, pi/2]. For example, asin(1.0) is about 1.5708 and asin(-2.0) is NaN. Any NaN
        // component is kept in the result. The zero fallback matches asin of a zero vector,
        // because asin(0) is 0. The float forms use MC4MathUtils.asin.
        registerFunction("asin", MonoArgumentFunctionSuppliers.mathFloat
        (
            "asin",
            v -> () -> Math.asin(v.getAsDouble()),
            v -> () -> MC4MathUtils.asin(v.getAsFloat()),
            v -> () ->
            {
                // As with acos, every component is validated independently. For example, (1.0,
                // 0.0, 2.0, 0.5) gives about (1.5708, 0, NaN, 0.5236).
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z),
                    Math.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z),
                    Math.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z),
                    MC4MathUtils.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z),
                    MC4MathUtils.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y)
                );
            }
        ));
        // Every component is mapped on its own, so this is not the two-argument angle of a vector.
        // For example, (1, 1) gives about (0.7854, 0.7854), not a single angle. For the double
        // forms, Math.atan accepts any input and returns values in [-pi/2, pi/2]. Math.atan of
        // positive infinity is pi/2, and a NaN input gives NaN. The zero fallback equals atan
        // applied to a zero vector, because atan(0) is 0. The float forms use MC4MathUtils.atan.
        registerFunction("atan", MonoArgumentFunctionSuppliers.mathFloat
        (
            "atan",
            v -> () -> Math.atan(v.getAsDouble()),
            v -> () -> MC4MathUtils.atan(v.getAsFloat()),
            v -> () ->
            {
                // atan never gives NaN for a finite component, so unlike acos and asin this double
                // form always yields finite results for finite input.
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z),
                    Math.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z),
                    Math.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z),
                    MC4MathUtils.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z),
                    MC4MathUtils.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y)
                );
            }
        ));
        // Both precisions call MC4MathUtils.asec per component. Nothing here clamps or checks the
        // input range, so any value MC4MathUtils.asec returns is placed into the result as it is.
        registerFunction("asec", MonoArgumentFunctionSuppliers.mathFloat
        (
            "asec",
            v -> () -> MC4MathUtils.asec(v.getAsDouble()),
            v -> () -> MC4MathUtils.asec(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            }
        ));
        // Same shape as asec, using MC4MathUtils.acsc for every precision and vector size. Null
        // handling follows the pair rule: the first lambda of each pair returns null and the
        // second returns a zero vector.
        registerFunction("acsc", MonoArgumentFunctionSuppliers.mathFloat
        (
            "acsc",
            v -> () -> MC4MathUtils.acsc(v.getAsDouble()),
            v -> () -> MC4MathUtils.acsc(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            }
        ));
        // Uses MC4MathUtils.acot for every precision and vector size. Each component is mapped
        // separately, so for example (1, 0) is passed through acot component by component and
        // never combined into one angle.
        registerFunction("acot", MonoArgumentFunctionSuppliers.mathFloat
        (
            "acot",
            v -> () -> MC4MathUtils.acot(v.getAsDouble()),
            v -> () -> MC4MathUtils.acot(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            }
        ));
    }

}
