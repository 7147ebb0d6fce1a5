// Stand-in for Vivecraft's matrix (org.vivecraft.utils.Matrix4f): plain 4x4 values, identity when new, see README.
package org.vivecraft.utils;

public class Matrix4f
{
	/** Row-major: M[row][column]. */
	public float[][] M = new float[4][4];

	public Matrix4f()
	{
		for (int i = 0; i < 4; i++) this.M[i][i] = 1.0F;
	}
}
