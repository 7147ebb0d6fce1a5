// Stand-in for CodeChickenLib's vector (codechicken.lib.vec.Vector3): plain double x, y, z, see README.
package codechicken.lib.vec;

public class Vector3
{
	public double x;
	public double y;
	public double z;

	public Vector3()
	{
	}

	public Vector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
