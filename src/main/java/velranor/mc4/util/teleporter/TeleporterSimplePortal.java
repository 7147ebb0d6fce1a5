package velranor.mc4.util.teleporter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Travel between two worlds that lie over each other: the entity keeps its position, and arrives
 * standing in a portal of the given state, made there (with room above) unless one already is.
 */
public class TeleporterSimplePortal extends Teleporter
{
	public final IBlockState portal;

	public TeleporterSimplePortal(WorldServer world, IBlockState portal)
	{
		super(world);
		this.portal = portal;
	}

	@Override
	public void func_180266_a(Entity entity, float yaw)
	{
		// The block holding the entity's position, with coordinates rounded down.
		BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
		// Only the block is compared, so a portal of this block in any state counts as present and
		// isn't replaced.
		if (this.field_85192_a.func_180495_p(pos).func_177230_c() != portal.func_177230_c())
		{
			this.field_85192_a.func_175656_a(pos, portal);
			// The block above is set to air so the entity has headroom; whatever was there is
			// lost.
			this.field_85192_a.func_175656_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		}
		// Centred on the block's x and z, at its bottom, facing as before.
		entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, entity.field_70177_z, entity.field_70125_A);
		// Stopped, so no speed carries over from the old world.
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0.0D;
	}
}
