// Stand-in for the loader's entity join event (net.minecraftforge.event.entity.EntityJoinWorldEvent): plain, see README.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted as an entity joins a world, on the server's and on the client's. */
public class EntityJoinWorldEvent extends Event
{
	private final Entity entity;
	private final World world;

	public EntityJoinWorldEvent(Entity entity, World world)
	{
		this.entity = entity;
		this.world = world;
	}

	public Entity getEntity()
	{
		return this.entity;
	}

	public World getWorld()
	{
		return this.world;
	}
}
