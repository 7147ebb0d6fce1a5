// Stand-in for the game's chunk being generated (net.minecraft.world.chunk.ChunkPrimer): plain, see README.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/** The block states of one 16x256x16 column by local x, y and z. */
public class ChunkPrimer
{
	private final IBlockState[] states = new IBlockState[65536];

	public IBlockState func_177856_a(int x, int y, int z)
	{
		IBlockState state = this.states[index(x, y, z)];
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	public void func_177855_a(int x, int y, int z, IBlockState state)
	{
		this.states[index(x, y, z)] = state;
	}

	private static int index(int x, int y, int z)
	{
		return x << 12 | z << 8 | y;
	}
}
