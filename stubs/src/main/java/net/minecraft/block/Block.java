// Stand-in for the game's block (net.minecraft.block.Block): plain, see README.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Holds its material, hardness, resistance, light, sound, tab and states; the game hooks do the game's defaults. */
public class Block extends IForgeRegistryEntry.Impl<Block>
{
	private static final List<Block> BY_ID = new ArrayList<>();
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	@Nullable
	public static final AxisAlignedBB field_185506_k = null;

	public final Material field_149764_J;
	public final MapColor field_181083_K;
	public float field_149782_v;
	public float field_149781_w;
	public SoundType field_149762_H = SoundType.field_185851_d;
	protected int field_149786_r;
	protected int field_149784_t;
	public float field_149765_K = 0.6F;
	public final BlockStateContainer field_176227_L;
	private IBlockState field_176228_M;
	private CreativeTabs field_149772_a;
	private String harvestTool;
	private int harvestLevel = -1;
	private final Map<IBlockState, Object[]> harvestByState = new HashMap<>();

	public Block(Material material, MapColor mapColor)
	{
		this.field_149764_J = material;
		this.field_181083_K = mapColor;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
		this.field_149786_r = this.func_176223_P().func_185913_b() ? 255 : 0;
		// Each constructed block is appended, so func_149682_b's id is its place in construction
		// order; the game reads ids from its block registry instead.
		synchronized (BY_ID)
		{
			BY_ID.add(this);
		}
	}

	public Block(Material material)
	{
		// Where the game takes the map colour from the material, this stub gives air one colour
		// and every other material one shared colour.
		this(material, material == Material.field_151579_a ? MapColor.field_151660_b : MapColor.field_151665_m);
	}

	public static int func_149682_b(Block block)
	{
		synchronized (BY_ID)
		{
			return BY_ID.indexOf(block);
		}
	}

	/**
	 * An id outside the list throws IndexOutOfBoundsException here; the game's defaulted registry
	 * answers air for an unknown id.
	 */
	public static Block func_149729_e(int id)
	{
		synchronized (BY_ID)
		{
			return BY_ID.get(id);
		}
	}

