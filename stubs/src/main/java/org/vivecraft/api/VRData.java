// Stand-in for Vivecraft's VR pose data (org.vivecraft.api.VRData): plain, holds the head and controller poses, see README.
package org.vivecraft.api;

import net.minecraft.util.math.Vec3d;
import org.vivecraft.render.RenderPass;
import org.vivecraft.utils.Matrix4f;

public class VRData
{
	public final VRDevicePose hmd = new VRDevicePose();
	public final VRDevicePose c0 = new VRDevicePose();
	public final VRDevicePose c1 = new VRDevicePose();
	public float rotation_radians;

	public VRDevicePose getEye(RenderPass pass)
	{
		// Every pass gives the head pose; Vivecraft keeps one per eye.
		return this.hmd;
	}

	/** 0: main controller, 1: offhand controller. */
	public VRDevicePose getController(int c)
	{
		return c == 0 ? this.c0 : this.c1;
	}

	public static class VRDevicePose
	{
		public Vec3d position = new Vec3d(0.0D, 0.0D, 0.0D);
		public Matrix4f matrix = new Matrix4f();

		public Vec3d getPosition()
		{
			return this.position;
		}

		/** The pose's forward axis (-Z) rotated by its matrix. */
		public Vec3d getDirection()
		{
			float[][] m = this.matrix.M;
			return new Vec3d(-m[0][2], -m[1][2], -m[2][2]);
		}

		public Matrix4f getMatrix()
		{
			return this.matrix;
		}
	}
}
