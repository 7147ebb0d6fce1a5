/*
 * Returns the vector from the entity's func_70676_i or func_70040_Z, rotated by the orientation of
 * func_184187_bx when that is an IPassengerOrientation; getLookVec passes partial tick 1 to
 * rotate.
 */
package velranor.mc4.util;

import velranor.mc4.api.entity.IPassengerOrientation;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class MethodBypass {

	public static Vec3d getLook(Entity entity, float partialTicks) {
		Vec3d looked = entity.func_70676_i(partialTicks);
		if (entity.func_184187_bx() instanceof IPassengerOrientation) {
			looked = rotate(looked, (IPassengerOrientation) entity.func_184187_bx(), entity, partialTicks);
		}
		return looked;
	}

	public static Vec3d getLookVec(Entity entity) {
		Vec3d looked = entity.func_70040_Z();
		if (entity.func_184187_bx() instanceof IPassengerOrientation) {
			looked = rotate(looked, (IPassengerOrientation) entity.func_184187_bx(), entity, 1);
		}
		return looked;
	}

	public static Vec3d rotate(Vec3d vec, IPassengerOrientation ship, Entity entity, float partial) {
		// The normalized rotation changes only direction, so the vector keeps its length through
		// the JOML round trip.
		Quaterniond q = ship.getOrientation(entity, partial).getNormalizedRotation(new Quaterniond());
		Vector3d v = q.transform(new Vector3d(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c));
		return new Vec3d(v.x, v.y, v.z);
	}
}
