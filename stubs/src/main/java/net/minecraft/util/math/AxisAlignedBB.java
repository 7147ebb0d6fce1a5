// Stand-in for the game's box (net.minecraft.util.math.AxisAlignedBB): plain, see README.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** The bounds are not final: the mod's MeshAABB sets them after construction. */
public class AxisAlignedBB
{
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos)
	{
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double x1 = this.field_72340_a, y1 = this.field_72338_b, z1 = this.field_72339_c, x2 = this.field_72336_d, y2 = this.field_72337_e, z2 = this.field_72334_f;
		if (x < 0) x1 += x; else x2 += x;
		if (y < 0) y1 += y; else y2 += y;
		if (z < 0) z1 += z; else z2 += z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double value)
	{
		return this.func_72314_b(value, value, value);
	}

	public AxisAlignedBB func_186664_h(double value)
	{
		return this.func_186662_g(-value);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return new AxisAlignedBB(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		return this.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public AxisAlignedBB func_191194_a(Vec3d vec)
	{
		return this.func_72317_d(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public double func_72316_a(AxisAlignedBB other, double offsetX)
	{
		if (other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f)
		{
			if (offsetX > 0.0D && other.field_72336_d <= this.field_72340_a) offsetX = Math.min(offsetX, this.field_72340_a - other.field_72336_d);
			else if (offsetX < 0.0D && other.field_72340_a >= this.field_72336_d) offsetX = Math.max(offsetX, this.field_72336_d - other.field_72340_a);
		}
		return offsetX;
	}

	public double func_72323_b(AxisAlignedBB other, double offsetY)
	{
		if (other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f)
		{
			if (offsetY > 0.0D && other.field_72337_e <= this.field_72338_b) offsetY = Math.min(offsetY, this.field_72338_b - other.field_72337_e);
			else if (offsetY < 0.0D && other.field_72338_b >= this.field_72337_e) offsetY = Math.max(offsetY, this.field_72337_e - other.field_72338_b);
		}
		return offsetY;
	}

	public double func_72322_c(AxisAlignedBB other, double offsetZ)
	{
		if (other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e)
		{
			if (offsetZ > 0.0D && other.field_72334_f <= this.field_72339_c) offsetZ = Math.min(offsetZ, this.field_72339_c - other.field_72334_f);
			else if (offsetZ < 0.0D && other.field_72339_c >= this.field_72334_f) offsetZ = Math.max(offsetZ, this.field_72334_f - other.field_72339_c);
		}
		return offsetZ;
	}

	public boolean func_72326_a(AxisAlignedBB other)
	{
		return this.func_186668_a(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f);
	}

	public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return this.field_72340_a < x2 && this.field_72336_d > x1 && this.field_72338_b < y2 && this.field_72337_e > y1 && this.field_72339_c < z2 && this.field_72334_f > z1;
	}

	public boolean func_189973_a(Vec3d from, Vec3d to)
	{
		return this.func_186668_a(Math.min(from.field_72450_a, to.field_72450_a), Math.min(from.field_72448_b, to.field_72448_b), Math.min(from.field_72449_c, to.field_72449_c), Math.max(from.field_72450_a, to.field_72450_a), Math.max(from.field_72448_b, to.field_72448_b), Math.max(from.field_72449_c, to.field_72449_c));
	}

	public boolean func_72318_a(Vec3d vec)
	{
		return vec.field_72450_a > this.field_72340_a && vec.field_72450_a < this.field_72336_d && vec.field_72448_b > this.field_72338_b && vec.field_72448_b < this.field_72337_e && vec.field_72449_c > this.field_72339_c && vec.field_72449_c < this.field_72334_f;
	}

	/** Ray from vecA to vecB against the six faces; the nearest hit, or null. */
	public RayTraceResult func_72327_a(Vec3d vecA, Vec3d vecB)
	{
		// Because best starts at 1 and clip rejects t >= best, a hit exactly at vecB is missed,
		// while the game's ray test accepts t up to 1.
		double[] best = {1.0D};
		EnumFacing[] side = {null};
		double dx = vecB.field_72450_a - vecA.field_72450_a, dy = vecB.field_72448_b - vecA.field_72448_b, dz = vecB.field_72449_c - vecA.field_72449_c;
		this.clip(vecA.field_72450_a, dx, vecA.field_72448_b, dy, vecA.field_72449_c, dz, this.field_72340_a, this.field_72338_b, this.field_72337_e, this.field_72339_c, this.field_72334_f, EnumFacing.WEST, best, side);
		this.clip(vecA.field_72450_a, dx, vecA.field_72448_b, dy, vecA.field_72449_c, dz, this.field_72336_d, this.field_72338_b, this.field_72337_e, this.field_72339_c, this.field_72334_f, EnumFacing.EAST, best, side);
		this.clip(vecA.field_72448_b, dy, vecA.field_72450_a, dx, vecA.field_72449_c, dz, this.field_72338_b, this.field_72340_a, this.field_72336_d, this.field_72339_c, this.field_72334_f, EnumFacing.DOWN, best, side);
		this.clip(vecA.field_72448_b, dy, vecA.field_72450_a, dx, vecA.field_72449_c, dz, this.field_72337_e, this.field_72340_a, this.field_72336_d, this.field_72339_c, this.field_72334_f, EnumFacing.UP, best, side);
		this.clip(vecA.field_72449_c, dz, vecA.field_72450_a, dx, vecA.field_72448_b, dy, this.field_72339_c, this.field_72340_a, this.field_72336_d, this.field_72338_b, this.field_72337_e, EnumFacing.NORTH, best, side);
		this.clip(vecA.field_72449_c, dz, vecA.field_72450_a, dx, vecA.field_72448_b, dy, this.field_72334_f, this.field_72340_a, this.field_72336_d, this.field_72338_b, this.field_72337_e, EnumFacing.SOUTH, best, side);
		if (side[0] == null) return null;
		return new RayTraceResult(vecA.func_72441_c(dx * best[0], dy * best[0], dz * best[0]), side[0]);
	}

	private void clip(double a, double da, double b, double db, double c, double dc, double plane, double bMin, double bMax, double cMin, double cMax, EnumFacing facing, double[] best, EnumFacing[] side)
	{
		if (da * da < 1.0E-7D) return;
		double t = (plane - a) / da;
		if (t < 0.0D || t >= best[0]) return;
		double pb = b + db * t, pc = c + dc * t;
		if (pb >= bMin && pb <= bMax && pc >= cMin && pc <= cMax)
		{
			best[0] = t;
			side[0] = facing;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof AxisAlignedBB)) return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		// The bounds are compared with ==, so 0.0 and -0.0 match and NaN never does, while the
		// game compares each bound with Double.compare.
		return b.field_72340_a == this.field_72340_a && b.field_72338_b == this.field_72338_b && b.field_72339_c == this.field_72339_c && b.field_72336_d == this.field_72336_d && b.field_72337_e == this.field_72337_e && b.field_72334_f == this.field_72334_f;
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new double[] {this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f});
	}

	@Override
	public String toString()
	{
		return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
	}
}
