/*
 * Defines a block with twelve variants held in one VARIANT property, where each variant's ordinal
 * serves as block metadata, pick-stack damage and the index used by getSubtype and getMeta. Each
 * EnumVariant also carries a map color and optional suppliers that decide the drop: MOSSY drops
 * the item of Blocks.field_150341_Y with damage 0, RED through DARK drop MC4Blocks.COBBLESTONE
 * with the matching BlockCobblestone variant's ordinal, and the six DARK_ granite, diorite and
 * andesite kinds drop this block's own item with their own ordinal.
 */
package velranor.mc4.blocks;

import com.google.common.base.Predicate;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Tabs;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStone extends Block implements IItemSubtyped
{
	/**
	 * The only property in the state container; because its ordinal doubles as metadata and item
	 * damage, reordering the EnumVariant constants changes what already stored numbers mean.
	 */
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	public BlockStone()
	{
		super(Material.field_151576_e);
		// Default state is MOSSY, ordinal 0, which is also the fallback for out-of-range metadata
		// in func_176203_a and getSubtype.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.MOSSY));
		this.func_149711_c(1.5F);
		this.func_149752_b(10.0F);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// One stack per variant with damage equal to its ordinal, 0 through 11, matching the
		// metadata mapping below.
		for (int i = 0; i < EnumVariant.values().length; i++)
			items.add(new ItemStack(this, 1, i));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {VARIANT});
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Bad input is clamped instead of throwing: meta 12 or -1 both yield MOSSY.
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return this.func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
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

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return state.func_177229_b(VARIANT).getItemDropped(Item.func_150898_a(this));
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		return state.func_177229_b(VARIANT).getDamageDropped();
	}

	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
	{
		// Unlike the drop methods, this always uses this block's own item and the ordinal; for RED
		// the drop is MC4Blocks.COBBLESTONE with BlockCobblestone RED's ordinal, but this returns
		// this block with damage 1.
		return new ItemStack(Item.func_150898_a(this), 1, state.func_177229_b(VARIANT).ordinal());
	}

	@Override
	public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target)
	{
		// Every variant is constructed with isNatural true, so besides an exact match the block
		// also counts as replaceable whenever target accepts the default state of
		// Blocks.field_150348_b.
		return target.apply(state) || (state.func_177229_b(VARIANT).isNatural() && target.apply(Blocks.field_150348_b.func_176223_P()));
	}

	public static enum EnumVariant implements IStringSerializable
	{
		MOSSY("mossy", MapColor.field_151665_m, () -> Item.func_150898_a(Blocks.field_150341_Y), () -> 0, true, true),
		RED("red", MapColor.field_151645_D, BlockCobblestone.EnumVariant.RED.ordinal(), true),
		WHITE("white", MapColor.field_151666_j, BlockCobblestone.EnumVariant.WHITE.ordinal(), true),
		GREY("grey", MapColor.field_151670_w, BlockCobblestone.EnumVariant.GREY.ordinal(), true),
		FROST("frost", MapColor.field_151666_j, BlockCobblestone.EnumVariant.FROST.ordinal(), true),
		DARK("dark", MapColor.field_151654_J, BlockCobblestone.EnumVariant.DARK.ordinal(), true),
		DARK_GRANITE("dark_granite", MapColor.field_151654_J, true),
		DARK_GRANITE_SMOOTH("dark_granite_smooth", MapColor.field_151654_J, true),
		DARK_DIORITE("dark_diorite", MapColor.field_151654_J, true),
		DARK_DIORITE_SMOOTH("dark_diorite_smooth", MapColor.field_151654_J, true),
		DARK_ANDESITE("dark_andesite", MapColor.field_151654_J, true),
		DARK_ANDESITE_SMOOTH("dark_andesite_smooth", MapColor.field_151654_J, true);

		private final String name;
		private final MapColor color;
		/**
		 * The suppliers delay reading block fields until a drop is computed; a null item or damage
		 * makes getItemDropped and getDamageDropped fall back to the passed block item and the
		 * ordinal.
		 */
		private final Supplier<Item> item;
		private final Supplier<Integer> damage;
		private final boolean isNatural, isStone;

		EnumVariant(String name, MapColor color, boolean isNatural)
		{
			// Variants built here get null suppliers and isStone false.
			this(name, color, null, null, isNatural, false);
		}

		EnumVariant(String name, MapColor color, int damageDropped, boolean isNatural)
		{
			// damageDropped is captured as an int when the enum is built, while
			// MC4Blocks.COBBLESTONE is read on each get.
			this(name, color, () -> Item.func_150898_a(MC4Blocks.COBBLESTONE), () -> damageDropped, isNatural, true);
		}

		EnumVariant(String name, MapColor color, Supplier<Item> item, Supplier<Integer> damage, boolean isNatural, boolean isStone)
		{
			this.name = name;
			this.color = color;
			this.item = item;
			this.damage = damage;
			this.isNatural = isNatural;
			this.isStone = isStone;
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

		public boolean isNatural()
		{
			return this.isNatural;
		}

		public boolean isStone()
		{
			return this.isStone;
		}

		public Item getItemDropped(Item blockItem)
		{
			return this.item == null ? blockItem : this.item.get();
		}

		public int getDamageDropped()
		{
			return this.damage == null ? this.ordinal() : this.damage.get();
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
		// Matching is exact and case-sensitive; -1 means no variant has that name, so callers must
		// check it before using it as metadata.
		for (EnumVariant variant : EnumVariant.values()) if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		return -1;
	}
}
