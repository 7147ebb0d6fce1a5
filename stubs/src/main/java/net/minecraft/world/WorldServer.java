// Stand-in for the game's server world (net.minecraft.world.WorldServer): plain, see README.
package net.minecraft.world;

import java.util.ArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World
{
	private final MinecraftServer field_73061_a;

	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimension, WorldProvider provider)
	{
		super(saveHandler, info, provider, false);
		this.field_73061_a = server;
		provider.setDimension(dimension);
	}

	/** One tick: world time advances, block updates that fall due run, then loaded things update. */
	public void func_72835_b()
	{
		this.totalTime++;
		for (Object[] update : new ArrayList<>(this.scheduledUpdates))
		{
			if ((Long) update[2] > this.totalTime) continue;
			this.scheduledUpdates.remove(update);
			BlockPos pos = (BlockPos) update[0];
			IBlockState state = this.func_180495_p(pos);
			if (state.func_177230_c() == update[1]) state.func_177230_c().func_180650_b(this, pos, state, this.field_73012_v);
		}
		this.func_72939_s();
	}

	@Override
	public MinecraftServer func_73046_m()
	{
		return this.field_73061_a;
	}

	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params)
	{
	}
}
