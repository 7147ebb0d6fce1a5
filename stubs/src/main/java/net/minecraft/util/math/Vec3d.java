// Stand-in for the game's vector (net.minecraft.util.math.Vec3d): plain, see README.
package net.minecraft.util.math;

public class Vec3d
{
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vec3d(double x, double y, double z)
	{
		this.field_72450_a = x == -0.0D ? 0.0D : x;
		this.field_72448_b = y == -0.0D ? 0.0D : y;
		this.field_72449_c = z == -0.0D ? 0.0D : z;
	}

	public Vec3d(Vec3i vec)
	{
		this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	public double func_72430_b(Vec3d vec)
	{
		return this.field_72450_a * vec.field_72450_a + this.field_72448_b * vec.field_72448_b + this.field_72449_c * vec.field_72449_c;
	}

	public Vec3d func_178788_d(Vec3d vec)
	{
		return this.func_178786_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public Vec3d func_178786_a(double x, double y, double z)
	{
		return this.func_72441_c(-x, -y, -z);
	}

	public Vec3d func_72441_c(double x, double y, double z)
	{
		return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public double func_72438_d(Vec3d vec)
	{
		double dx = vec.field_72450_a - this.field_72450_a, dy = vec.field_72448_b - this.field_72448_b, dz = vec.field_72449_c - this.field_72449_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof Vec3d)) return false;
		Vec3d v = (Vec3d) o;
		return Double.compare(v.field_72450_a, this.field_72450_a) == 0 && Double.compare(v.field_72448_b, this.field_72448_b) == 0 && Double.compare(v.field_72449_c, this.field_72449_c) == 0;
	}

	@Override
	public int hashCode()
	{
		long j = Double.doubleToLongBits(this.field_72450_a);
		int i = (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(this.field_72448_b);
		i = 31 * i + (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(this.field_72449_c);
		return 31 * i + (int) (j ^ j >>> 32);
	}

	@Override
	public String toString()
	{
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
