// Stand-in for the game's wall block (net.minecraft.block.BlockWall): plain, see README.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.IStringSerializable;

/** Holds the wall's properties; joins are not worked out (no getActualState here). */
public class BlockWall extends Block
{
	public static final PropertyBool field_176256_a = PropertyBool.func_177716_a("up");
	public static final PropertyBool field_176254_b = PropertyBool.func_177716_a("north");
	public static final PropertyBool field_176257_M = PropertyBool.func_177716_a("east");
	public static final PropertyBool field_176258_N = PropertyBool.func_177716_a("south");
	public static final PropertyBool field_176259_O = PropertyBool.func_177716_a("west");
	public static final PropertyEnum<EnumType> field_176255_P = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockWall(Block modelBlock)
	{
		// Takes only the material; the game's wall also copies the model block's hardness,
		// resistance and sound.
		super(modelBlock.field_149764_J);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176256_a, false).func_177226_a(field_176254_b, false).func_177226_a(field_176257_M, false).func_177226_a(field_176258_N, false).func_177226_a(field_176259_O, false).func_177226_a(field_176255_P, EnumType.NORMAL));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176256_a, field_176254_b, field_176257_M, field_176258_N, field_176259_O, field_176255_P);
	}

	public static enum EnumType implements IStringSerializable
	{
		NORMAL("cobblestone"), MOSSY("mossy_cobblestone");

		private final String name;

		private EnumType(String name)
		{
			this.name = name;
		}

		@Override
		public String func_176610_l()
		{
			return this.name;
		}
	}
}
