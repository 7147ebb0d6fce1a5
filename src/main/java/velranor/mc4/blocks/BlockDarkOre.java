/*
 * One block holding eight ore variants in a single property, with the variant ordinal serving as
 * metadata, item damage and subtype index. Drops, counts and fortune follow the vanilla rules per
 * variant. Redstone ore switches to REDSTONE_LIT when clicked, walked on or right-clicked, which
 * gives light level 9, and a random tick (ticking is on) turns it back. REDSTONE_LIT never appears
 * in the creative tab, and picking it gives plain redstone ore.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The vanilla ores in Dark Aether stone. They drop what the vanilla ores drop; the redstone ore
 * lights up (REDSTONE_LIT) when touched and goes dark again on a random tick. The variant's
 * ordinal is the metadata.
 */
public class BlockDarkOre extends Block implements IItemSubtyped
{
	/**
	 * Ordinals double as metadata, so the enum order decides saved blocks and item damage and must
	 * stay within the 16 metadata values.
	 */
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	public BlockDarkOre()
	{
		super(Material.field_151576_e, MapColor.field_151654_J);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.COAL));
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149675_a(true);
		// Harvest level is set per state, so each variant, REDSTONE_LIT included, keeps its own
		// pickaxe tier: 0 wood, 1 stone, 2 iron.
		for (EnumVariant variant : EnumVariant.values()) setHarvestLevel("pickaxe", variant.harvestLevel, func_176223_P().func_177226_a(VARIANT, variant));
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		switch (state.func_177229_b(VARIANT))
		{
		case COAL: return Items.field_151044_h;
		case LAPIS: return Items.field_151100_aR;
		case DIAMOND: return Items.field_151045_i;
		case EMERALD: return Items.field_151166_bC;
		case REDSTONE: case REDSTONE_LIT: return Items.field_151137_ax;
		// Iron and gold land here and drop the ore block itself; damageDropped keeps their
		// variant.
		default: return Item.func_150898_a(this);
		}
	}

	@Override
	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		EnumVariant variant = state.func_177229_b(VARIANT);
		// Base counts: lapis 4 to 8, redstone 4 or 5, every other variant 1.
		int count = variant == EnumVariant.LAPIS ? 4 + random.nextInt(5) : variant.isRedstone() ? 4 + random.nextInt(2) : 1;
		// Fortune works as on the vanilla ores: iron and gold ignore it, redstone adds up to
		// fortune, the gem ores multiply by up to fortune + 1.
		if (fortune <= 0 || variant == EnumVariant.IRON || variant == EnumVariant.GOLD) return count;
		// Redstone adds 0 to fortune, e.g. fortune 3 on a base of 4 gives 4 to 7 dust.
		if (variant.isRedstone()) return count + random.nextInt(fortune + 1);
		// Gem ores multiply: with fortune 2, nextInt(4) gives 0 to 3, raised to at least 1, so the
		// multiplier is 1, 1, 2 or 3 with equal chance.
		return count * Math.max(1, random.nextInt(fortune + 2));
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		switch (state.func_177229_b(VARIANT))
		{
		// Iron and gold drop the block, so their damage is their own ordinal (1 and 2) to keep the
		// variant on the item.
		case IRON: case GOLD: return state.func_177229_b(VARIANT).ordinal();
		case LAPIS: return 4; // blue dye
		// Every other variant drops a plain item whose damage must be 0.
		default: return 0;
		}
	}

	@Override
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state)
	{
		EnumVariant variant = state.func_177229_b(VARIANT);
		// The lit state has no item of its own, so picking it gives the REDSTONE stack, damage 6.
		return new ItemStack(this, 1, (variant == EnumVariant.REDSTONE_LIT ? EnumVariant.REDSTONE : variant).ordinal());
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Adds seven stacks, one per variant except the lit one.
		for (EnumVariant variant : EnumVariant.values()) if (variant != EnumVariant.REDSTONE_LIT) items.add(new ItemStack(this, 1, variant.ordinal()));
	}

	@Override
	public int func_149750_m(IBlockState state)
	{
		return state.func_177229_b(VARIANT) == EnumVariant.REDSTONE_LIT ? 9 : 0;
	}

	@Override
	public void func_180649_a(World world, BlockPos pos, EntityPlayer player)
	{
		// Lights first, then lets the parent handle the click as usual.
		light(world, pos);
		super.func_180649_a(world, pos, player);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		light(world, pos);
		super.func_176199_a(world, pos, entity);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		light(world, pos);
		return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
	}

	private void light(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Reads the state fresh from the world and changes only unlit redstone of this block, so
		// lighting an already lit or other ore sets nothing.
		if (state.func_177230_c() == this && state.func_177229_b(VARIANT) == EnumVariant.REDSTONE) world.func_175656_a(pos, state.func_177226_a(VARIANT, EnumVariant.REDSTONE_LIT));
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		// Every variant gets random ticks, but only a lit redstone ore changes, going back to
		// REDSTONE.
		if (state.func_177229_b(VARIANT) == EnumVariant.REDSTONE_LIT) world.func_175656_a(pos, state.func_177226_a(VARIANT, EnumVariant.REDSTONE));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, VARIANT);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Any metadata without a variant, e.g. 8 to 15, becomes COAL rather than throwing.
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return this.func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	public static enum EnumVariant implements IStringSerializable
	{
		COAL("coal", 0),
		IRON("iron", 1),
		GOLD("gold", 2),
		LAPIS("lapis", 1),
		DIAMOND("diamond", 2),
		EMERALD("emerald", 2),
		REDSTONE("redstone", 2),
		REDSTONE_LIT("redstone_lit", 2);

		/**
		 * Serves as both toString and the serialized name used in blockstate files.
		 */
		private final String name;
		public final int harvestLevel;

		EnumVariant(String name, int harvestLevel)
		{
			this.name = name;
			this.harvestLevel = harvestLevel;
		}

		public boolean isRedstone()
		{
			return this == REDSTONE || this == REDSTONE_LIT;
		}

		@Override
		public String toString()
		{
			return name;
		}

		@Override
		public String func_176610_l()
		{
			return name;
		}
	}

	@Override
	public String getSubtype(int meta)
	{
		// Same clamp as the metadata lookup, so an unknown meta reads as "coal".
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		for (EnumVariant variant : EnumVariant.values()) if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		// -1 marks a name that matches no variant.
		return -1;
	}
}
