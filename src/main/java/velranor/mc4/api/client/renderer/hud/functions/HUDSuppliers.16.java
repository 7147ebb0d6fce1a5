package velranor.mc4.api.client.renderer.hud.functions;

import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import org.joml.Vector2i;
import org.joml.Vector3i;
import org.joml.Vector4i;

public class HUDSuppliers
{
    /*
     * Registers the logic HUD functions (not, and, or, xor, nand, nor, xnor, implies), each built
     * from supplier lambdas for scalar and vector operands. For each vector size the first variant
     * yields null if any operand is null, the second skips null operands.
     */
    private static void registerLogicFunctions() {
        // For short and byte, ~ yields an int, and the cast keeps only the low 16 or 8 bits.
        // Without it the lambda would not compile. The vector forms pass null through and
        // otherwise build a new vector, leaving the operand's vector unchanged.
        registerFunction("not", MonoArgumentFunctionSuppliers.mathBinary("not", 
                s -> () -> ~s.getAsLong(),
                s -> () -> ~s.getAsInt(),
                s -> () -> (short) ~s.getAsShort(),
                s -> () -> (byte) ~s.getAsByte(),
                s -> () -> !s.getAsBoolean(),
                s -> () -> {
                    // Null input gives null rather than a vector of complemented zeros.
                    Vector4i v = s.get();
                    return v == null ? null : new Vector4i(~v.x, ~v.y, ~v.z, ~v.w);
                },
                s -> () -> {
                    Vector3i v = s.get();
                    return v == null ? null : new Vector3i(~v.x, ~v.y, ~v.z);
                },
                s -> () -> {
                    Vector2i v = s.get();
                    return v == null ? null : new Vector2i(~v.x, ~v.y);
                }));
        // Each multi-operand function lists long, int, short, byte and boolean forms, then two
        // vector forms for each size from 4 down to 2. The same order is repeated for or, xor,
        // nand, nor and xnor.
        registerFunction("and", MultiArgumentFunctionSuppliers.mathBinary("and", 2,
                s -> () -> 
                {
                    // Reads s[0] unconditionally, so the numeric and vector forms require at least
                    // one operand. An empty array throws ArrayIndexOutOfBoundsException.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsLong();
                    return v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsInt();
                    return v;
                },
                s -> () -> 
                {
                    // The compound assignment narrows the int result of & back to short
                    // implicitly, so no cast is needed inside the loop.
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsShort();
                    return v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsByte();
                    return v;
                },
                s -> () -> 
                {
                    // Stops at the first false operand, so later suppliers are not evaluated. This
                    // form never reads s[0], so an empty array gives true instead of throwing.
                    for (IHudBooleanSupplier b : s)
                        if (!b.getAsBoolean())
                            return false;
                    return true;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    // The first operand is copied before folding, so the vector returned by s[0]
                    // is never modified by this function. Folding into t directly would change the
                    // value that supplier handed out.
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        // Any null operand ends evaluation with null, and the suppliers after it
                        // are not called.
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                        v.w &= t.w;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // The accumulator starts as null rather than a zero vector because zero would
                    // clear every bit of the AND. The first non-null operand seeds it instead.
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            // The first non-null operand seeds the accumulator as a copy, so no
                            // operand's vector is modified.
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                                v.w &= t.w;
                            }
                        }
                    }
                    // If every operand is null, this variant returns a zero vector, never null, so
                    // it cannot report that all input was missing.
                    return v == null ? new Vector4i(0) : v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                            }
                        }
                    }
                    return v == null ? new Vector3i(0) : v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                            }
                        }
                    }
                    return v == null ? new Vector2i(0) : v;
                }));
        registerFunction("or", MultiArgumentFunctionSuppliers.mathBinary("or", 2,
                s -> () -> 
                {
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsLong();
                    return v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsInt();
                    return v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsShort();
                    return v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsByte();
                    return v;
                },
                s -> () -> 
                {
                    // Stops at the first true operand, so later suppliers are not evaluated. An
                    // empty array gives false.
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            return true;
                    return false;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                        v.w |= t.w;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // Zero is the identity for OR, so seeding with a zero vector when the first
                    // operand is null lets the loop skip nulls without tracking whether anything
                    // was seen. All-null input gives a zero vector.
                    Vector4i v = t == null ? new Vector4i(0) : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                            v.w |= t.w;
                        }
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? new Vector3i(0) : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                        }
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? new Vector2i(0) : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                        }
                    }
                    return v;
                }));
        registerFunction("xor", MultiArgumentFunctionSuppliers.mathBinary("xor", 2,
                s -> () -> 
                {
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsLong();
                    return v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsInt();
                    return v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsShort();
                    return v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsByte();
                    return v;
                },
                s -> () -> 
                {
                    // Flips once per true operand, so the result is true exactly when an odd
                    // number of operands are true. For example, true, true, true gives true. Every
                    // supplier is called.
                    boolean v = false;
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            v = !v;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                        v.w ^= t.w;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // The accumulator is seeded by the first non-null operand, as in AND. Since
                    // zero is the identity for XOR, the result equals seeding with zero, and
                    // all-null input gives a zero vector.
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                                v.w ^= t.w;
                            }
                        }
                    }
                    return v == null ? new Vector4i(0) : v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                            }
                        }
                    }
                    return v == null ? new Vector3i(0) : v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                            }
                        }
                    }
                    return v == null ? new Vector2i(0) : v;
                }));
        registerFunction("nand", MultiArgumentFunctionSuppliers.mathBinary("nand", 2,
                s -> () -> 
                {
                    // The complement is applied once, after folding every operand, giving ~(a & b
                    // & c) rather than a chain of pairwise nand. With int operands 12 and 10 the
                    // AND is 8, so the result is ~8 = -9.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsLong();
                    return ~v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsInt();
                    return ~v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsShort();
                    // ~ promotes the short to int, so the cast is required to return a short. Only
                    // the low 16 bits of the complement are kept, e.g. 0 becomes -1.
                    return (short) ~v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsByte();
                    // Same narrowing as the short form, keeping the low 8 bits of the complement.
                    return (byte) ~v;
                },
                s -> () -> 
                {
                    // Returns true at the first false operand, the complement of the AND fold. An
                    // empty array gives false.
                    for (IHudBooleanSupplier b : s)
                        if (!b.getAsBoolean())
                            return true;
                    return false;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                        v.w &= t.w;
                    }
                    // XOR with -1 flips all 32 bits of each component, the same as ~. It is done
                    // in place on the accumulator, which is already a copy.
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // Seeded by the first non-null operand, as in the AND variant. The complement
                    // is applied only after the fold.
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                                v.w &= t.w;
                            }
                        }
                    }
                    // With every operand null the fold counts as zero, and its complement has all
                    // bits set. So this returns (-1, -1, -1, -1) rather than null.
                    if (v == null) return new Vector4i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                            }
                        }
                    }
                    if (v == null) return new Vector3i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                            }
                        }
                    }
                    // All-null input yields (-1, -1), the complement of an empty AND fold taken as
                    // zero.
                    if (v == null) return new Vector2i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                }));
        registerFunction("nor", MultiArgumentFunctionSuppliers.mathBinary("nor", 2,
                s -> () -> 
                {
                    // As with nand, the complement comes after the whole fold, giving ~(a | b |
                    // c). With int operands 12 and 10 the OR is 14, so the result is ~14 = -15.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsLong();
                    return ~v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsInt();
                    return ~v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsShort();
                    return (short) ~v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsByte();
                    return (byte) ~v;
                },
                s -> () -> 
                {
                    // Returns false at the first true operand, the complement of the OR fold. An
                    // empty array gives true.
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            return false;
                    return true;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                        v.w |= t.w;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // Seeded with zero like the OR variant, so all-null input complements to (-1,
                    // -1, -1, -1).
                    Vector4i v = t == null ? new Vector4i(0) : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                            v.w |= t.w;
                        }
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? new Vector3i(0) : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                        }
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    // Seeded with zero, so all-null input complements to (-1, -1).
                    Vector2i v = t == null ? new Vector2i(0) : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                        }
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                }));
        registerFunction("xnor", MultiArgumentFunctionSuppliers.mathBinary("xnor", 2,
                s -> () -> 
                {
                    // The complement is applied once, after folding every operand, giving ~(a ^ b
                    // ^ c). With three or more operands this differs from nesting the two-operand
                    // xnor, matching the boolean form below.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsLong();
                    return ~v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsInt();
                    return ~v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsShort();
                    return (short) ~v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsByte();
                    return (byte) ~v;
                },
                s -> () -> 
                {
                    // Starts true and flips once per true operand, so the result is the complement
                    // of the parity over all operands, not a chained pairwise xnor. Three true
                    // operands give false here, whereas xnor(xnor(true, true), true) gives true.
                    // Every supplier is called; there is no early exit.
                    boolean v = true;
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            v = !v;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                        v.w ^= t.w;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                                v.w ^= t.w;
                            }
                        }
                    }
                    // All-null input is treated as an XOR of zero and complemented, giving (-1,
                    // -1, -1, -1) rather than null.
                    if (v == null) return new Vector4i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                            }
                        }
                    }
                    if (v == null) return new Vector3i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                            }
                        }
                    }
                    // All-null input yields (-1, -1), the complement of an empty XOR fold.
                    if (v == null) return new Vector2i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                }));
        // Takes exactly two operands. The || short-circuits, so s2 is not evaluated when s1 is
        // false, and implies(false, x) is true for any x.
        registerFunction("implies", BiArgumentFunctionSuppliers.predicateBoolean("implies", (s1, s2) -> () -> !s1.getAsBoolean() || s2.getAsBoolean()));
    }
}
