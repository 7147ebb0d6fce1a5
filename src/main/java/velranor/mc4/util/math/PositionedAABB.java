package velranor.mc4.util.math;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * A box that also carries the position of the entity it belongs to, so the position can be read back
 * from the box after the game has moved it (the box's centre need not be the entity's origin).
 */
public class PositionedAABB extends AxisAlignedBB
{
	public final double x, y, z;

	public PositionedAABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, double x, double y, double z)
	{
		super(minX, minY, minZ, maxX, maxY, maxZ);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Moving the box moves the position with it.
	 */
	@Override
	public PositionedAABB func_72317_d(double x, double y, double z)
	{
		// Both shift by the same offset. A box from 0 to 1 with x 0.5, moved by 2 on x, spans 2 to
		// 3 with x 2.5.
		return new PositionedAABB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z, this.x + x, this.y + y, this.z + z);
	}
}
