/*
 * Defines a dirt-material scorched earth block with two variants, DIRT and DARK_DIRT, that differ
 * only in name and map color. The variant ordinal serves as metadata, as the item damage of drops
 * and creative stacks, and as the subtype index. As a result, each variant drops itself and is
 * saved by its position in EnumVariant.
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

public class BlockScorchedEarth extends Block implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.<EnumVariant>func_177709_a("variant", EnumVariant.class);
	
	public BlockScorchedEarth()
	{
		super(Material.field_151578_c);
		// DIRT is ordinal 0, so it is both the default state and the fallback for invalid
		// metadata.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.DIRT));
		func_149711_c(0.75F);
		func_149672_a(SoundType.field_185849_b);
		func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// The drop damage equals the ordinal: DIRT drops damage 0 and DARK_DIRT drops damage 1.
		return state.func_177229_b(VARIANT).ordinal();
	}
	
	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Adds stacks with damage 0 and 1, the only values the metadata mapping accepts without
		// clamping.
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
        // Any meta other than 0 or 1, such as 3, is treated as 0 and loads as DIRT.
        if(meta < 0 || meta >= EnumVariant.values().length)
        	meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
    }

	@Override
	public int func_176201_c(IBlockState state)
    {
        // Metadata is the ordinal, so swapping the two constants would swap every saved block.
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
		 * Each variant carries its own map color, which is what func_180659_g returns.
		 */
		DIRT("dirt", MapColor.field_151664_l), DARK_DIRT("dark_dirt", MapColor.field_151654_J);
        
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
		// Returns -1 for any name other than the two serialized names, including null.
		for(EnumVariant variant : EnumVariant.values())
			if(variant.func_176610_l().equals(subtype))
				return variant.ordinal();
		return -1;
	}
}
