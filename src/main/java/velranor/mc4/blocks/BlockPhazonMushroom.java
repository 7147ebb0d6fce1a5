/*
 * Defines a three-part phazon mushroom block whose stem, stem top and head parts differ in map
 * color and emitted light. The variant ordinal serves as metadata, as the item damage of drops and
 * creative stacks, and as the subtype index. Because of that, each broken part drops as its own
 * variant.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockPhazonMushroom extends Block implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.<EnumVariant>func_177709_a("variant", EnumVariant.class);

	public BlockPhazonMushroom()
	{
		super(Material.field_151576_e);
		// STEM is ordinal 0, so it is both the default state and the fallback for invalid
		// metadata.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.STEM));
		func_149711_c(0.5F);
		func_149752_b(2.5F);
		func_149672_a(SoundType.field_185848_a);
		func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	@SuppressWarnings("deprecation")
	public int func_149750_m(IBlockState state)
	{
		// Light comes from the variant: STEM_TOP gives 9, while STEM and HEAD give 2.
		return state.func_177229_b(VARIANT).lightValue;
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// The drop's damage value is the ordinal, so a broken head drops a head item rather than a
		// stem.
		return state.func_177229_b(VARIANT).ordinal();
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		for (int i = 0; i < EnumVariant.values().length; ++i)
			items.add(new ItemStack(this, 1, i));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Metadata outside 0..2 is clamped to 0 and loads as STEM rather than throwing.
		if (meta < 0 || meta >= EnumVariant.values().length)
			meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Metadata equals the ordinal, so the constant order of EnumVariant is stored in saved
		// worlds and must not change.
		return state.func_177229_b(VARIANT).ordinal();
	}
	
	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return state.func_177229_b(VARIANT).color;
	}

	/**
	 * STEM and STEM_TOP share a map color and differ only in light; HEAD has its own color.
	 */
	public static enum EnumVariant implements IStringSerializable
	{
		STEM("stem", MapColor.field_151651_C, 2),
		STEM_TOP("stem_top", MapColor.field_151651_C, 9),
		HEAD("head", MapColor.field_151649_A, 2);

		private final String name;
		private final MapColor color;
		private final int lightValue;

        private EnumVariant(String name, MapColor color, int lightValue)
        {
            this.name = name;
            this.color = color;
            this.lightValue = lightValue;
        }

        @Override
        public String toString()
        {
            return this.name;
        }

        @Override
        public String func_176610_l()
        {
            return this.name;
        }
	}

	@Override
	public String getSubtype(int meta)
	{
		if (meta < 0 || meta >= EnumVariant.values().length)
			meta = 0;
		return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		// Returns -1 for any name that matches no variant, including null.
		for (EnumVariant variant : EnumVariant.values())
			if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		return -1;
	}
}
