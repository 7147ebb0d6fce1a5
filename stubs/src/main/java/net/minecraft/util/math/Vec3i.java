// Stand-in for the game's integer vector (net.minecraft.util.math.Vec3i): plain, see README.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i>
{
	private final int field_177962_a;
	private final int field_177960_b;
	private final int field_177961_c;

	public Vec3i(int x, int y, int z)
	{
		this.field_177962_a = x;
		this.field_177960_b = y;
		this.field_177961_c = z;
	}

	public Vec3i(double x, double y, double z)
	{
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public int func_177958_n()
	{
		return this.field_177962_a;
	}

	public int func_177956_o()
	{
		return this.field_177960_b;
	}

	public int func_177952_p()
	{
		return this.field_177961_c;
	}

	public Vec3i func_177955_d(Vec3i vec)
	{
		return new Vec3i(this.func_177956_o() * vec.func_177952_p() - this.func_177952_p() * vec.func_177956_o(), this.func_177952_p() * vec.func_177958_n() - this.func_177958_n() * vec.func_177952_p(), this.func_177958_n() * vec.func_177956_o() - this.func_177956_o() * vec.func_177958_n());
	}

	/** Squared distance from the block's centre to x, y, z. */
	public double func_177957_d(double x, double y, double z)
	{
		double dx = this.func_177958_n() + 0.5D - x, dy = this.func_177956_o() + 0.5D - y, dz = this.func_177952_p() + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof Vec3i)) return false;
		Vec3i v = (Vec3i) o;
		return this.func_177958_n() == v.func_177958_n() && this.func_177956_o() == v.func_177956_o() && this.func_177952_p() == v.func_177952_p();
	}

	@Override
	public int hashCode()
	{
		return (this.func_177956_o() + this.func_177952_p() * 31) * 31 + this.func_177958_n();
	}

	@Override
	public int compareTo(Vec3i o)
	{
		if (this.func_177956_o() != o.func_177956_o()) return this.func_177956_o() - o.func_177956_o();
		if (this.func_177952_p() != o.func_177952_p()) return this.func_177952_p() - o.func_177952_p();
		return this.func_177958_n() - o.func_177958_n();
	}

	@Override
	public String toString()
	{
		// Always prints Vec3i, even for a BlockPos; the game names the object's own class.
		return "Vec3i{x=" + this.func_177958_n() + ", y=" + this.func_177956_o() + ", z=" + this.func_177952_p() + "}";
	}
}
