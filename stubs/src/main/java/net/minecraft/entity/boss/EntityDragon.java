// Stand-in for the game's ender dragon (net.minecraft.entity.boss.EntityDragon): plain, see README.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Here there is only a head part; the game's dragon adds neck, body, tail and wing parts.
 */
public class EntityDragon extends EntityLiving implements IEntityMultiPart, IMob
{
	public MultiPartEntityPart field_70986_h;

	public EntityDragon(World world)
	{
		super(world);
		this.field_70986_h = new MultiPartEntityPart(this, "head", 6.0F, 6.0F);
		func_70105_a(16.0F, 8.0F);
	}

	@Override
	public World func_82194_d()
	{
		return field_70170_p;
	}

	@Override
	public boolean func_70965_a(MultiPartEntityPart part, DamageSource source, float damage)
	{
		return func_70097_a(source, part == field_70986_h ? damage : damage / 4.0F + 1.0F);
	}
}
