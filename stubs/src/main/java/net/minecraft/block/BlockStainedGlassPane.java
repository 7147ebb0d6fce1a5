// Stand-in for the game's stained glass pane block (net.minecraft.block.BlockStainedGlassPane): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.item.EnumDyeColor;

public class BlockStainedGlassPane extends BlockPane
{
	public static final PropertyEnum<EnumDyeColor> field_176245_a = PropertyEnum.func_177709_a("color", EnumDyeColor.class);

	public BlockStainedGlassPane()
	{
		super(Material.field_151592_s, false);
	}

	/**
	 * Only color here; the game's pane adds four side properties.
	 */
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176245_a);
	}
}
