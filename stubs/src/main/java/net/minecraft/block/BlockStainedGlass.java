// Stand-in for the game's stained glass block (net.minecraft.block.BlockStainedGlass): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.item.EnumDyeColor;

/**
 * Extends Block; the game's class extends BlockBreakable.
 */
public class BlockStainedGlass extends Block
{
	public static final PropertyEnum<EnumDyeColor> field_176547_a = PropertyEnum.func_177709_a("color", EnumDyeColor.class);

	public BlockStainedGlass(Material material)
	{
		super(material);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176547_a);
	}
}
