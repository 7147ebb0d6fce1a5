// Stand-in for the game's numeric NBT tag base (net.minecraft.nbt.NBTPrimitive): plain, see README.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase
{
	/** The value as a double; the other getters derive from it. */
	protected abstract double value();

	public long func_150291_c()
	{
		return (long) Math.floor(value());
	}

	public int func_150287_d()
	{
		return (int) Math.floor(value());
	}

	public short func_150289_e()
	{
		return (short) func_150287_d();
	}

	public byte func_150290_f()
	{
		return (byte) func_150287_d();
	}

	public double func_150286_g()
	{
		return value();
	}

	public float func_150288_h()
	{
		return (float) value();
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTPrimitive) o).value() == value();
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(value()) ^ func_74732_a();
	}

	@Override
	public String toString()
	{
		return String.valueOf(value());
	}

	/** The byte, short, long and float tags the stand-in compound stores; integers are kept exactly. */
	static final class Num extends NBTPrimitive
	{
		/**
		 * Byte, short, long and float tags share this one class here; the game has a class for
		 * each.
		 */
		private final byte id;
		private final long l;
		private final double d;

		Num(byte id, long v)
		{
			this.id = id;
			this.l = v;
			this.d = v;
		}

		Num(float v)
		{
			this.id = 5;
			this.l = (long) v;
			this.d = v;
		}

		@Override
		protected double value()
		{
			return d;
		}

		@Override
		public long func_150291_c()
		{
			return l;
		}

		@Override
		public int func_150287_d()
		{
			return id == 5 ? (int) Math.floor(d) : (int) l;
		}

		@Override
		public byte func_74732_a()
		{
			return id;
		}

		@Override
		public NBTBase func_74737_b()
		{
			return id == 5 ? new Num((float) d) : new Num(id, l);
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof Num && ((Num) o).id == id && ((Num) o).l == l && Double.compare(((Num) o).d, d) == 0;
		}

		@Override
		public int hashCode()
		{
			return Long.hashCode(l) * 31 + Double.hashCode(d) + id;
		}

		@Override
		public String toString()
		{
			switch (id)
			{
				case 1: return l + "b";
				case 2: return l + "s";
				case 4: return l + "L";
				default: return (float) d + "f";
			}
		}
	}
}
