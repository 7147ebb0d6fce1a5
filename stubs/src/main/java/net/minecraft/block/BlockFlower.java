// Stand-in for the game's flower block (net.minecraft.block.BlockFlower): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.IStringSerializable;

public abstract class BlockFlower extends BlockBush
{
	protected BlockFlower()
	{
		super(Material.field_151585_k);
	}

	public static enum EnumFlowerColor
	{
		YELLOW, RED;

		public BlockFlower func_180346_a()
		{
			return this == YELLOW ? Blocks.field_150327_N : Blocks.field_150328_O;
		}
	}

	public static enum EnumFlowerType implements IStringSerializable
	{
		/**
		 * Only two types here; the game also has the blue orchid, allium and tulips.
		 */
		DANDELION(EnumFlowerColor.YELLOW), POPPY(EnumFlowerColor.RED);

		private final EnumFlowerColor field_176966_k;

		EnumFlowerType(EnumFlowerColor color)
		{
			this.field_176966_k = color;
		}

		public EnumFlowerColor func_176964_a()
		{
			return this.field_176966_k;
		}

		public String func_176610_l()
		{
			return this.name().toLowerCase();
		}
	}
}
