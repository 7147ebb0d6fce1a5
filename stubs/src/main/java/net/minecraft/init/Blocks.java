// Stand-in for the game's block holder (net.minecraft.init.Blocks): plain, see README.
package net.minecraft.init;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * The game's blocks that the code names, each a plain block under the game's registry name (those
 * whose state properties the code reads are of their own class); stone and the ores have their
 * item blocks. Where the stand-in materials lack the game's own (sand, leaves, fire, ice, snow,
 * clay, circuits, gourd, barrier), the nearest one stands in.
 */
public class Blocks
{
	public static final Block field_150350_a = create("air", Material.field_151579_a);
	public static final Block field_150348_b = withItem(new BlockStone().setRegistryName("minecraft", "stone"));
	public static final Block field_150349_c = create("grass", Material.field_151577_b);
	public static final Block field_150346_d = create("dirt", Material.field_151578_c);
	public static final Block field_150357_h = create("bedrock", Material.field_151576_e);
	public static final Block field_150358_i = create("flowing_water", Material.field_151586_h);
	public static final Block field_150355_j = create("water", Material.field_151586_h);
	public static final Block field_150356_k = create("flowing_lava", Material.field_151587_i);
	public static final Block field_150353_l = create("lava", Material.field_151587_i);
	public static final Block field_150354_m = new BlockSand().setRegistryName("minecraft", "sand");
	public static final Block field_150351_n = create("gravel", Material.field_151578_c);
	public static final Block field_150352_o = ore("gold_ore", null);
	public static final Block field_150366_p = ore("iron_ore", null);
	public static final Block field_150365_q = ore("coal_ore", Items.field_151044_h);
	public static final BlockLeaves field_150362_t = (BlockLeaves) new BlockLeaves()
	{
		@Override
		public BlockPlanks.EnumType func_176233_b(int meta)
		{
			// Every meta gives oak here, and shearing gives one leaves stack of meta 0, while the
			// game's leaves map meta to oak, spruce, birch or jungle and keep that variant when
			// sheared.
			return BlockPlanks.EnumType.OAK;
		}

		@Override
		public NonNullList<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
		{
			return NonNullList.func_191197_a(1, new ItemStack(this));
		}
	}.setRegistryName("minecraft", "leaves");
	/**
	 * Lapis, redstone and quartz ore come from create rather than ore, so they get no item block
	 * and no drop item, while the game's drop lapis, redstone and quartz.
	 */
	public static final Block field_150369_x = create("lapis_ore", Material.field_151576_e);
	public static final Block field_150339_S = create("iron_block", Material.field_151573_f);
	public static final Block field_150322_A = create("sandstone", Material.field_151576_e);
	public static final Block field_150318_D = create("golden_rail", Material.field_151585_k);
	public static final Block field_150320_F = new BlockPistonBase(true).setRegistryName("minecraft", "sticky_piston");
	public static final Block field_150331_J = new BlockPistonBase(false).setRegistryName("minecraft", "piston");
	public static final BlockFlower field_150327_N = (BlockFlower) new BlockFlower()
	{
	}.setRegistryName("minecraft", "yellow_flower");
	public static final BlockFlower field_150328_O = (BlockFlower) new BlockFlower()
	{
	}.setRegistryName("minecraft", "red_flower");
	public static final Block field_150341_Y = create("mossy_cobblestone", Material.field_151576_e);
	public static final Block field_150343_Z = create("obsidian", Material.field_151576_e);
	public static final Block field_150478_aa = create("torch", Material.field_151585_k);
	public static final Block field_150480_ab = create("fire", Material.field_151579_a);
	public static final Block field_150488_af = new BlockRedstoneWire().setRegistryName("minecraft", "redstone_wire");
	public static final Block field_150482_ag = ore("diamond_ore", Items.field_151045_i);
	public static final Block field_150458_ak = create("farmland", Material.field_151578_c);
	public static final Block field_150470_am = create("lit_furnace", Material.field_151576_e);
	public static final Block field_150450_ax = create("redstone_ore", Material.field_151576_e);
	public static final Block field_150439_ay = create("lit_redstone_ore", Material.field_151576_e);
	public static final Block field_150429_aA = create("redstone_torch", Material.field_151585_k);
	public static final Block field_150431_aC = create("snow_layer", Material.field_151585_k);
	/**
	 * Ice and packed ice are plain blocks here with no slipperiness set, unlike the game's
	 * slippery ice.
	 */
	public static final Block field_150432_aD = create("ice", Material.field_151592_s);
	public static final Block field_150433_aE = create("snow", Material.field_151578_c);
	public static final Block field_150435_aG = create("clay", Material.field_151578_c);
	public static final Block field_150426_aN = create("glowstone", Material.field_151592_s);
	public static final Block field_150427_aO = create("portal", Material.field_151567_E);
	public static final Block field_150428_aP = create("lit_pumpkin", Material.field_151575_d);
	public static final Block field_150416_aS = create("powered_repeater", Material.field_151585_k);
	public static final Block field_150374_bv = create("lit_redstone_lamp", Material.field_151592_s);
	public static final Block field_150412_bA = ore("emerald_ore", Items.field_151166_bC);
	public static final Block field_150461_bJ = create("beacon", Material.field_151592_s);
	public static final Block field_150455_bV = create("powered_comparator", Material.field_151585_k);
	/** The redstone block: a power source giving full weak power to every side. */
	public static final Block field_150451_bX = new Block(Material.field_151573_f)
	{
		@Override
		public boolean func_149744_f(IBlockState state)
		{
			return true;
		}

		@Override
		public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
		{
			return 15;
		}
	}.setRegistryName("minecraft", "redstone_block");
	public static final Block field_150449_bY = create("quartz_ore", Material.field_151576_e);
	public static final Block field_150399_cn = new BlockStainedGlass(Material.field_151592_s).setRegistryName("minecraft", "stained_glass");
	public static final Block field_150397_co = new BlockStainedGlassPane().setRegistryName("minecraft", "stained_glass_pane");
	public static final Block field_150403_cj = create("packed_ice", Material.field_151592_s);
	public static final Block field_180401_cv = create("barrier", Material.field_151576_e);
	public static final Block field_180395_cM = create("red_sandstone", Material.field_151576_e);
	/**
	 * A plain block here, while the game's magma hurts entities that walk on it.
	 */
	public static final Block field_189877_df = create("magma", Material.field_151576_e);

