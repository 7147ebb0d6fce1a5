// Stand-in for the game's obsidian block (net.minecraft.block.BlockObsidian): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockObsidian extends Block
{
	public BlockObsidian()
	{
		super(Material.field_151576_e, MapColor.field_151654_J);
	}
}
