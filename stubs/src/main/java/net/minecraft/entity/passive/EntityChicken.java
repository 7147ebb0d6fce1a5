// Stand-in for the game's chicken (net.minecraft.entity.passive.EntityChicken): plain, see README.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityChicken extends EntityLiving
{
	public EntityChicken(World world)
	{
		super(world);
	}
}
