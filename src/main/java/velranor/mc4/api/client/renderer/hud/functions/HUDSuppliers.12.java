package velranor.mc4.api.client.renderer.hud.functions;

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
 * Registers the "divide", "mod" and "sqr" HUD functions. Each function gets one lambda per scalar
 * type, then a pair per JOML vector type in the order 4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f, 2i. In each
 * pair the first variant returns null on a null operand and the second substitutes a default.
 */
public class HUDSuppliers {

    /**
     * Registers "divide", which divides the first operand by the product of all the others. For
     * example, divide(60, 2, 3) = 60 / (2 * 3) = 10.
     */
    private static void registerDivideFunction() {
        // Every variant reads array[0] and array[1] unconditionally, so a call needs at least two
        // operands.
        registerFunction("divide", MultiArgumentFunctionSuppliers.mathNumberNoShort("divide", 2, array -> () -> {
            double num = array[0].getAsDouble();
            double denum = array[1].getAsDouble();
            // A zero anywhere in the divisors gives a zero product, so the result becomes Infinity
            // or NaN rather than throwing.
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsDouble();
            return num / denum;
        }, array -> () -> {
            float num = array[0].getAsFloat();
            float denum = array[1].getAsFloat();
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsFloat();
            return num / denum;
        }, array -> () -> {
            long num = array[0].getAsLong();
            long denum = array[1].getAsLong();
            // The divisor product wraps silently on long overflow. A zero divisor throws
            // ArithmeticException on the division below.
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsLong();
            return num / denum;
        }, array -> () -> {
            int num = array[0].getAsInt();
            int denum = array[1].getAsInt();
            // Integer division truncates toward zero: 7 / 2 = 3 and -7 / 2 = -3. A zero divisor
            // throws ArithmeticException.
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsInt();
            return num / denum;
        }, array -> () -> { //Invalid null -> do nothing
            // The first null operand ends evaluation, and suppliers after it are never queried.
            Vector4d num = array[0].get();
            if (num == null) return null;
            {
                Vector4d v = array[1].get();
                if (v == null) return null;
                // The first divisor is copied so that mul() accumulates into a private vector and
                // does not alter the vector returned by array[1].
                Vector4d denum = new Vector4d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4d v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                // The quotient is written into the scratch vector passed as dest, so the
                // numerator's own vector is left unchanged.
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector4d num = array[0].get();
            // A null numerator becomes all ones, so the result is the reciprocal of the divisor
            // product: (1,1,1,1) / (2,4,5,10) = (0.5,0.25,0.2,0.1).
            if (num == null) num = new Vector4d(1);
            {
                Vector4d v = array[1].get();
                Vector4d denum = v == null ? new Vector4d(1) : new Vector4d(v);
                // Null divisors are skipped, which is the same as multiplying by 1. If every
                // divisor is null, the numerator is returned as a copy.
                for (int i = 2; i < array.length; i++) {
                    Vector4d v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector4f num = array[0].get();
            if (num == null) return null;
            {
                Vector4f v = array[1].get();
                if (v == null) return null;
                Vector4f denum = new Vector4f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4f v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector4f num = array[0].get();
            if (num == null) num = new Vector4f(1);
            {
                Vector4f v = array[1].get();
                Vector4f denum = v == null ? new Vector4f(1) : new Vector4f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4f v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector4i num = array[0].get();
            if (num == null) return null;
            {
                Vector4i v = array[1].get();
                if (v == null) return null;
                Vector4i denum = new Vector4i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4i v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector4i num = array[0].get();
            if (num == null) num = new Vector4i(1);
            {
                Vector4i v = array[1].get();
                // Integer components truncate per component, and a zero component in the product
                // can end in an ArithmeticException.
                Vector4i denum = v == null ? new Vector4i(1) : new Vector4i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4i v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector3d num = array[0].get();
            if (num == null) return null;
            {
                Vector3d v = array[1].get();
                if (v == null) return null;
                Vector3d denum = new Vector3d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3d v2 = array[i].get();
                    if (v2 == null)
                        return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector3d num = array[0].get();
            if (num == null) num = new Vector3d(1);
            {
                Vector3d v = array[1].get();
                Vector3d denum = v == null ? new Vector3d(1) : new Vector3d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3d v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector3f num = array[0].get();
            if (num == null) return null;
            {
                Vector3f v = array[1].get();
                if (v == null) return null;
                Vector3f denum = new Vector3f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3f v2 = array[i].get();
                    if (v2 == null)
                        return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector3f num = array[0].get();
            if (num == null) num = new Vector3f(1);
            {
                Vector3f v = array[1].get();
                Vector3f denum = v == null ? new Vector3f(1) : new Vector3f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3f v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector3i num = array[0].get();
            if (num == null) return null;
            {
                Vector3i v = array[1].get();
                if (v == null) return null;
                Vector3i denum = new Vector3i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3i v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                // Division is done per component by hand and stored into the scratch vector, so
                // num is not modified. Each component truncates toward zero, and a zero component
                // throws ArithmeticException.
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                denum.z = num.z / denum.z;
                return denum;
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector3i num = array[0].get();
            // With integer components, a null numerator of ones gives 0 for every divisor
            // component except 1 and -1: 1 / 4 = 0.
            if (num == null) num = new Vector3i(1);
            {
                Vector3i v = array[1].get();
                Vector3i denum = v == null ? new Vector3i(1) : new Vector3i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3i v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                denum.z = num.z / denum.z;
                return denum;
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector2d num = array[0].get();
            if (num == null) return null;
            {
                Vector2d v = array[1].get();
                if (v == null) return null;
                Vector2d denum = new Vector2d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2d v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector2d num = array[0].get();
            if (num == null) num = new Vector2d(1);
            {
                Vector2d v = array[1].get();
                Vector2d denum = v == null ? new Vector2d(1) : new Vector2d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2d v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector2f num = array[0].get();
            if (num == null) return null;
            {
                Vector2f v = array[1].get();
                if (v == null) return null;
                Vector2f denum = new Vector2f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2f v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector2f num = array[0].get();
            if (num == null) num = new Vector2f(1);
            {
                Vector2f v = array[1].get();
                Vector2f denum = v == null ? new Vector2f(1) : new Vector2f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2f v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector2i num = array[0].get();
            if (num == null) return null;
            {
                Vector2i v = array[1].get();
                if (v == null) return null;
                Vector2i denum = new Vector2i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2i v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                return denum;
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector2i num = array[0].get();
            if (num == null) num = new Vector2i(1);
            {
                Vector2i v = array[1].get();
                Vector2i denum = v == null ? new Vector2i(1) : new Vector2i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2i v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                return denum;
            }
        }));
    }

    /**
     * Registers "mod", a per-component remainder of two operands. Unlike divide and sqr, it also
     * supplies short and byte lambdas.
     */
    private static void registerModFunction() {
        // Java's % takes the sign of the dividend: -7 % 3 = -1, 7 % -3 = 1. For double and float,
        // x % 0 gives NaN instead of throwing.
        registerFunction("mod", BiArgumentFunctionSuppliers.mathNumber("mod", (v1,  v2) -> () -> v1.getAsDouble() % v2.getAsDouble(),
                (v1, v2) -> () -> v1.getAsFloat() % v2.getAsFloat(),
                (v1, v2) -> () -> v1.getAsLong() % v2.getAsLong(),
                (v1, v2) -> () -> v1.getAsInt() % v2.getAsInt(),
                (v1, v2) -> () -> (short) (v1.getAsShort() % v2.getAsShort()),
                (v1, v2) -> () -> (byte) (v1.getAsByte() % v2.getAsByte()),
                (v1, v2) -> () -> {
                    // The second supplier is only queried when the first is non-null.
                    Vector4d vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector4d vec2 = v2.get();
                    if (vec2 == null) return null;
                    // A new vector is always built, so neither input vector is modified.
                    return new Vector4d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector4d vec1 = v1.get();
                    // With a null first operand the result is the zero vector, and the second
                    // operand is never read.
                    if (vec1 == null) return new Vector4d(0.0);
                    Vector4d vec2 = v2.get();
                    // With a null second operand, the result is a copy of the first, never the
                    // caller's own instance.
                    if (vec2 == null) return new Vector4d(vec1);
                    return new Vector4d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> {
                    Vector4f vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector4f vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector4f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector4f vec1 = v1.get();
                    if (vec1 == null) return new Vector4f(0.0F);
                    Vector4f vec2 = v2.get();
                    if (vec2 == null) return new Vector4f(vec1);
                    return new Vector4f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> {
                    Vector4i vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector4i vec2 = v2.get();
                    if (vec2 == null) return null;
                    // An integer component remainder by zero throws ArithmeticException.
                    return new Vector4i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector4i vec1 = v1.get();
                    if (vec1 == null) return new Vector4i(0);
                    Vector4i vec2 = v2.get();
                    if (vec2 == null) return new Vector4i(vec1);
                    return new Vector4i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> {
                    Vector3d vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector3d vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector3d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector3d vec1 = v1.get();
                    if (vec1 == null) return new Vector3d();
                    Vector3d vec2 = v2.get();
                    if (vec2 == null) return new Vector3d(vec1);
                    return new Vector3d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> {
                    Vector3f vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector3f vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector3f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector3f vec1 = v1.get();
                    if (vec1 == null) return new Vector3f();
                    Vector3f vec2 = v2.get();
                    if (vec2 == null) return new Vector3f(vec1);
                    return new Vector3f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> {
                    Vector3i vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector3i vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector3i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector3i vec1 = v1.get();
                    if (vec1 == null) return new Vector3i();
                    Vector3i vec2 = v2.get();
                    if (vec2 == null) return new Vector3i(vec1);
                    return new Vector3i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> {
                    Vector2d vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector2d vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector2d(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {  //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector2d vec1 = v1.get();
                    if (vec1 == null) return new Vector2d();
                    Vector2d vec2 = v2.get();
                    if (vec2 == null) return new Vector2d(vec1);
                    return new Vector2d(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {
                    Vector2f vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector2f vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector2f(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {  //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector2f vec1 = v1.get();
                    if (vec1 == null) return new Vector2f();
                    Vector2f vec2 = v2.get();
                    if (vec2 == null) return new Vector2f(vec1);
                    return new Vector2f(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {
                    Vector2i vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector2i vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector2i(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {  //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector2i vec1 = v1.get();
                    if (vec1 == null) return new Vector2i();
                    Vector2i vec2 = v2.get();
                    if (vec2 == null) return new Vector2i(vec1);
                    return new Vector2i(vec1.x % vec2.x, vec1.y % vec2.y);
                }));
    }

    /**
     * Registers "sqr", which squares a value, or each component of a vector.
     */
    private static void registerSqrFunction() {
        registerFunction("sqr", MonoArgumentFunctionSuppliers.mathNumberNoShort("sqr", v -> () -> {
            double val = v.getAsDouble();
            return val * val;
        }, v -> () -> {
            float val = v.getAsFloat();
            return val * val;
        }, v -> () -> {
            // This wraps silently on overflow once |val| exceeds 3037000499.
            long val = v.getAsLong();
            return val * val;
        }, v -> () -> {
            // This wraps silently on overflow: 46341 * 46341 = 2147488281 exceeds
            // Integer.MAX_VALUE and comes out as -2147479015.
            int val = v.getAsInt();
            return val * val;
        }, v -> () -> {
            Vector4d vec = v.get();
            if (vec == null) return null;
            // A new vector is returned, so the input vector is left unchanged.
            return new Vector4d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector4d vec = v.get();
            // A null input yields the zero vector, which is the same as squaring a zero input.
            if (vec == null) return new Vector4d(0.0);
            return new Vector4d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> {
            Vector4f vec = v.get();
            if (vec == null) return null;
            return new Vector4f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector4f vec = v.get();
            if (vec == null) return new Vector4f(0.0F);
            return new Vector4f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> {
            Vector4i vec = v.get();
            if (vec == null) return null;
            // Components are squared in int arithmetic and wrap silently on overflow, the same as
            // the scalar int case.
            return new Vector4i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector4i vec = v.get();
            if (vec == null) return new Vector4i(0);
            return new Vector4i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> {
            Vector3d vec = v.get();
            if (vec == null) return null;
            return new Vector3d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector3d vec = v.get();
            if (vec == null) return new Vector3d();
            return new Vector3d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> {
            Vector3f vec = v.get();
            if (vec == null) return null;
            return new Vector3f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector3f vec = v.get();
            if (vec == null) return new Vector3f();
            return new Vector3f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> {
            Vector3i vec = v.get();
            if (vec == null) return null;
            return new Vector3i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector3i vec = v.get();
            if (vec == null) return new Vector3i();
            return new Vector3i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> {
            Vector2d vec = v.get();
            if (vec == null) return null;
            return new Vector2d(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector2d vec = v.get();
            if (vec == null) return new Vector2d();
            return new Vector2d(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> {
            Vector2f vec = v.get();
            if (vec == null) return null;
            return new Vector2f(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector2f vec = v.get();
            if (vec == null) return new Vector2f();
            return new Vector2f(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> {
            Vector2i vec = v.get();
            if (vec == null) return null;
            return new Vector2i(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector2i vec = v.get();
            if (vec == null) return new Vector2i();
            return new Vector2i(vec.x * vec.x, vec.y * vec.y);
        }));
    }
}
