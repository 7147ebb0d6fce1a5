// Stand-in for the game's wall block (net.minecraft.block.BlockWall): plain, see README.
package net.minecraft.block;

public class BlockWall extends Block
{
	public BlockWall(Block modelBlock)
	{
		super(modelBlock.field_149764_J);
	}
}
