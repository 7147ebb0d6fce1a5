// Stand-in for the game's portal placer (net.minecraft.world.Teleporter): plain, see README.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.util.ITeleporter;

/** Places an arriving entity; no portal is searched for or built. */
public class Teleporter implements ITeleporter
{
	protected final WorldServer field_85192_a;

	public Teleporter(WorldServer world)
	{
		this.field_85192_a = world;
	}

	/**
	 * Does nothing here; the game's finds or builds a portal.
	 */
	public void func_180266_a(Entity entity, float yaw)
	{
	}

	@Override
	public void placeEntity(World world, Entity entity, float yaw)
	{
		this.func_180266_a(entity, yaw);
	}
}
