// Stand-in for the game's block position (net.minecraft.util.math.BlockPos): plain, see README.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i
{
	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super(x, y, z);
	}

	public BlockPos func_177982_a(int x, int y, int z)
	{
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
	}

	public BlockPos func_177984_a()
	{
		return this.func_177967_a(EnumFacing.UP, 1);
	}

	public BlockPos func_177977_b()
	{
		return this.func_177967_a(EnumFacing.DOWN, 1);
	}

	public BlockPos func_177972_a(EnumFacing facing)
	{
		return this.func_177967_a(facing, 1);
	}

	public BlockPos func_177967_a(EnumFacing facing, int n)
	{
		return n == 0 ? this : new BlockPos(this.func_177958_n() + facing.func_82601_c() * n, this.func_177956_o() + facing.func_96559_d() * n, this.func_177952_p() + facing.func_82599_e() * n);
	}

	@Override
	public BlockPos func_177955_d(Vec3i vec)
	{
		Vec3i v = super.func_177955_d(vec);
		return new BlockPos(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos func_185334_h()
	{
		return this;
	}

	public static class MutableBlockPos extends BlockPos
	{
		protected int field_177997_b;
		protected int field_177998_c;
		protected int field_177996_d;

		public MutableBlockPos()
		{
			this(0, 0, 0);
		}

		public MutableBlockPos(BlockPos pos)
		{
			this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		public MutableBlockPos(int x, int y, int z)
		{
			super(0, 0, 0);
			this.field_177997_b = x;
			this.field_177998_c = y;
			this.field_177996_d = z;
		}

		@Override
		public int func_177958_n()
		{
			return this.field_177997_b;
		}

		@Override
		public int func_177956_o()
		{
			return this.field_177998_c;
		}

		@Override
		public int func_177952_p()
		{
			return this.field_177996_d;
		}

		public MutableBlockPos func_181079_c(int x, int y, int z)
		{
			this.field_177997_b = x;
			this.field_177998_c = y;
			this.field_177996_d = z;
			return this;
		}

		public MutableBlockPos func_189535_a(net.minecraft.entity.Entity entity)
		{
			return this.func_181079_c(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70163_u), MathHelper.func_76128_c(entity.field_70161_v));
		}

		public void func_185336_p(int y)
		{
			this.field_177998_c = y;
		}

		@Override
		public BlockPos func_185334_h()
		{
			return new BlockPos(this.func_177958_n(), this.func_177956_o(), this.func_177952_p());
		}
	}

	public static final class PooledMutableBlockPos extends MutableBlockPos
	{
		private PooledMutableBlockPos(int x, int y, int z)
		{
			super(x, y, z);
		}

		public static PooledMutableBlockPos func_185346_s()
		{
			// Always makes a new instance here, while the game hands out a pooled one when its
			// pool has any.
			return new PooledMutableBlockPos(0, 0, 0);
		}

		/**
		 * Empty here, while the game puts the position back into its pool for reuse.
		 */
		public void func_185344_t()
		{
		}

		@Override
		public PooledMutableBlockPos func_181079_c(int x, int y, int z)
		{
			super.func_181079_c(x, y, z);
			return this;
		}

		@Override
		public PooledMutableBlockPos func_189535_a(net.minecraft.entity.Entity entity)
		{
			super.func_189535_a(entity);
			return this;
		}
	}
}
