/*
 * Defines a falling sand block with two variants that differ in map color and in the packed dust
 * color shown on the client. The variant ordinal serves as metadata, as the item damage of drops
 * and creative stacks, and as the subtype index. As a result, each variant drops itself and
 * round-trips through saves by its position in EnumVariant.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockSand extends BlockFalling implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.<EnumVariant>func_177709_a("variant", EnumVariant.class);
	
	public BlockSand()
	{
		func_149711_c(0.5F);
		func_149672_a(SoundType.field_185855_h);
		// OLD_SAND is ordinal 0, so it is both the default state and the fallback for bad
		// metadata.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.OLD_SAND));
		func_149647_a(MC4Tabs.BLOCKS);
	}
	
	@SideOnly(Side.CLIENT)
	public int func_189876_x(IBlockState state)
	{
		// Client-only; returns the variant's packed dust color int unchanged.
		return state.func_177229_b(VARIANT).dustColor;
	}
	
	@Override
    public int func_180651_a(IBlockState state)
    {
        // The drop damage equals the ordinal, so DARK_SAND breaks into a DARK_SAND item.
        return state.func_177229_b(VARIANT).ordinal();
    }
	
	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Creative stacks use damage 0 and 1, the same values the metadata mapping accepts.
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
        // Any meta other than 0 or 1, such as -1 or 5, becomes 0 and loads as OLD_SAND.
        if(meta < 0 || meta >= EnumVariant.values().length)
        	meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
    }

	@Override
	public int func_176201_c(IBlockState state)
    {
        // Metadata is the ordinal, so reordering the constants would swap saved sand variants.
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
		 * The third argument is the packed dust color returned by func_189876_x; it is kept as
		 * given.
		 */
		OLD_SAND("old_sand", MapColor.field_151658_d, 0xFFB6B29C),
		DARK_SAND("dark_sand", MapColor.field_151678_z, 0xFF583C5D);
        
		private final String name;
		private final MapColor color;
		private final int dustColor;

        private EnumVariant(String name, MapColor color, int dustColor)
        {
            this.name = name;
            this.color = color;
            this.dustColor = dustColor;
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
		// Returns -1 when no variant has exactly this serialized name.
		for (EnumVariant variant : EnumVariant.values())
			if (variant.func_176610_l().equals(subtype))
				return variant.ordinal();
		return -1;
	}
}
