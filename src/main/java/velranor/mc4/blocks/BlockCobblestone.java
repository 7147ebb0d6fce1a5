/*
 * Defines a stone block with five colour variants held in one enum property, where a variant's
 * ordinal is both its meta number and its item damage. The meta-to-state lookup and getSubtype
 * clamp any out-of-range number to the first variant, RED. getMeta goes the other way, from a
 * variant name to its ordinal, and returns -1 for an unknown name. Each variant also carries the
 * MapColor returned for its state.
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

public class BlockCobblestone extends Block implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	public BlockCobblestone()
	{
		super(Material.field_151576_e);
		// The default state is RED, the same variant that out-of-range meta values fall back to.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.RED));
		func_149711_c(2f);
		func_149752_b(10f);
		func_149672_a(SoundType.field_185851_d);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	public int func_180651_a(final IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	public void func_149666_a(final CreativeTabs itemIn, final NonNullList<ItemStack> items)
	{
		// Adds one stack per enum constant, with damage i equal to that constant's ordinal, so the
		// list follows the enum's length.
		for(int i = 0; i < EnumVariant.values().length; i++)
		{
			items.add(new ItemStack(this, 1, i));
		}
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	public IBlockState func_176203_a(int meta)
	{
		// Any value outside 0..4 becomes 0. For example, meta 4 gives DARK, while meta 7 or -1
		// gives RED.
		meta = meta < 0 || meta >= EnumVariant.values().length ? 0 : meta;
		return this.func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	public int func_176201_c(final IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	public MapColor func_180659_g(IBlockState state, final IBlockAccess worldIn, final BlockPos pos)
	{
		return state.func_177229_b(VARIANT).color;
	}

	public enum EnumVariant implements IStringSerializable
	{
		/**
		 * Ordinals are the numbers stored and returned as meta, so reordering or inserting
		 * constants changes which variant an existing number decodes to. WHITE and FROST share a
		 * map colour.
		 */
		RED("red", MapColor.field_151645_D), WHITE("white", MapColor.field_151666_j), GREY("grey", MapColor.field_151670_w), FROST("frost", MapColor.field_151666_j), DARK("dark", MapColor.field_151654_J);

		private final String name;
		private final MapColor color;

		private EnumVariant(final String name, final MapColor color)
		{
			this.name = name;
			this.color = color;
		}

		public String toString()
		{
			return this.name;
		}

		public String func_176610_l()
		{
			return this.name;
		}
	}

	@Override
	public String getSubtype(int meta)
	{
		// Clamps the same way as the meta lookup, so meta 9 reports "red".
		meta = meta < 0 || meta >= EnumVariant.values().length ? 0 : meta;
		return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		// A linear scan over all five names. A name that matches nothing, including null, falls
		// through to -1.
		for(EnumVariant variant : EnumVariant.values())
		{
			if (variant.func_176610_l().equals(subtype))
			{
				return variant.ordinal();
			}
		}
		return -1;
	}
}
