package velranor.mc4.api.entity;

import net.minecraft.entity.Entity;

import org.joml.Matrix4d;
import org.joml.Vector2f;

/**
 * A vehicle that orients its passengers: their look, aim and sound listener turn with it.
 */
public interface IPassengerOrientation
{
	/**
	 * @return The passenger's frame in world space, at the current tick.
	 */
	public Matrix4d getOrientation(Entity passenger);

	/**
	 * @return The passenger's frame in world space, between the last tick and this one.
	 */
	public Matrix4d getOrientation(Entity passenger, float partial);

	/**
	 * @return How far, in degrees, the passenger may look to either side (x) and up or down (y)
	 * in the vehicle's frame.
	 */
	public Vector2f getYawPitchLimits(Entity passenger);

	/**
	 * @return The passenger's frame at the current tick, adjusted for the passenger.
	 */
	public default Matrix4d getAdjustedOrientation(Entity passenger)
	{
		// Callers change the returned matrix in place, so getOrientation should hand out a matrix
		// the caller may change.
		Matrix4d orientation = getOrientation(passenger);
		adjustOrientation(orientation, passenger);
		return orientation;
	}

	/**
	 * Moves the frame along its own up axis by the passenger's riding offset, as the game does for
	 * an upright mount.
	 */
	public default void adjustOrientation(Matrix4d orientation, Entity passenger)
	{
		// The offset is applied along the frame's own axes, so it follows the vehicle's tilt
		// rather than world up.
		orientation.translate(0D, passenger.func_70033_W(), 0D);
	}
}
