/*
 * Defines a very hard, multi-variant phazon block that hurts living entities touching it and drops
 * crafting crystals instead of itself. Its one state property is the variant. The variant's
 * ordinal serves as block metadata, item damage value and subtype index. The variant's isRedPhazon
 * flag picks the damage source and decides whether a suit can make the block safe. The danger
 * check reads the player's active suit through the capability system.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.api.blocks.IBlockDangerous;
import velranor.mc4.api.blocks.IBlockPhazon;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.init.MC4Items;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.items.ItemCraftingMaterial;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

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
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPhazon extends Block implements IBlockDangerous, IItemSubtyped, IBlockPhazon
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.<EnumVariant>func_177709_a("variant", EnumVariant.class);
	
	public BlockPhazon()
	{
		super(Material.field_151576_e);
		// The default state is PHAZON, which is ordinal 0 and so is also what invalid metadata
		// falls back to.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.PHAZON));
		setHarvestLevel("pickaxe", 3);
		func_149752_b(2000.0F).func_149711_c(50F);
		func_149672_a(SoundType.field_185851_d);
		func_149647_a(MC4Tabs.BLOCKS);
	}
	
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
	{
	    // Mob path-finding treats every variant as a damaging node, so AI that avoids such nodes
	    // routes around it.
	    return PathNodeType.DAMAGE_OTHER;
	}
	
	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Lists one stack per variant, with a damage value equal to the ordinal, matching the
		// metadata mapping; damage 2 is RED_PHAZON.
		for (int i = 0; i < EnumVariant.values().length; ++i)
			items.add(new ItemStack(this, 1, i));
	}
	
	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		// Only living entities are hurt, and only while world.field_72995_K is false.
		if (!world.field_72995_K)
			if (entity instanceof EntityLivingBase)
			{
				// The state is read back from the world at pos so the variant matches the block
				// actually under the entity.
				IBlockState blockState = world.func_180495_p(pos);
		        EntityLivingBase entityLiving = (EntityLivingBase) entity;
		        float damage = 2F;
		        // Both red variants use the red damage source and the other two use the plain one;
		        // the fixed 2-point amount is handed to Utils.damageEntityContinuousAdjust on
		        // every call.
		        EnumVariant variant = blockState.func_177229_b(BlockPhazon.VARIANT);
				if (damage > 0F)
		        	Utils.damageEntityContinuousAdjust(entityLiving, variant.isRedPhazon ? MC4DamageSources.RED_PHAZON : MC4DamageSources.PHAZON, damage);
			}
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, VARIANT);
	}

    @Override
	public IBlockState func_176203_a(int meta)
	{
        // Metadata outside 0..3, for example a stored 7, is treated as 0 and loads as PHAZON
        // instead of indexing past the array.
        if(meta < 0 || meta >= EnumVariant.values().length)
        	meta = 0;
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
    }

    @Override
	public int func_176201_c(IBlockState state)
    {
        // Metadata is the ordinal, so the declaration order of EnumVariant is part of saved data;
        // reordering or inserting constants changes what existing blocks load as.
        return ((EnumVariant) state.func_177229_b(VARIANT)).ordinal();
    }
    
    @Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        return ((EnumVariant) state.func_177229_b(VARIANT)).color;
    }

    /**
     * Red phazon is always dangerous; other variants are safe only with a suit that fully negates phazon damage.
     */
    @Override
    public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
    {
        // This check covers both red variants, as the damage code treats both as red.
        if (state.func_177229_b(VARIANT).isRedPhazon)
            return true;
        // A player without the capability or without an active suit gets the dangerous result; a
        // multiplier of 0.5 is still dangerous, and only zero or below is safe.
        IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        if (mc4Player != null)
        {
            ISuit suit = mc4Player.getActiveSuit();
            if (suit != null && suit.getAttribute(SuitAttributes.PHAZON_DAMAGE_MULTIPLIER).floatValue() <= 0F)
                return false;
        }
        return true;
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // Every variant drops the same item; which crystal it is comes from the damage value
        // chosen below.
        return MC4Items.CRAFTING_MATERIAL;
    }
    
    @Override
	public int func_149679_a(int fortune, Random random)
    {
        // The drop item is looked up for the first valid state, as every state gives the same
        // item. With fortune, and a drop that is not the block's own item, the count is 1 unless
        // nextInt(fortune + 2) is 0: at fortune 2 that is three chances in four. Otherwise the
        // plain count applies.
        if (fortune > 0 && Item.func_150898_a(this) != this.func_180660_a((IBlockState)this.func_176194_O().func_177619_a().iterator().next(), random, fortune))
        {
            return random.nextInt(fortune + 2) > 0 ? 1 : 0;
        }
        else
        {
            return this.func_149745_a(random);
        }
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int func_149745_a(Random random)
    {
        // Yields 0 or 1 with equal chance, so a harvest without fortune drops a crystal half the
        // time.
        return random.nextInt(2);
    }

    /**
     * Gets the metadata of the item this Block can drop. This method is called when the block gets destroyed. It
     * returns the metadata of the dropped item based on the old metadata of the block.
     */
    @Override
	public int func_180651_a(IBlockState state)
    {
        // These are the damage values of CRAFTING_MATERIAL for the two drops. Only RED_PHAZON
        // gives the red crystal; DARK_RED_PHAZON drops the phazon crystal, as the other variants do.
        return state.func_177229_b(VARIANT) == EnumVariant.RED_PHAZON ? ItemCraftingMaterial.RED_PHAZON_CRYSTAL : ItemCraftingMaterial.PHAZON_CRYSTAL;
    }
    
    @Override
	protected boolean func_149700_E()
    {
        return true;
    }
    
    /**
     * Each variant holds its serialized name, map color and red flag; the two red variants share a
     * map color.
     */
    public static enum EnumVariant implements IStringSerializable
    {
    	PHAZON("phazon", MapColor.field_151674_s, false),
    	DARK_PHAZON("dark_phazon", MapColor.field_151649_A, false),
    	RED_PHAZON("red_phazon", MapColor.field_151645_D, true),
    	DARK_RED_PHAZON("dark_red_phazon", MapColor.field_151645_D, true);
        
    	private final String name;
    	private final MapColor color;
    	public final boolean isRedPhazon;

		private EnumVariant(String name, MapColor color, boolean isRedPhazon)
		{
			this.name = name;
			this.color = color;
			this.isRedPhazon = isRedPhazon;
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
		if(meta < 0 || meta >= EnumVariant.values().length)
        	meta = 0;
        return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		// Exact, case-sensitive match on the serialized name; an unknown name or null returns -1.
		for (EnumVariant variant : EnumVariant.values())
			if (variant.func_176610_l().equals(subtype))
				return variant.ordinal();
		return -1;
	}
}
