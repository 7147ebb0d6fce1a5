// Stand-in for the game's enderman (net.minecraft.entity.monster.EntityEnderman): plain, see README.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityEnderman extends EntityLiving implements IMob
{
	public EntityEnderman(World world)
	{
		super(world);
	}
}
