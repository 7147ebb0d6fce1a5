// Stand-in for the game's stone block (net.minecraft.block.BlockStone): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.IStringSerializable;

public class BlockStone extends Block
{
	public static final PropertyEnum<EnumType> field_176247_a = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockStone()
	{
		super(Material.field_151576_e);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176247_a);
	}

	public static enum EnumType implements IStringSerializable
	{
		STONE, GRANITE, GRANITE_SMOOTH, DIORITE, DIORITE_SMOOTH, ANDESITE, ANDESITE_SMOOTH;

		/**
		 * Gives granite_smooth, for one, where the game gives smooth_granite.
		 */
		public String func_176610_l()
		{
			return this.name().toLowerCase();
		}
	}
}
