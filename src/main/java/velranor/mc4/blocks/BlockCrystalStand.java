/*
 * A two-block crystal stand: a stand part at the bottom and a holder part above it, both this same
 * block and told apart by PART. func_180633_a writes an empty NO_CRYSTAL holder one position up.
 * func_180639_a fills that holder with a light or dark crystal when the held item matches the
 * "gemLight" or "gemDark" ore-dictionary entries. func_189540_a and func_180663_b keep the two
 * halves together by dropping one half when the other goes. Metadata packs the unbreakable flag in
 * its low bit and the part ordinal above it, and func_149915_a decodes it to pick a crystal tile
 * entity, which then drives the particles.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Items;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.items.ItemCraftingMaterial;
import velranor.mc4.tileentity.TileEntityCrystalBase;
import velranor.mc4.tileentity.TileEntityDarkCrystal;
import velranor.mc4.tileentity.TileEntityLightCrystal;
import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.util.EnumOrientation;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

public class BlockCrystalStand extends BlockContainer implements IItemSubtyped, ICustomStateMapper, IBlockMachine
{
	/**
	 * PART separates the bottom stand, the empty holder and the four crystal kinds; IS_UNBREAKABLE
	 * only affects hardness, metadata, models and the dropped subtype.
	 */
	public static final PropertyEnum<EnumPart> PART = PropertyEnum.<EnumPart>func_177709_a("part", EnumPart.class);
	public static final PropertyBool IS_UNBREAKABLE = PropertyBool.func_177716_a("is_unbreakable");
	/**
	 * STAND_AABB is a thin full-height pole, EMTPY_AABB the short empty holder, and CRYSTAL_AABB a
	 * wider box around a held crystal.
	 */
	protected static final AxisAlignedBB STAND_AABB = new AxisAlignedBB(0.434375D, 0.0D, 0.434375D, 0.565625D, 1.0D, 0.565625D);
	protected static final AxisAlignedBB EMTPY_AABB = new AxisAlignedBB(0.434375D, 0.0D, 0.434375D, 0.565625D, 0.3125D, 0.565625D);
	protected static final AxisAlignedBB CRYSTAL_AABB = new AxisAlignedBB(0.403125D, 0.0D, 0.403125D, 0.596875D, 0.5375D, 0.596875D);

	public BlockCrystalStand()
	{
		super(Material.field_151573_f, MapColor.field_151660_b);
		// Defaults to a breakable STAND; the overrides below compute hardness and resistance per
		// state without reading the values set here.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(PART, EnumPart.STAND).func_177226_a(IS_UNBREAKABLE, false));
		this.func_149711_c(5.0f);
		this.func_149752_b(10.0f);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Meta 0 and 1 are the breakable and unbreakable stand, matching getSubtype's "normal" and
		// "permanent".
		items.add(new ItemStack(this, 1, 0));
		items.add(new ItemStack(this, 1, 1));
	}

	@Override
	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos)
	{
		// Unbreakable states give -1 for every part; otherwise isStand picks 5, and that includes
		// NO_CRYSTAL, which is built with the stand constructor.
		return blockState.func_177229_b(IS_UNBREAKABLE) ? -1.0F : (blockState.func_177229_b(PART).isStand ? 5.0F : 2.0F);
	}

	@Override
	public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion)
	{
		// Reads the state at pos, not a passed state, and ignores IS_UNBREAKABLE, so an
		// unbreakable stand still returns 10.
		return world.func_180495_p(pos).func_177229_b(PART).isStand ? 10.0F : 4.0F;
	}

	@Override
	public Material func_149688_o(IBlockState state)
	{
		return state.func_177229_b(PART).isStand ? Material.field_151573_f : Material.field_151592_s;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		EnumPart part = state.func_177229_b(PART);
		return part == EnumPart.STAND ? STAND_AABB : (part == EnumPart.NO_CRYSTAL ? EMTPY_AABB : CRYSTAL_AABB);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		IBlockState crystalState;
		BlockPos crystalPos;
		// Clicking the stand targets the position above, and clicking an upper part targets
		// itself; only an empty holder of this block accepts a gem, so anything else ends in
		// false.
		if (state.func_177229_b(PART) == EnumPart.STAND)
			crystalState = world.func_180495_p(crystalPos = pos.func_177984_a());
		else
		{
			crystalState = state;
			crystalPos = pos;
		}
		if (crystalState.func_177230_c() == this && crystalState.func_177229_b(PART) == EnumPart.NO_CRYSTAL)
		{
			ItemStack stack = player.func_184586_b(hand);
			if (!stack.func_190926_b())
			{
				// Light entries are checked first, so an item listed under both names becomes a
				// light crystal; matching is done with strict set to false.
				for (ItemStack compare : OreDictionary.getOres("gemLight"))
				{
					if (OreDictionary.itemMatches(compare, stack, false))
					{
						// The new state is derived from the holder's own state, so its
						// IS_UNBREAKABLE flag carries over.
						world.func_175656_a(crystalPos, crystalState.func_177226_a(PART, EnumPart.LIGHT_CRYSTAL));
						// One item is used up unless the player's field_75098_d capability is set.
						if (!player.field_71075_bZ.field_75098_d)
							stack.func_190920_e(stack.func_190916_E() - 1);
						return true;
					}
				}
				for (ItemStack compare : OreDictionary.getOres("gemDark"))
				{
					if (OreDictionary.itemMatches(compare, stack, false))
					{
						world.func_175656_a(crystalPos, crystalState.func_177226_a(PART, EnumPart.DARK_CRYSTAL));
						if (!player.field_71075_bZ.field_75098_d)
							stack.func_190920_e(stack.func_190916_E() - 1);
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Rejects the bottom row, and ground whose top face is BOWL, CENTER_SMALL,
		// MIDDLE_POLE_THIN or UNDEFINED.
		if (pos.func_177956_o() <= 0) return false;
		BlockPos down = pos.func_177977_b();
		BlockFaceShape shape = worldIn.func_180495_p(down).func_193401_d(worldIn, down, EnumFacing.UP);
		return shape != BlockFaceShape.BOWL && shape != BlockFaceShape.CENTER_SMALL && shape != BlockFaceShape.MIDDLE_POLE_THIN && shape != BlockFaceShape.UNDEFINED;
	}

	/**
	 * A stand whose ground no longer holds it, or an upper part without its stand, drops.
	 */
	@Override
	public void func_189540_a(IBlockState blockState, World world, BlockPos pos, Block block, BlockPos neighbor)
	{
		if (world instanceof World)
		{
			IBlockState state = world.func_180495_p(pos);
			// A stand drops only on BOWL or UNDEFINED ground, which is looser than the placement
			// test, so a stand already on CENTER_SMALL or MIDDLE_POLE_THIN ground stays.
			if (state.func_177229_b(BlockCrystalStand.PART) == EnumPart.STAND)
			{
				BlockPos down = pos.func_177977_b();
				BlockFaceShape shape = world.func_180495_p(down).func_193401_d(world, down, EnumFacing.UP);
				if (shape == BlockFaceShape.BOWL || shape == BlockFaceShape.UNDEFINED)
				{
					this.func_176226_b(world, pos, state, 0);
					world.func_175698_g(pos);
				}
			}
			else
			{
				IBlockState under = world.func_180495_p(pos.func_177977_b());
				// Any upper part drops when the block below is not this block in its STAND part.
				if (!(under.func_177230_c() == this && under.func_177229_b(BlockCrystalStand.PART) == EnumPart.STAND))
				{
					this.func_176226_b(world, pos, state, 0);
					world.func_175698_g(pos);
				}
			}
		}
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, PART, IS_UNBREAKABLE);
	}

	// meta layout: lowest bit is the unbreakable flag, the remaining bits are the part ordinal
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Example: meta 13 is 1101 in binary, so the low bit makes it unbreakable and the shift
		// gives 6; 6 is past the last ordinal, 5, so the part falls back to STAND.
		boolean isUnbreakable = (meta & 1) != 0;
		meta >>>= 1;
		if (meta < 0 || meta >= EnumPart.values().length) meta = 0;
		return func_176223_P().func_177226_a(PART, EnumPart.values()[meta]).func_177226_a(IS_UNBREAKABLE, isUnbreakable);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Example: an unbreakable NO_CRYSTAL has ordinal 5, which gives 5 << 1 | 1 = 11.
		int meta = state.func_177229_b(PART).ordinal() << 1;
		if (state.func_177229_b(IS_UNBREAKABLE)) meta |= 1;
		return meta;
	}

	@Override
	public String getSubtype(int meta)
	{
		// Only the low bit counts, so every part maps to one of the two subtypes; getMeta returns
		// -1 for any other name.
		return (meta & 1) == 0 ? "normal" : "permanent";
	}

	@Override
	public int getMeta(String subtype)
	{
		return subtype.equals("normal") ? 0 : (subtype.equals("permanent") ? 1 : -1);
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		// Dropping the flag bit gives the ordinal: meta 7 gives 3, SUPER_LIGHT_CRYSTAL, and so a
		// TileEntityLightCrystal; STAND and NO_CRYSTAL get no tile entity.
		meta >>= 1;
		if (meta == EnumPart.LIGHT_CRYSTAL.ordinal() || meta == EnumPart.SUPER_LIGHT_CRYSTAL.ordinal())
			return new TileEntityLightCrystal();
		else if (meta == EnumPart.DARK_CRYSTAL.ordinal() || meta == EnumPart.SUPER_DARK_CRYSTAL.ordinal())
			return new TileEntityDarkCrystal();
		else
			return null;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		EnumPart part = state.func_177229_b(PART);
		// The stand drops its own item, the empty holder drops Items.field_190931_a, and any
		// crystal drops MC4Items.CRAFTING_MATERIAL with the metadata from func_180651_a.
		return part == EnumPart.STAND ? Item.func_150898_a(this) : (part == EnumPart.NO_CRYSTAL ? Items.field_190931_a : MC4Items.CRAFTING_MATERIAL);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		EnumPart part = state.func_177229_b(PART);
		// Crystal parts give 41 or 40 whatever the flag; only the stand and the holder carry the
		// unbreakable bit into the dropped metadata.
		return part.isLight ? 41 : (part.isDark ? 40 : (state.func_177229_b(IS_UNBREAKABLE) ? 1 : 0));
	}

	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
	{
		EnumPart part = state.func_177229_b(PART);
		return part.isLight ? new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.LIGHT_CRYSTAL) : (part.isDark ? new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DARK_CRSYTAL) : super.func_185473_a(worldIn, pos, state));
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// The bottom face is always MIDDLE_POLE, the top face is MIDDLE_POLE only on the stand,
		// and every other face is UNDEFINED.
		return (face == EnumFacing.DOWN || (face == EnumFacing.UP && state.func_177229_b(PART) == EnumPart.STAND)) ? BlockFaceShape.MIDDLE_POLE : BlockFaceShape.UNDEFINED;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean useForItem()
	{
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IStateMapper getStateMapper()
	{
		// IS_UNBREAKABLE is left out of model lookup, so both flag values share one model per
		// part.
		return new StateMap.Builder().func_178442_a(IS_UNBREAKABLE).func_178441_a();
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// The holder copies the placed state, unbreakable flag included.
		worldIn.func_175656_a(pos.func_177972_a(EnumFacing.UP), state.func_177226_a(PART, EnumPart.NO_CRYSTAL));
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Breaking the stand removes the upper part above it, and breaking an empty holder removes
		// the stand below, each with drops; breaking a crystal writes an empty holder back at the
		// same position instead.
		if (state.func_177229_b(PART) == EnumPart.STAND)
		{
			BlockPos above = pos.func_177972_a(EnumFacing.UP);
			IBlockState aboveState = worldIn.func_180495_p(above);
			if (aboveState.func_177230_c() == this && aboveState.func_177229_b(PART) != EnumPart.STAND)
			{
				this.func_176226_b(worldIn, above, aboveState, 0);
				worldIn.func_175698_g(above);
			}
		}
		else if (state.func_177229_b(PART) == EnumPart.NO_CRYSTAL)
		{
			BlockPos below = pos.func_177972_a(EnumFacing.DOWN);
			IBlockState belowState = worldIn.func_180495_p(below);
			if (belowState.func_177230_c() == this && belowState.func_177229_b(PART) == EnumPart.STAND)
			{
				this.func_176226_b(worldIn, below, belowState, 0);
				worldIn.func_175698_g(below);
			}
		}
		else worldIn.func_175656_a(pos, state.func_177226_a(PART, EnumPart.NO_CRYSTAL));
		super.func_180663_b(worldIn, pos, state);
	}

	/**
	 * Placement needs the position above to be free for the crystal part.
	 */
	public boolean canPlaceAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState, EnumOrientation orientation)
	{
		// Only the position one up is tested, through the overload, with this block as the block
		// to place.
		BlockPos above = pos.func_177972_a(EnumFacing.UP);
		return canPlaceAt(this, stack, player, world, above, side);
	}

	@Override
	public boolean canPlaceAt(Block block, ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side)
	{
		return player.func_175151_a(pos, side, stack) && world.func_190527_a(block, pos, false, side, player);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Particles are tried on about half of the calls.
		if (rand.nextBoolean())
		{
			TileEntity tile = worldIn.func_175625_s(pos);
			if (tile instanceof TileEntityCrystalBase)
			{
				TileEntityCrystalBase base = (TileEntityCrystalBase) tile;
				EnumParticleTypes particle;
				// Mode 0 gives END_ROD for dark and DRAGON_BREATH for light crystals, mode 2 swaps
				// them, and mode 3 picks either at random; other modes, or a part with neither
				// flag, show nothing.
				if (base.mode == 0) particle = (stateIn.func_177229_b(PART).isDark ? EnumParticleTypes.END_ROD : (stateIn.func_177229_b(PART).isLight ? EnumParticleTypes.DRAGON_BREATH : null));
				else if (base.mode == 2) particle = (stateIn.func_177229_b(PART).isLight ? EnumParticleTypes.END_ROD : (stateIn.func_177229_b(PART).isDark ? EnumParticleTypes.DRAGON_BREATH : null));
				else if (base.mode == 3) particle = rand.nextBoolean() ? EnumParticleTypes.END_ROD : EnumParticleTypes.DRAGON_BREATH;
				else particle = null;
				if (particle != null)
				{
					// x and z span 0.403125 to 0.596875, the horizontal extent of CRYSTAL_AABB; y
					// spans 0.3125 to 0.5375, from the top of EMTPY_AABB to the top of
					// CRYSTAL_AABB.
					double x = pos.func_177958_n() + 0.403125D + rand.nextFloat() * 0.19375000000000003D;
					double y = pos.func_177956_o() + 0.3125D + rand.nextFloat() * 0.22499999999999998D;
					double z = pos.func_177952_p() + 0.403125D + rand.nextFloat() * 0.19375000000000003D;
					worldIn.func_175688_a(particle, x, y, z, 0, 0, 0, new int[0]);
				}
			}
		}
	}

	/**
	 * Ordinals are stored in metadata and matched in func_149915_a, so reordering the constants
	 * changes saved blocks and tile selection.
	 */
	public static enum EnumPart implements IStringSerializable
	{
		STAND("stand"),
		LIGHT_CRYSTAL("light_crystal", true),
		DARK_CRYSTAL("dark_crystal", false),
		SUPER_LIGHT_CRYSTAL("super_light_crystal", true),
		SUPER_DARK_CRYSTAL("super_dark_crystal", false),
		NO_CRYSTAL("no_crystal");

		private final String name;
		public final boolean isStand, isDark, isLight;

		/**
		 * STAND and NO_CRYSTAL both use this constructor, so both have isStand true and neither
		 * crystal flag; code that means only the bottom part compares with STAND directly.
		 */
		private EnumPart(String name)
		{
			this.name = name;
			this.isStand = true;
			this.isLight = false;
			this.isDark = false;
		}

		/**
		 * isDark is always the opposite of isLight, so every crystal part is exactly one of the
		 * two.
		 */
		private EnumPart(String name, boolean isLight)
		{
			this.name = name;
			this.isStand = false;
			this.isLight = isLight;
			this.isDark = !isLight;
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
}
