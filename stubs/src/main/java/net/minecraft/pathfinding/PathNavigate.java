// Stand-in for the game's path finder of a mob (net.minecraft.pathfinding.PathNavigate): plain, see README.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** No path finding: no move is ever started, so there is never a path. */
public class PathNavigate
{
	protected final EntityLiving field_75515_a;
	private int field_75510_g;

	public PathNavigate(EntityLiving entity, World world)
	{
		this.field_75515_a = entity;
	}

	public boolean func_75492_a(double x, double y, double z, double speed)
	{
		// Always false; the game seeks a path.
		return false;
	}

	/** Each tick of the mob: counts the tick; with no path there is nothing to follow. */
	public void func_75501_e()
	{
		++this.field_75510_g;
	}

	public boolean func_75500_f()
	{
		return true;
	}
}
