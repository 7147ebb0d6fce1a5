/*
 * Defines a stone-material sandstone block with seven decorative variants that differ only in name
 * and map color. The variant ordinal serves as metadata, as the item damage of drops and creative
 * stacks, and as the subtype index. As a result, every variant drops itself and is saved by its
 * position in EnumVariant.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockSandstone extends Block implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.<EnumVariant>func_177709_a("variant", EnumVariant.class);
	
	public BlockSandstone()
	{
		super(Material.field_151576_e);
		// OLD_SANDSTONE is ordinal 0, so it is both the default state and the fallback for invalid
		// metadata.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.OLD_SANDSTONE));
		func_149672_a(SoundType.field_185851_d);
		func_149711_c(0.8F);
		func_149647_a(MC4Tabs.BLOCKS);
	}
	
	@Override
	public int func_180651_a(IBlockState state)
	{
		// The drop damage equals the ordinal, so, for example, FROST_SANDSTONE (ordinal 3) drops
		// an item with damage 3.
		return state.func_177229_b(VARIANT).ordinal();
	}
	
	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Adds stacks with damage 0 through 6, one per variant, in declaration order.
		for (int i = 0; i < EnumVariant.values().length; ++i)
			items.add(new ItemStack(this, 1, i));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
        return new BlockStateContainer(this, VARIANT);
    }

	@Override
	public IBlockState func_176203_a(int meta)
	{
        // Metadata outside 0..6 is treated as 0 and loads as OLD_SANDSTONE instead of indexing
        // past the array.
        if(meta < 0 || meta >= EnumVariant.values().length)
        	meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
    }

	@Override
	public int func_176201_c(IBlockState state)
    {
        // Metadata is the ordinal, so the seven constants fill values 0..6 and their order is part
        // of saved data; a new variant belongs at the end.
        return state.func_177229_b(VARIANT).ordinal();
    }
	
	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        return state.func_177229_b(VARIANT).color;
    }
	
	public static enum EnumVariant implements IStringSerializable
	{
		/**
		 * Five variants share one map color, FROST_SANDSTONE and DARK_SANDSTONE each use another,
		 * and nothing else separates the variants in this class.
		 */
		OLD_SANDSTONE("old_sandstone", MapColor.field_151658_d),
		HIEROGLYPH_SANDSTONE("hieroglyph_sandstone", MapColor.field_151658_d),
		HEAT_TORN_SANDSTONE("heat_torn_sandstone", MapColor.field_151658_d),
		FROST_SANDSTONE("frost_sandstone", MapColor.field_151674_s),
		DARK_SANDSTONE("dark_sandstone", MapColor.field_151678_z),
		HIEROGLYPH_OLD_SANDSTONE("hieroglyph_old_sandstone", MapColor.field_151658_d),
		HEAT_TORN_OLD_SANDSTONE("heat_torn_old_sandstone", MapColor.field_151658_d);
        
		private final String name;
		private final MapColor color;

        private EnumVariant(String name, MapColor color)
        {
            this.name = name;
            this.color = color;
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
		if(meta < 0 || meta >= EnumVariant.values().length)
        	meta = 0;
        return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		// Exact, case-sensitive name match; names that match nothing return -1.
		for (EnumVariant variant : EnumVariant.values())
			if (variant.func_176610_l().equals(subtype))
				return variant.ordinal();
		return -1;
	}
}
