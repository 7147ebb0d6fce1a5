// Stand-in for the game's barrier block (net.minecraft.block.BlockBarrier): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBarrier extends Block
{
	protected BlockBarrier()
	{
		super(Material.field_151576_e);
		this.func_149722_s();
	}
}
