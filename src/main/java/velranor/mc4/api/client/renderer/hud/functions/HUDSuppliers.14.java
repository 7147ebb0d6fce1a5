package velranor.mc4.api.client.renderer.hud.functions;

import org.joml.Vector2i;
import org.joml.Vector3i;
import org.joml.Vector4i;

public class HUDSuppliers
{
	/**
	 * Registers the bitwise shift functions (left, right and unsigned right shift)
	 */
	private static void registerBitShiftFunctions() {
		// Java masks the shift distance: the long form keeps its low 6 bits, and the int and
		// vector forms keep their low 5 bits. So int 1 << 33 is 2, while long 1 << 33 is
		// 8589934592. Casting the long distance to int keeps those low bits, so the cast never
		// changes the result.
		registerFunction("bit_shift_left", BiArgumentFunctionSuppliers.mathIntegerNoShort("bit_shift_left",
				(v1, v2) -> () -> v1.getAsLong() << (int) v2.getAsLong(),
				(v1, v2) -> () -> v1.getAsInt() << v2.getAsInt(),
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return null;
					// The second operand is read only once the first is non-null, so a null first
					// operand skips evaluating it. If either operand is null, the result is null.
					Vector4i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector4i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z, vec1.w << vec2.w);
				},
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					// This variant never returns null. A missing value gives a zero vector, and a
					// missing distance returns the value unshifted, as if the shift were zero.
					if (vec1 == null) return new Vector4i(0);
					Vector4i vec2 = v2.get();
					// This returns a new vector rather than vec1 itself, so the result never
					// shares state with the operand.
					if (vec2 == null) return new Vector4i(vec1);
					return new Vector4i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z, vec1.w << vec2.w);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector3i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(vec1);
					return new Vector3i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector2i(vec1.x << vec2.x, vec1.y << vec2.y);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return new Vector2i(0);
					Vector2i vec2 = v2.get();
					if (vec2 == null) return new Vector2i(vec1);
					return new Vector2i(vec1.x << vec2.x, vec1.y << vec2.y);
				}
		));
		// An arithmetic shift keeps the sign bit, so int -8 >> 1 is -4.
		registerFunction("bit_shift_right", BiArgumentFunctionSuppliers.mathIntegerNoShort("bit_shift_right",
				(v1, v2) -> () -> v1.getAsLong() >> (int) v2.getAsLong(),
				(v1, v2) -> () -> v1.getAsInt() >> v2.getAsInt(),
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector4i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector4i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z, vec1.w >> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return new Vector4i(0);
					Vector4i vec2 = v2.get();
					if (vec2 == null) return new Vector4i(vec1);
					return new Vector4i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z, vec1.w >> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector3i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(vec1);
					return new Vector3i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector2i(vec1.x >> vec2.x, vec1.y >> vec2.y);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return new Vector2i(0);
					Vector2i vec2 = v2.get();
					if (vec2 == null) return new Vector2i(vec1);
					return new Vector2i(vec1.x >> vec2.x, vec1.y >> vec2.y);
				}
		));
		// A logical shift fills with zeros, so int -8 >>> 1 is 2147483644, and long -8 >>> 1 is
		// 9223372036854775804.
		registerFunction("bit_shift_right_unsigned", BiArgumentFunctionSuppliers.mathIntegerNoShort("bit_shift_right_unsigned",
				(v1, v2) -> () -> v1.getAsLong() >>> (int) v2.getAsLong(),
				(v1, v2) -> () -> v1.getAsInt() >>> v2.getAsInt(),
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector4i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector4i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z, vec1.w >>> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return new Vector4i(0);
					Vector4i vec2 = v2.get();
					if (vec2 == null) return new Vector4i(vec1);
					return new Vector4i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z, vec1.w >>> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector3i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(vec1);
					return new Vector3i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector2i(vec1.x >>> vec2.x, vec1.y >>> vec2.y);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return new Vector2i(0);
					Vector2i vec2 = v2.get();
					if (vec2 == null) return new Vector2i(vec1);
					return new Vector2i(vec1.x >>> vec2.x, vec1.y >>> vec2.y);
				}
		));
	}
}
