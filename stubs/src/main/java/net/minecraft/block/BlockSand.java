// Stand-in for the game's sand block (net.minecraft.block.BlockSand): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.IStringSerializable;

public class BlockSand extends BlockFalling
{
	public static final PropertyEnum<EnumType> field_176504_a = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockSand()
	{
		// Ground here; the game's sand uses sand material.
		super(Material.field_151578_c);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176504_a);
	}

	public static enum EnumType implements IStringSerializable
	{
		SAND, RED_SAND;

		public String func_176610_l()
		{
			return this.name().toLowerCase();
		}
	}
}
