package velranor.mc4.api.universe;

import net.minecraft.entity.Entity;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Moves an entity to another dimension without a portal: it arrives where it stands, at rest.
 */
public class BasicTeleporter extends Teleporter
{
	public BasicTeleporter(WorldServer world)
	{
		super(world);
	}

	@Override
	public void func_180266_a(Entity entity, float yaw)
	{
		// Only motion is cleared; the entity keeps the position it had.
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0;
	}
}
