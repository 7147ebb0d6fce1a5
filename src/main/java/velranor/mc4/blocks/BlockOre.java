/*
 * Defines an ore block whose fourteen variants live in one enum property, each with its own
 * harvest level and optional functions that decide the dropped item, stack count and damage value.
 * The constructor takes the map colour, and the instance that is MC4Blocks.ORE behaves
 * differently: its first seven variants drop MechanimationItems.ORE, and its creative listing
 * shows only six variants. When a variant supplies no function, the drop falls back to this
 * block's item, a count of 1 and the ordinal as damage. Metadata is the variant ordinal in both
 * directions, and IItemSubtyped maps it to the variant name.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Items;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.items.ItemCraftingMaterial;
import velranor.mechanimation.init.MechanimationItems;

import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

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
import net.minecraft.world.World;

public class BlockOre extends Block implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	public BlockOre(MapColor mapColor)
	{
		super(Material.field_151576_e, mapColor);
		// The default state comes first because each setHarvestLevel call below derives its state
		// from func_176223_P.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.NICKEL));
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149675_a(true);
		setHarvestLevel(EnumVariant.NICKEL, 2);
		setHarvestLevel(EnumVariant.COPPER, 1);
		setHarvestLevel(EnumVariant.ALUMINUM, 2);
		setHarvestLevel(EnumVariant.TIN, 2);
		setHarvestLevel(EnumVariant.SILVER, 2);
		setHarvestLevel(EnumVariant.TUNGSTEN, 3);
		// Levels run from 1 to 5 across the variants, with only MALDIUM needing 5.
		setHarvestLevel(EnumVariant.TITANIUM, 4);
		setHarvestLevel(EnumVariant.RADION, 2);
		setHarvestLevel(EnumVariant.BENDEZIUM, 4);
		setHarvestLevel(EnumVariant.DENZIUM, 4);
		setHarvestLevel(EnumVariant.MALDIUM, 5);
		setHarvestLevel(EnumVariant.DARK_CRYSTAL, 2);
		setHarvestLevel(EnumVariant.LIGHT_CRYSTAL, 2);
		setHarvestLevel(EnumVariant.SULFUR, 1);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	public void setHarvestLevel(EnumVariant variant, int level)
	{
		setHarvestLevel("pickaxe", level, func_176223_P().func_177226_a(VARIANT, variant));
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// Hands the variant both the state and this block's item, so a variant's function can tell
		// instances apart by the state's block.
		return state.func_177229_b(VARIANT).getItemDropped(state, Item.func_150898_a(this));
	}

	/**
	 * Get the quantity dropped based on the given fortune level
	 */
	@Override
	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		return state.func_177229_b(VARIANT).getQuantityDropped(fortune, random);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// The crystal and sulfur variants return fixed damage values from their functions; every
		// other variant returns its ordinal.
		return state.func_177229_b(VARIANT).getDamageDropped(state);
	}

	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
	{
		// Always returns this block with ordinal damage, whatever the drop is; DARK_CRYSTAL, for
		// example, yields meta 11 of the ore block although it drops a crafting material.
		return new ItemStack(Item.func_150898_a(this), 1, state.func_177229_b(VARIANT).ordinal());
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// The 7 and 13 are ordinals, so this loop yields RADION through LIGHT_CRYSTAL (metas 7 to
		// 12); any other instance lists all fourteen metas, 0 to 13.
		if (this == MC4Blocks.ORE) for (int i = 7; i < EnumVariant.values().length; i++) {if (i != 13) items.add(new ItemStack(this, 1, i));} //skips the metal ores and sulfur
		else for (int i = 0; i < EnumVariant.values().length; i++) items.add(new ItemStack(this, 1, i));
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
		// Unknown metadata, such as 20 or -1, becomes NICKEL rather than an out-of-bounds index.
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// The fourteen ordinals, 0 to 13, fit within the sixteen metadata values a block can
		// store.
		return state.func_177229_b(VARIANT).ordinal();
	}

	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos)
	{
		return blockState.func_177229_b(VARIANT).hardness;
	}

	@Override
	public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion)
	{
		// Reads the variant from the world at pos, since this method receives no state.
		return world.func_180495_p(pos).func_177229_b(VARIANT).resistance;
	}

	/**
	 * Ordinals are saved metadata and are hard-coded as 7 and 13 in func_149666_a, so new
	 * constants belong at the end.
	 */
	public static enum EnumVariant implements IStringSerializable
	{
		/**
		 * On the MC4Blocks.ORE instance the drop becomes MechanimationItems.ORE with the ordinal
		 * as damage (COPPER, for example, gives damage 1); on other instances the block's own item
		 * is kept.
		 */
		NICKEL("nickel", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		COPPER("copper", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		ALUMINUM("aluminum", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		TIN("tin", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		SILVER("silver", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		TUNGSTEN("tungsten", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		TITANIUM("titanium", (state, item) ->
		{
			if (state.func_177230_c() == MC4Blocks.ORE) return MechanimationItems.ORE;
			else return item;
		}, 3.0f, 5.0f),
		/**
		 * With no functions, this variant drops this block's item, one at a time, with the ordinal
		 * as damage.
		 */
		RADION("radion", 3.0f, 5.0f),
		BENDEZIUM("bendezium", 3.0f, 5.0f),
		DENZIUM("denzium", 3.0f, 5.0f),
		MALDIUM("maldium", 3.0f, 5.0f),
		DARK_CRYSTAL("dark_crystal", (state, item) ->
		{
			return MC4Items.CRAFTING_MATERIAL;
		},
		(fortune, random) ->
		{
			// With fortune above 0 the count is nextInt(fortune + 2), with 0 raised to 1; at
			// fortune 2, nextInt(4) gives 1 with a chance of 1/2, and 2 or 3 with 1/4 each.
			// Fortune 0 or below gives 1.
			if (fortune > 0)
			{
				int j = random.nextInt(fortune + 2);
				if (j < 1)
				{
					j = 1;
				}
				return j;
			}
			else
			{
				return 1;
			}
		}, state ->
		{
			// Damage ignores the state and is a fixed ItemCraftingMaterial constant.
			return ItemCraftingMaterial.DARK_CRSYTAL;
		}, 3.0f, 5.0f),
		LIGHT_CRYSTAL("light_crystal", (state, item) ->
		{
			return MC4Items.CRAFTING_MATERIAL;
		},
		(fortune, random) ->
		{
			if (fortune > 0)
			{
				int j = random.nextInt(fortune + 2);
				if (j < 1)
				{
					j = 1;
				}
				return j;
			}
			else
			{
				return 1;
			}
		}, state ->
		{
			return ItemCraftingMaterial.LIGHT_CRYSTAL;
		}, 3.0f, 5.0f),
		SULFUR("sulfur", (state, item) ->
		{
			return MechanimationItems.CRAFTING_MATERIAL;
		},
		(fortune, random) ->
		{
			if (fortune > 0)
			{
				int j = random.nextInt(fortune + 2);
				if (j < 1)
				{
					j = 1;
				}
				return j;
			}
			else
			{
				return 1;
			}
		}, state ->
		{
			// Fixed damage 46 for the MechanimationItems.CRAFTING_MATERIAL drop.
			return 46;
		}, 3.0f, 5.0f);

		private final String name;
		private final float hardness, resistance;
		/**
		 * A null here selects the fallback in the getters below: this block's item, a count of 1,
		 * and ordinal damage, respectively.
		 */
		private final BiFunction<IBlockState, Item, Item> item;
		private final BiFunction<Integer, Random, Integer> count;
		private final ToIntFunction<IBlockState> damage;

		/**
		 * Resistance is derived as five times hardness, e.g. 3.0 gives 15.0.
		 */
		EnumVariant(String name, float hardness)
		{
			this(name, hardness, hardness * 5.0f);
		}

		EnumVariant(String name, float hardness, float resistance)
		{
			this(name, null, null, null, hardness, resistance);
		}

		EnumVariant(String name, BiFunction<IBlockState, Item, Item> item, float hardness)
		{
			this(name, item, null, null, hardness, hardness * 5.0f);
		}

		EnumVariant(String name, BiFunction<IBlockState, Item, Item> item, float hardness, float resistance)
		{
			this(name, item, null, null, hardness, resistance);
		}

		EnumVariant(String name, BiFunction<IBlockState, Item, Item> item, BiFunction<Integer, Random, Integer> count, ToIntFunction<IBlockState> damage, float hardness, float resistance)
		{
			this.name = name;
			this.item = item;
			this.damage = damage;
			this.count = count;
			this.hardness = hardness;
			this.resistance = resistance;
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

		public Item getItemDropped(IBlockState blockState, Item blockItem)
		{
			return item == null ? blockItem : item.apply(blockState, blockItem);
		}

		public int getQuantityDropped(int fortune, Random random)
		{
			return count == null ? 1 : count.apply(fortune, random);
		}

		public int getDamageDropped(IBlockState blockState)
		{
			return damage == null ? ordinal() : damage.applyAsInt(blockState);
		}
	}

	@Override
	public String getSubtype(int meta)
	{
		// Same fallback to NICKEL as func_176203_a for out-of-range metadata.
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		// Exact name match; returns -1 when nothing matches.
		for (EnumVariant variant : EnumVariant.values())
		{
			if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		}
		return -1;
	}
}
