// Stand-in for the game's planks block (net.minecraft.block.BlockPlanks): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.IStringSerializable;

public class BlockPlanks extends Block
{
	public BlockPlanks()
	{
		super(Material.field_151575_d);
	}

	public static enum EnumType implements IStringSerializable
	{
		OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

		public String func_176610_l()
		{
			return this.name().toLowerCase();
		}
	}
}
