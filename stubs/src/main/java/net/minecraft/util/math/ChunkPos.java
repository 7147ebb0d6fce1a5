// Stand-in for the game's chunk position (net.minecraft.util.math.ChunkPos): plain, see README.
package net.minecraft.util.math;

public class ChunkPos
{
	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkPos(int x, int z)
	{
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	public ChunkPos(BlockPos pos)
	{
		this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	public static long func_77272_a(int x, int z)
	{
		return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ChunkPos && ((ChunkPos) o).field_77276_a == this.field_77276_a && ((ChunkPos) o).field_77275_b == this.field_77275_b;
	}

	@Override
	public int hashCode()
	{
		return 1664525 * this.field_77276_a + 1013904223 ^ 1664525 * (this.field_77275_b ^ -559038737) + 1013904223;
	}
}
