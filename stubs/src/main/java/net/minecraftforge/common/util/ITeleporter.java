// Stand-in for the loader's teleporter (net.minecraftforge.common.util.ITeleporter): plain, see README.
package net.minecraftforge.common.util;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Places an entity arriving in a world after a dimension change. */
public interface ITeleporter
{
	void placeEntity(World world, Entity entity, float yaw);
}