	/** A stone ore with its item block; broken, it drops the given item, or else itself. */
	private static Block ore(String name, @Nullable Item drop)
	{
		if (drop == null) return withItem(create(name, Material.field_151576_e));
		return withItem(new Block(Material.field_151576_e)
		{
			@Override
			public Item func_180660_a(IBlockState state, Random rand, int fortune)
			{
				return drop;
			}
		}.setRegistryName("minecraft", name));
	}

	/** The block, given its item block under the block's name (ForgeRegistries registers it). */
	private static Block withItem(Block block)
	{
		new ItemBlock(block).setRegistryName(block.getRegistryName());
		return block;
	}

	/** A plain block; one of a material that is not solid (air, liquids, torches, fire, portal) lets light through, fills no cube, stops nothing and has no solid side. */
	private static Block create(String name, Material material)
	{
		// Neither branch sets a light level or hardness, while the game gives light to glowstone,
		// lava, fire, torches and the lit blocks and makes bedrock and barrier unbreakable.
		if (material.func_76220_a()) return new Block(material).setRegistryName("minecraft", name);
		return new Block(material)
		{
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
			public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
			{
				return Block.field_185506_k;
			}

			@Override
			public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
			{
				return BlockFaceShape.UNDEFINED;
			}
		}.setRegistryName("minecraft", name);
	}
}
