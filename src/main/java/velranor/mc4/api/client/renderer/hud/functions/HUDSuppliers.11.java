package velranor.mc4.api.client.renderer.hud.functions;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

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
 * Registers the arithmetic HUD functions. Each entry maps an array of operand suppliers to a new
 * supplier. That supplier re-reads every operand and recomputes the result each time it is
 * queried, folding the operands left to right.
 */
public class HUDSuppliers
{
    /**
     * The scalar forms read array[0], so they need at least one operand and throw
     * ArrayIndexOutOfBoundsException on an empty array. The vector forms start from a zero vector
     * and return it for an empty array. int and long sums wrap silently on overflow. Each vector
     * result is a fresh object, and the operand vectors are only read.
     */
    private static void registerAddFunction()
    {
        // The lambdas are passed by position, so their order (scalars double, float, long, int,
        // then vectors 4d to 2i) must match the parameters of mathNumberNoShort. Each vector type
        // comes as a pair. The first returns null as soon as any operand is null. The second skips
        // null operands, which act as zero here. For example, (1,2) + null + (3,4) gives null in
        // the first and (4,6) in the second.
        registerFunction("add", MultiArgumentFunctionSuppliers.mathNumberNoShort("add", 2,
                array -> () -> { double v = array[0].getAsDouble(); for (int i = 1; i < array.length; ++i) v += array[i].getAsDouble(); return v; },
                array -> () -> { float  v = array[0].getAsFloat();  for (int i = 1; i < array.length; ++i) v += array[i].getAsFloat();  return v; },
                array -> () -> { long   v = array[0].getAsLong();   for (int i = 1; i < array.length; ++i) v += array[i].getAsLong();   return v; },
                array -> () -> { int    v = array[0].getAsInt();    for (int i = 1; i < array.length; ++i) v += array[i].getAsInt();    return v; },
                array -> () -> { Vector4d v = new Vector4d(0); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector4d v = new Vector4d(0); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(0); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(0); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(0); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(0); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(0); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(0); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(0); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(0); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(0); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(0); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(0); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(0); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(0); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(0); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(0); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(0); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 != null) v.add(v2); } return v; }
                ));
    }

    /**
     * The vector forms copy the first operand into a new vector before subtracting, so the vector
     * returned by that operand's supplier is never changed. Scalars follow the same order, e.g. 10
     * - 3 - 2 gives 5. int and long results wrap on overflow.
     */
    private static void registerSubtractFunction()
    {
        // Unlike add and multiply, the first operand is the minuend and cannot come from an
        // identity start, so it is copied before the rest are subtracted. In the lenient forms a
        // null first operand becomes zero, so the result is the negated sum of the rest, e.g. null
        // - (1,2) gives (-1,-2).
        registerFunction("subtract", MultiArgumentFunctionSuppliers.mathNumberNoShort("subtract", 2,
                array -> () -> { double v = array[0].getAsDouble(); for (int i = 1; i < array.length; ++i) v -= array[i].getAsDouble(); return v; },
                array -> () -> { float  v = array[0].getAsFloat();  for (int i = 1; i < array.length; ++i) v -= array[i].getAsFloat();  return v; },
                array -> () -> { long   v = array[0].getAsLong();   for (int i = 1; i < array.length; ++i) v -= array[i].getAsLong();   return v; },
                array -> () -> { int    v = array[0].getAsInt();    for (int i = 1; i < array.length; ++i) v -= array[i].getAsInt();    return v; },
                array -> () -> { Vector4d v1 = array[0].get(); if (v1 == null) return null; Vector4d v = new Vector4d(v1); for (int i = 1; i < array.length; ++i) { Vector4d v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector4d v1 = array[0].get(); Vector4d v = v1 == null ? new Vector4d(0) : new Vector4d(v1); for (int i = 1; i < array.length; ++i) { Vector4d v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector4f v1 = array[0].get(); if (v1 == null) return null; Vector4f v = new Vector4f(v1); for (int i = 1; i < array.length; ++i) { Vector4f v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector4f v1 = array[0].get(); Vector4f v = v1 == null ? new Vector4f(0) : new Vector4f(v1); for (int i = 1; i < array.length; ++i) { Vector4f v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector4i v1 = array[0].get(); if (v1 == null) return null; Vector4i v = new Vector4i(v1); for (int i = 1; i < array.length; ++i) { Vector4i v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector4i v1 = array[0].get(); Vector4i v = v1 == null ? new Vector4i(0) : new Vector4i(v1); for (int i = 1; i < array.length; ++i) { Vector4i v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector3d v1 = array[0].get(); if (v1 == null) return null; Vector3d v = new Vector3d(v1); for (int i = 1; i < array.length; ++i) { Vector3d v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector3d v1 = array[0].get(); Vector3d v = v1 == null ? new Vector3d() : new Vector3d(v1); for (int i = 1; i < array.length; ++i) { Vector3d v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector3f v1 = array[0].get(); if (v1 == null) return null; Vector3f v = new Vector3f(v1); for (int i = 1; i < array.length; ++i) { Vector3f v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector3f v1 = array[0].get(); Vector3f v = v1 == null ? new Vector3f() : new Vector3f(v1); for (int i = 1; i < array.length; ++i) { Vector3f v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector3i v1 = array[0].get(); if (v1 == null) return null; Vector3i v = new Vector3i(v1); for (int i = 1; i < array.length; ++i) { Vector3i v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector3i v1 = array[0].get(); Vector3i v = v1 == null ? new Vector3i() : new Vector3i(v1); for (int i = 1; i < array.length; ++i) { Vector3i v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector2d v1 = array[0].get(); if (v1 == null) return null; Vector2d v = new Vector2d(v1); for (int i = 1; i < array.length; ++i) { Vector2d v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector2d v1 = array[0].get(); Vector2d v = v1 == null ? new Vector2d() : new Vector2d(v1); for (int i = 1; i < array.length; ++i) { Vector2d v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector2f v1 = array[0].get(); if (v1 == null) return null; Vector2f v = new Vector2f(v1); for (int i = 1; i < array.length; ++i) { Vector2f v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector2f v1 = array[0].get(); Vector2f v = v1 == null ? new Vector2f() : new Vector2f(v1); for (int i = 1; i < array.length; ++i) { Vector2f v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector2i v1 = array[0].get(); if (v1 == null) return null; Vector2i v = new Vector2i(v1); for (int i = 1; i < array.length; ++i) { Vector2i v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector2i v1 = array[0].get(); Vector2i v = v1 == null ? new Vector2i() : new Vector2i(v1); for (int i = 1; i < array.length; ++i) { Vector2i v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; }
                ));
    }

    /**
     * The scalar forms read array[0] and need at least one operand. int and long products wrap
     * silently on overflow, e.g. 65536 * 65536 as int gives 0.
     */
    private static void registerMultiplyFunction()
    {
        // Multiplication mirrors addition but starts from a vector of ones, so every operand is
        // multiplied in component-wise. A skipped null acts as 1 in the lenient forms. An empty
        // array yields all ones, e.g. lenient (2,3) * null * (4,5) gives (8,15).
        registerFunction("multiply", MultiArgumentFunctionSuppliers.mathNumberNoShort("multiply", 2,
                array -> () -> { double v = array[0].getAsDouble(); for (int i = 1; i < array.length; ++i) v *= array[i].getAsDouble(); return v; },
                array -> () -> { float  v = array[0].getAsFloat();  for (int i = 1; i < array.length; ++i) v *= array[i].getAsFloat();  return v; },
                array -> () -> { long   v = array[0].getAsLong();   for (int i = 1; i < array.length; ++i) v *= array[i].getAsLong();   return v; },
                array -> () -> { int    v = array[0].getAsInt();    for (int i = 1; i < array.length; ++i) v *= array[i].getAsInt();   return v; },
                array -> () -> { Vector4d v = new Vector4d(1); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector4d v = new Vector4d(1); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(1); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(1); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(1); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(1); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(1); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(1); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(1); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(1); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(1); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(1); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(1); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(1); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(1); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(1); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(1); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(1); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 != null) v.mul(v2); } return v; }
                ));
    }

}
