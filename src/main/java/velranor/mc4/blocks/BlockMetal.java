/*
 * A metal block with eleven variants held in one VARIANT property. The variant's ordinal serves as
 * the metadata, the subtype index and the value returned by func_180651_a. Hardness, explosion
 * resistance and map colour are read per variant from EnumVariant, and the constructor sets a
 * pickaxe harvest level for each variant state. Variants with ordinal below 7 drop
 * MechanimationItems.METAL_BLOCK and are left out of the creative listing, so only the last four
 * appear there.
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

public class BlockMetal extends Block implements IItemSubtyped {
	/**
	 * The order of the enum constants matters: metadata, subtype lookups and the drop split at
	 * ordinal 7 all use ordinal(). Reordering or inserting constants changes what stored metadata
	 * and drops map to.
	 */
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.<EnumVariant>func_177709_a("variant", EnumVariant.class);
	
	public BlockMetal() {
		super(Material.field_151573_f, MapColor.field_151668_h);
		// The default state must be set before the setHarvestLevel calls, because the helper
		// builds each state from func_176223_P.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.NICKEL));
		// Levels run from 2 to 5, for example 3 for TUNGSTEN, 4 for TITANIUM and 5 for MALDIUM.
		this.setHarvestLevel(EnumVariant.NICKEL, 2);
		this.setHarvestLevel(EnumVariant.COPPER, 2);
		this.setHarvestLevel(EnumVariant.ALUMINUM, 2);
		this.setHarvestLevel(EnumVariant.TIN, 2);
		this.setHarvestLevel(EnumVariant.SILVER, 2);
		this.setHarvestLevel(EnumVariant.TUNGSTEN, 3);
		this.setHarvestLevel(EnumVariant.TITANIUM, 4);
		this.setHarvestLevel(EnumVariant.RADION, 2);
		this.setHarvestLevel(EnumVariant.BENDEZIUM, 4);
		this.setHarvestLevel(EnumVariant.DENZIUM, 4);
		this.setHarvestLevel(EnumVariant.MALDIUM, 5);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}
	
	public void setHarvestLevel(EnumVariant variant, int level) {
		// Applies the level, under the tool class "pickaxe", to the single state carrying that
		// variant.
		this.setHarvestLevel("pickaxe", level, this.func_176223_P().func_177226_a(VARIANT, variant));
	}
	
    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(VARIANT).ordinal();
    }
    
    /** The first seven variants drop the Mechanimation metal block instead. */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
    	// Ordinals 0 to 6 (NICKEL through TITANIUM) take this branch. RADION at 7 and every later
    	// variant drop this block's own item.
    	if (state.func_177229_b(VARIANT).ordinal() < 7) return MechanimationItems.METAL_BLOCK;
    	else return Item.func_150898_a(this);
    }
    
    @Override
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
        // Starts at 7, so the listing holds RADION, BENDEZIUM, DENZIUM and MALDIUM with metadata 7
        // to 10. The first seven variants are not offered.
        for (int i = 7, l = EnumVariant.values().length; i < l; i++) items.add(new ItemStack(this, 1, i));
    }
    
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {VARIANT});
    }
    
    @Override
    public IBlockState func_176203_a(int meta) {
        // Any meta outside 0 to 10 falls back to NICKEL instead of failing; for example, meta 11
        // or -1 gives NICKEL.
        if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
        return this.func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
    }
    
    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(VARIANT).ordinal();
    }
    
    @Override
    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        // Only BENDEZIUM uses field_151646_E; every other variant uses field_151668_h.
        return state.func_177229_b(VARIANT).color;
    }
    
    @Override
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        // Returns the per-variant value from EnumVariant, which is 5.0F for every constant shown.
        return blockState.func_177229_b(VARIANT).hardness;
    }
    
    @Override
    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        // The signature has no state parameter, so the variant is read from the world at pos.
        // Every constant shown gives 10.0F.
        return world.func_180495_p(pos).func_177229_b(VARIANT).resistance;
    }

	public enum EnumVariant implements IStringSerializable {
		NICKEL("nickel", MapColor.field_151668_h, 5.0F, 10.0F),
		COPPER("copper", MapColor.field_151668_h, 5.0F, 10.0F),
		ALUMINUM("aluminum", MapColor.field_151668_h, 5.0F, 10.0F),
		TIN("tin", MapColor.field_151668_h, 5.0F, 10.0F),
		SILVER("silver", MapColor.field_151668_h, 5.0F, 10.0F),
		TUNGSTEN("tungsten", MapColor.field_151668_h, 5.0F, 10.0F),
		TITANIUM("titanium", MapColor.field_151668_h, 5.0F, 10.0F),
		RADION("radion", MapColor.field_151668_h, 5.0F, 10.0F),
		BENDEZIUM("bendezium", MapColor.field_151646_E, 5.0F, 10.0F),
		DENZIUM("denzium", MapColor.field_151668_h, 5.0F, 10.0F),
		MALDIUM("maldium", MapColor.field_151668_h, 5.0F, 10.0F);
		
		private final String name;
		private final MapColor color;
		private final float hardness;
		private final float resistance;
		
		/**
		 * Derives resistance as five times hardness, so 5.0F gives 25.0F. Each constant above
		 * passes resistance explicitly instead.
		 */
		EnumVariant(String name, MapColor color, float hardness) {
			this(name, color, hardness, hardness * 5.0F);
		}
		
		EnumVariant(String name, MapColor color, float hardness, float resistance) {
			this.name = name;
			this.color = color;
			this.hardness = hardness;
			this.resistance = resistance;
		}
		
		@Override
		public String toString() {
			return name;
		}
		
		@Override
		public String func_176610_l() {
			return name;
		}
	}

	@Override
	public String getSubtype(int meta) {
        // Same fallback as func_176203_a: an out-of-range meta gives "nickel".
        if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
        return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype) {
		// A linear scan with exact, case-sensitive equals. A name with no match returns -1, which
		// is not a valid ordinal, so callers must check for it.
		for (EnumVariant variant : EnumVariant.values()) if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		return -1;
	}
}
