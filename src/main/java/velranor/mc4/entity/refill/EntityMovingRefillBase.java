/*
 * Adds drifting to refills: each tick it finds the nearest eligible player within 5 blocks and
 * pushes itself toward that player's eye height, then runs the base tick. Subclasses decide
 * eligibility through canMoveTo.
 */
package velranor.mc4.entity.refill;

import java.util.Iterator;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.util.APIUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class EntityMovingRefillBase extends EntityRefillBase
{
	public EntityMovingRefillBase(World worldIn)
	{
		super(worldIn);
	}

	public EntityMovingRefillBase(World worldIn, byte type)
	{
		super(worldIn, type);
	}

	@Override
	public boolean func_70072_I()
	{
		return true;
	}
	
	@Override
	public float drag()
	{
		return 0.98f;
	}
	
	@Override
	public boolean func_189652_ae()
	{
		return false;
	}
	
	public abstract boolean canMoveTo(EntityPlayer player, IMC4Player mc4Player);
	
	@Override
	public void func_70071_h_()
	{
		// drift toward the nearest player in range that can still take this refill
		double positionY = field_70163_u + 0.15625D;
		EntityPlayer nearest = null;
		double disSqr = -1d;
		double maxDis = 5;
		// A maxDis of 5 gives a squared limit of 25, which is compared against squared distances.
		double maxDisSqr = maxDis * maxDis;
		for (Iterator<EntityPlayer> it = field_70170_p.field_73010_i.iterator(); it.hasNext();)
		{
			EntityPlayer player = it.next();
			if (!player.func_175149_v())
			{
				AxisAlignedBB box = player.func_174813_aQ();
				if (box != null)
				{
					IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
					if (mc4Player != null)
					{
						double d = APIUtils.getMinDisSqr(field_70165_t, positionY, field_70161_v, box);
						// canMoveTo runs last, so it is called only for players already in range
						// and closer than the current best; an exact tie keeps the earlier player.
						if (d <= maxDisSqr && (disSqr < 0 || d < disSqr) && canMoveTo(player, mc4Player))
						{
							disSqr = d;
							nearest = player;
						}
					}
				}
			}
		}
		if (nearest != null)
		{
			double dx = nearest.field_70165_t - field_70165_t;
			double dy = (nearest.field_70163_u + nearest.func_70047_e()) - positionY;
			double dz = nearest.field_70161_v - field_70161_v;
			if (dx != 0 || dy != 0 || dz != 0)
			{
				double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
				if (d > 0)
				{
					// Dividing 0.12 by the distance makes the added vector 0.12 long at any range:
					// dx 3, dy 4 and dz 0 give d 5 and add 0.072, 0.096 and 0.
					double speed = 0.12 / d;
					func_70024_g(dx * speed, dy * speed, dz * speed);
				}
			}
		}
		super.func_70071_h_();
	}
}