	public static Block func_149634_a(@Nullable Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this);
	}

	protected final void func_180632_j(IBlockState state)
	{
		this.field_176228_M = state;
	}

	public final IBlockState func_176223_P()
	{
		return this.field_176228_M;
	}

	public Block func_149711_c(float hardness)
	{
		this.field_149782_v = hardness;
		if (this.field_149781_w < hardness * 5.0F) this.field_149781_w = hardness * 5.0F;
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		this.field_149781_w = resistance * 3.0F;
		return this;
	}

	public Block func_149722_s()
	{
		return this.func_149711_c(-1.0F);
	}

	public Block func_149672_a(SoundType sound)
	{
		this.field_149762_H = sound;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.field_149772_a = tab;
		return this;
	}

	public CreativeTabs func_149708_J()
	{
		return this.field_149772_a;
	}

	public Block func_149715_a(float value)
	{
		this.field_149784_t = (int) (15.0F * value);
		return this;
	}

	protected Block func_149649_H()
	{
		return this;
	}

	/**
	 * The flag is dropped, so no block here asks for random ticks; the game stores it.
	 */
	public Block func_149675_a(boolean tickRandomly)
	{
		return this;
	}

	/**
	 * Forge writes the tool and level into each valid state; here they are block-wide defaults,
	 * and any per-state entry wins over them whatever the call order.
	 */
	public void setHarvestLevel(String toolClass, int level)
	{
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}

	public void setHarvestLevel(String toolClass, int level, IBlockState state)
	{
		this.harvestByState.put(state, new Object[] {toolClass, level});
	}

	@Nullable
	public String getHarvestTool(IBlockState state)
	{
		Object[] h = this.harvestByState.get(state);
		return h != null ? (String) h[0] : this.harvestTool;
	}

	public int getHarvestLevel(IBlockState state)
	{
		Object[] h = this.harvestByState.get(state);
		return h != null ? (Integer) h[1] : this.harvestLevel;
	}

	public Material func_149688_o(IBlockState state)
	{
		return this.field_149764_J;
	}

	public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return this.field_181083_K;
	}

	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P();
	}

	/**
	 * Always 0 here, even when the state has properties; the game's Block throws
	 * IllegalArgumentException for any state with properties.
	 */
	public int func_176201_c(IBlockState state)
	{
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state;
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot)
	{
		return state;
	}

	public IBlockState func_185471_a(IBlockState state, Mirror mirror)
	{
		return state;
	}

	public boolean func_149730_j(IBlockState state)
	{
		return this.func_149662_c(state);
	}

	public boolean func_149662_c(IBlockState state)
	{
		return true;
	}

	/** A face is drawn unless the neighbour on that side is an opaque cube. */
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		IBlockState neighbour = world.func_180495_p(pos.func_177972_a(side));
		return !neighbour.func_177230_c().func_149662_c(neighbour);
	}

	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}

	public boolean func_149703_v()
	{
		return true;
	}

	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return this.func_149703_v();
	}

	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.SOLID;
	}

	public int func_185484_c(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return source.func_175626_b(pos, state.func_177230_c().func_149750_m(state));
	}

	public int func_149750_m(IBlockState state)
	{
		return this.field_149784_t;
	}

	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return this.field_149786_r;
	}

	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		return this.field_149782_v;
	}

	public float func_149638_a(Entity exploder)
	{
		return this.field_149781_w / 5.0F;
	}

	public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion)
	{
		return this.func_149638_a(exploder);
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return field_185505_j;
	}

	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185900_c(world, pos);
	}

	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState)
	{
		func_185492_a(pos, entityBox, collidingBoxes, state.func_177230_c().func_180646_a(state, world, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB blockBox)
	{
		if (blockBox != null)
		{
			AxisAlignedBB box = blockBox.func_186670_a(pos);
			if (entityBox.func_72326_a(box)) collidingBoxes.add(box);
		}
	}

	@Nullable
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		return this.func_185503_a(pos, start, end, state.func_185900_c(world, pos));
	}

	@Nullable
	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box)
	{
		if (box == null) return null;
		Vec3d a = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		Vec3d b = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		RayTraceResult hit = box.func_72327_a(a, b);
		return hit == null ? null : new RayTraceResult(hit.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), hit.field_178784_b, pos);
	}

	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.SOLID;
	}

	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID;
	}

	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185904_a().func_76230_c() && state.func_185917_h() && !this.func_149744_f(state);
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185904_a() == Material.field_151579_a;
	}

	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Always false here, while Forge's Block answers from the leaves material; only
		// BlockLeaves overrides it.
		return false;
	}

	public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target)
	{
		return target.apply(state);
	}

	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side)
	{
		return this.func_176196_c(world, pos);
	}

	public boolean func_176196_c(World world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
	}

	public int func_149738_a(World world)
	{
		return 10;
	}

	public void func_176213_c(World world, BlockPos pos, IBlockState state)
	{
	}

	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		if (this.hasTileEntity(state) && !(this instanceof BlockContainer)) world.func_175713_t(pos);
	}

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_180649_a(World world, BlockPos pos, EntityPlayer player)
	{
	}

	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
	}

	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.isSideSolid(world, pos, EnumFacing.UP);
	}

	public boolean canBeConnectedTo(IBlockAccess world, BlockPos pos, EnumFacing facing)
	{
		return false;
	}

	public Vec3d func_176197_a(World world, BlockPos pos, Entity entity, Vec3d motion)
	{
		return motion;
	}

	public void func_176206_d(World world, BlockPos pos, IBlockState state)
	{
	}

	public boolean func_149659_a(Explosion explosion)
	{
		return true;
	}

	public void func_180652_a(World world, BlockPos pos, Explosion explosion)
	{
	}

	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
	}

	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
	}

	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
	{
	}

	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// Forge first calls the block's harvest hook; this stub goes straight to setting air.
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	/** Whether the block is a power source (the game's redstone block, levers and the like). */
	public boolean func_149744_f(IBlockState state)
	{
		return false;
	}

	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return 0;
	}

	public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return 0;
	}

	public boolean func_149740_M(IBlockState state)
	{
		return false;
	}

	public int func_180641_l(IBlockState state, World world, BlockPos pos)
	{
		return 0;
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_180651_a(IBlockState state)
	{
		return 0;
	}

	public int func_149745_a(Random random)
	{
		return 1;
	}

	public int func_149679_a(int fortune, Random random)
	{
		return this.func_149745_a(random);
	}

	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		return this.func_149679_a(fortune, random);
	}

	/** On the server, each of getDrops's stacks falls as an item at pos with the given chance. */
	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		// No Forge harvest-drops event fires here, so listeners can't change the drops or the
		// chance.
		if (world.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		this.getDrops(drops, world, pos, state, fortune);
		for (ItemStack stack : drops) if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, stack);
	}

	/** The dropped item (none for air) as often as quantityDropped says, with damageDropped's meta. */
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		for (int i = this.quantityDropped(state, fortune, rand); i > 0; i--)
		{
			Item item = this.func_180660_a(state, rand, fortune);
			if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, this.func_180651_a(state)));
		}
	}

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack)
	{
		// The game also checks the doTileDrops rule, scatters the item randomly within the block
		// and sets a pickup delay; here it spawns at the exact centre with none of these.
		if (!world.field_72995_K && !stack.func_190926_b()) world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune)
	{
		this.func_180653_a(world, pos, state, 1.0F, fortune);
	}

	protected boolean func_149700_E()
	{
		return this.func_176223_P().func_185917_h() && !this.hasTileEntity(this.func_176223_P());
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state)
	{
		return new ItemStack(Item.func_150898_a(this), 1, this.func_180651_a(state));
	}

	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		items.add(new ItemStack(this));
	}

	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
	}

	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
	{
		return null;
	}

	@Nullable
	public float[] getBeaconColorMultiplier(IBlockState state, World world, BlockPos pos, BlockPos beaconPos)
	{
		return null;
	}

	public boolean hasTileEntity(IBlockState state)
	{
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, this.func_176201_c(state)) : null;
	}

	public BlockStateContainer func_176194_O()
	{
		return this.field_176227_L;
	}

	public boolean func_176200_f(IBlockAccess world, BlockPos pos)
	{
		// The game asks the material's own replaceable flag, which also covers vines, snow layers
		// and fire; here only air and liquids are replaceable.
		Material material = world.func_180495_p(pos).func_185904_a();
		return material == Material.field_151579_a || material.func_76224_d();
	}

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		return this.func_176203_a(meta);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return this.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	public EnumPushReaction func_149656_h(IBlockState state)
	{
		return this.field_149764_J.func_186274_m();
	}

	public boolean func_176205_b(IBlockAccess world, BlockPos pos)
	{
		return !this.field_149764_J.func_76230_c();
	}

	public boolean func_176214_u(IBlockState state)
	{
		return false;
	}

	public boolean func_181623_g()
	{
		return true;
	}

	public boolean func_189872_a(IBlockState state, Entity entity)
	{
		return true;
	}

	public void func_176216_a(World world, Entity entity)
	{
		entity.field_70181_x = 0.0D;
	}

	public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity entity)
	{
		return this.field_149765_K;
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		return this.func_149700_E();
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return this.func_185473_a(world, pos, state);
	}

	public boolean isBeaconBase(IBlockAccess world, BlockPos pos, BlockPos beacon)
	{
		// Matched by registry name rather than block identity, so an unregistered block, whose
		// name reads "null", never counts.
		String name = String.valueOf(this.getRegistryName());
		return name.equals("minecraft:emerald_block") || name.equals("minecraft:gold_block") || name.equals("minecraft:diamond_block") || name.equals("minecraft:iron_block");
	}

	public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
	{
		world.func_175698_g(pos);
		this.func_180652_a(world, pos, explosion);
	}

	@Override
	public String toString()
	{
		return "Block{" + this.getRegistryName() + "}";
	}
}
