/*
 * Defines one block whose seven variants live in a single enum property, with each variant's
 * ordinal serving as both block metadata and item damage. Each variant gets its own pickaxe
 * harvest level, and map colour, hardness and explosion resistance are read from the variant's
 * enum fields. STEEL, ordinal 0, drops an item from MechanimationItems and is left out of the
 * creative listing, while the other six drop this block's own item. The IItemSubtyped methods
 * translate between metadata and the variant's name.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;
import velranor.mechanimation.init.MechanimationItems;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockMetalAlloy extends Block implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	public BlockMetalAlloy()
	{
		super(Material.field_151573_f, MapColor.field_151668_h);
		// The default state must be set before the setHarvestLevel calls below, because each of
		// them builds its state from func_176223_P.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.STEEL));
		setHarvestLevel(EnumVariant.STEEL, 3);
		setHarvestLevel(EnumVariant.TALLORIC, 1);
		setHarvestLevel(EnumVariant.CORDITE, 3);
		setHarvestLevel(EnumVariant.CHOZODIAN, 3);
		setHarvestLevel(EnumVariant.RED_CHOZODIAN, 3);
		setHarvestLevel(EnumVariant.ORANGE_CHOZODIAN, 4);
		setHarvestLevel(EnumVariant.PURPLE_CHOZODIAN, 4);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	/**
	 * Sets the pickaxe level for this one variant's state only, so variants of the same block can
	 * need different tool tiers.
	 */
	public void setHarvestLevel(EnumVariant variant, int level)
	{
		setHarvestLevel("pickaxe", level, func_176223_P().func_177226_a(VARIANT, variant));
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// Only STEEL has an ordinal below 1; its item comes from another module and takes damage 0
		// from func_180651_a.
		if (state.func_177229_b(VARIANT).ordinal() < 1) return MechanimationItems.METAL_ALLOY_BLOCK;
		else return Item.func_150898_a(this);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// Damage equals ordinal, so a dropped stack's damage value maps back to the same variant
		// through func_176203_a.
		return state.func_177229_b(VARIANT).ordinal();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Starting at 1 skips STEEL, giving six stacks with metadata 1 to 6.
		for (int i = 1; i < EnumVariant.values().length; i++) items.add(new ItemStack(this, 1, i));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {VARIANT});
	}

	@SuppressWarnings("deprecation")
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Out-of-range metadata falls back to STEEL rather than indexing past the array; for
		// example, meta 9 yields the STEEL state.
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return state.func_177229_b(VARIANT).color;
	}

	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos)
	{
		return blockState.func_177229_b(VARIANT).hardness;
	}

	@Override
	public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion)
	{
		return world.func_180495_p(pos).func_177229_b(VARIANT).resistance;
	}

	/**
	 * Ordinal order is saved data: metadata, item damage and the ordinal checks above rely on it,
	 * so new constants belong at the end.
	 */
	public static enum EnumVariant implements IStringSerializable
	{
		STEEL("steel", MapColor.field_151668_h, 5.0f, 10.0f),
		TALLORIC("talloric", MapColor.field_151668_h, 5.0f, 10.0f),
		CORDITE("cordite", MapColor.field_151676_q, 5.0f, 10.0f),
		CHOZODIAN("chozodian", MapColor.field_151647_F, 5.0f, 10.0f),
		RED_CHOZODIAN("red_chozodian", MapColor.field_151656_f, 5.0f, 10.0f),
		ORANGE_CHOZODIAN("orange_chozodian", MapColor.field_151676_q, 5.0f, 10.0f),
		PURPLE_CHOZODIAN("purple_chozodian", MapColor.field_151678_z, 5.0f, 10.0f);

		private final String name;
		private final MapColor color;
		private final float hardness, resistance;

		/**
		 * Derives resistance as five times hardness, e.g. 5.0 gives 25.0; the constants use the
		 * four-argument form with an explicit 10.0.
		 */
		EnumVariant(String name, MapColor color, float hardness)
		{
			this(name, color, hardness, hardness * 5.0f);
		}

		EnumVariant(String name, MapColor color, float hardness, float resistance)
		{
			this.name = name;
			this.color = color;
			this.hardness = hardness;
			this.resistance = resistance;
		}

		@Override
		public String toString()
		{
			return name;
		}

		/**
		 * This name is the value the variant property serializes, and it is what getSubtype
		 * returns and getMeta compares against.
		 */
		@Override
		public String func_176610_l()
		{
			return name;
		}
	}

	@Override
	public String getSubtype(int meta)
	{
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		// Linear, case-sensitive search; an unknown name returns -1 rather than a default variant.
		for (EnumVariant variant : EnumVariant.values())
		{
			if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		}
		return -1;
	}
}
