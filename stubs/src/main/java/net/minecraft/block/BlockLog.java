// Stand-in for the game's log block (net.minecraft.block.BlockLog): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

public abstract class BlockLog extends Block
{
	public static final PropertyEnum<EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", EnumAxis.class);

	/**
	 * Unlike the game's log, this sets no hardness or sound.
	 */
	public BlockLog()
	{
		super(Material.field_151575_d);
	}

	public static enum EnumAxis implements IStringSerializable
	{
		X, Y, Z, NONE;

		public String func_176610_l()
		{
			return this.name().toLowerCase();
		}
	}
}
