/*
 * Maps each sandstone variant to a wall state, metadata and item damage by its ordinal, both ways.
 * It also maps between metadata and the variant's serialized name for the subtyped item. Metadata
 * outside the variant range falls back to the first variant, while an unknown name gives -1.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockWall;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Wall of each sandstone variant, joining like the vanilla walls. The vanilla wall's own VARIANT
 * stays at its default; SANDSTONE picks the look, and its ordinal is the metadata.
 */
public class BlockSandstoneWall extends BlockWall implements IItemSubtyped
{
	public static final PropertyEnum<BlockSandstone.EnumVariant> SANDSTONE = PropertyEnum.func_177709_a("sandstone", BlockSandstone.EnumVariant.class);

	public BlockSandstoneWall()
	{
		super(MC4Blocks.SANDSTONE);
		// Only SANDSTONE is changed on the parent's default state, so the vanilla wall properties
		// keep the values the parent set.
		this.func_180632_j(this.func_176223_P().func_177226_a(SANDSTONE, BlockSandstone.EnumVariant.OLD_SANDSTONE));
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// The state container holds only the properties passed here, so the parent's six wall
		// properties are listed again beside SANDSTONE.
		return new BlockStateContainer(this, field_176256_a, field_176254_b, field_176257_M, field_176258_N, field_176259_O, field_176255_P, SANDSTONE);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// An out-of-range value, such as a negative meta, is read as 0 instead of indexing past
		// the array.
		if (meta < 0 || meta >= BlockSandstone.EnumVariant.values().length) meta = 0;
		return this.func_176223_P().func_177226_a(SANDSTONE, BlockSandstone.EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(SANDSTONE).ordinal();
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// The dropped item's damage equals the metadata, so a broken wall drops its own variant.
		return state.func_177229_b(SANDSTONE).ordinal();
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		for (BlockSandstone.EnumVariant variant : BlockSandstone.EnumVariant.values()) items.add(new ItemStack(this, 1, variant.ordinal()));
	}

	@Override
	public String getSubtype(int meta)
	{
		// Same fallback to the first variant as in func_176203_a.
		if (meta < 0 || meta >= BlockSandstone.EnumVariant.values().length) meta = 0;
		return BlockSandstone.EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		for (BlockSandstone.EnumVariant variant : BlockSandstone.EnumVariant.values()) if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		// -1 means the name matched no variant.
		return -1;
	}
}
