// Stand-in for the game's clay block (net.minecraft.block.BlockClay): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockClay extends Block
{
	public BlockClay()
	{
		super(Material.field_151578_c);
	}
}
