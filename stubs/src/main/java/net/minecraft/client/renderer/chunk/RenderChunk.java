// Stand-in for a 16-block render section (net.minecraft.client.renderer.chunk.RenderChunk): its position; see README.
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.math.BlockPos;

public class RenderChunk
{
	private final BlockPos position;

	public RenderChunk(BlockPos position)
	{
		this.position = position;
	}

	public BlockPos func_178568_j()
	{
		return this.position;
	}
}
