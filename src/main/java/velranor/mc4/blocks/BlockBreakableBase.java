/*
 * Defines a block that can be broken into a passable, hidden state and later restored, with its
 * tile entity holding reformTime and the state it displays. Its three boolean properties pack into
 * metadata bits 1, 2 and 4, and items carry reformTime under BlockEntityTag. onBroken marks the
 * block broken, or removes it when reformTime is negative, plays the break effect of the displayed
 * state and spreads to adjacent unbroken group blocks. func_180650_b clears IS_BROKEN again, and
 * both paths go through setState so the tile entity survives the state change.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.client.Translator;
import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.client.ClientState;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.tileentity.TileEntityBreakableBlock;
import velranor.mc4.tileentity.TileEntityImitation;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockBreakableBase extends BlockImitation implements ICustomStateMapper, IItemSubtyped
{
	/**
	 * Stored in meta bit 1 and true in the default state; when false, onBroken clears the tile's
	 * displayed state before breaking.
	 */
	public static final PropertyBool REFORM_BLOCK = PropertyBool.func_177716_a("reform_block");
	/**
	 * Meta bit 2; only group blocks spread a break to neighbours, and only group blocks are
	 * reached by that spread.
	 */
	public static final PropertyBool IS_GROUP = PropertyBool.func_177716_a("is_group");
	/**
	 * Meta bit 4; while true the block has no collision, is hidden on the client, and onBroken
	 * does nothing.
	 */
	public static final PropertyBool IS_BROKEN = PropertyBool.func_177716_a("is_broken");

	public BlockBreakableBase()
	{
		super();
		// Default state is reforming, single and unbroken, which encodes as meta 1.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(REFORM_BLOCK, true).func_177226_a(IS_GROUP, false).func_177226_a(IS_BROKEN, false));
	}

	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity) {
		return isBroken(state) ? null : super.getAiPathNodeType(state, world, pos, entity);
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		return new TileEntityBreakableBlock();
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
		// Broken blocks add no collision boxes, so entities pass through the space.
		if (!isBroken(state)) super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
		// False while broken and true otherwise, whatever hitIfLiquid is.
		return !isBroken(state);
	}

	@Override
	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos) {
		return !isBroken(state) && super.canPlaceTorchOnTop(state, world, pos);
	}

	@Override
	public boolean canBeConnectedTo(IBlockAccess world, BlockPos pos, EnumFacing facing) {
		// Reads the world state at pos rather than a passed state.
		return !isBroken(world, pos) && super.canBeConnectedTo(world, pos, facing);
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return isBroken(state) ? BlockFaceShape.UNDEFINED : super.func_193383_a(worldIn, state, pos, face);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean isVisible(TileEntityImitation tile, IBlockState state)
	{
		return !isBroken(state);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean renderTrue(TileEntityImitation tile, IBlockState state)
	{
		// Depends only on the local player's visor, not on the tile or state; with no client
		// player it is false.
		return ClientState.clientPlayer != null && ClientState.clientPlayer.getVisorType().getAttribute(VisorAttributes.REVEAL_BLOCKS);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		// Returns the full state meta, so bit 4 is included along with bits 1 and 2.
		return func_176201_c(state);
	}

	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// The base class lists only the seven group variants; subclasses first get the seven
		// single ones as well, fourteen in total.
		if (this.getClass() != BlockBreakableBase.class)
		{
			// reformTime -1 gives a block that onBroken removes for good; the rest pair 20, 100 or
			// 200 with reformBlock on and off.
			items.add(makeStack(false, (short) -1, false));
			items.add(makeStack(true, (short) 20, false));
			items.add(makeStack(true, (short) 100, false));
			items.add(makeStack(true, (short) 200, false));
			items.add(makeStack(false, (short) 20, false));
			items.add(makeStack(false, (short) 100, false));
			items.add(makeStack(false, (short) 200, false));
		}
		items.add(makeStack(false, (short) -1, true));
		items.add(makeStack(true, (short) 20, true));
		items.add(makeStack(true, (short) 100, true));
		items.add(makeStack(true, (short) 200, true));
		items.add(makeStack(false, (short) 20, true));
		items.add(makeStack(false, (short) 100, true));
		items.add(makeStack(false, (short) 200, true));
	}

	protected ItemStack makeStack(boolean reformBlock, short reformTime, boolean isGroup)
	{
		// Meta comes from the flags, e.g. reformBlock and isGroup both true give 1|2 = 3; bit 4 is
		// never set here.
		int i = 0;
		if (reformBlock) i |= 1;
		if (isGroup) i |= 2;
		ItemStack stack = new ItemStack(this, 1, i);
		stack.func_77982_d(makeStackTag(reformTime));
		return stack;
	}

	/**
	 * Wraps reformTime in BlockEntityTag, the same compound the tooltip reads back.
	 */
	protected NBTTagCompound makeStackTag(short reformTime) {
		NBTTagCompound root = new NBTTagCompound();
		NBTTagCompound blockTag = new NBTTagCompound();
		blockTag.func_74777_a("reformTime", reformTime);
		root.func_74782_a("BlockEntityTag", blockTag);
		return root;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced)
	{
		super.func_190948_a(stack, player, tooltip, advanced);
		int meta = stack.func_77952_i();
		boolean reformBlock = (meta & 1) != 0;
		// Used when the stack has no reformTime tag.
		short reformTime = 100;
		NBTTagCompound root = stack.func_77978_p();
		if (root != null && root.func_150297_b("BlockEntityTag", 10)) {
			NBTTagCompound blockTag = root.func_74775_l("BlockEntityTag");
			if (blockTag.func_74764_b("reformTime")) reformTime = blockTag.func_74765_d("reformTime");
		}
		// A negative time shows only the persistent line; zero or more shows both the reform flag
		// and the time.
		if (reformTime < 0) tooltip.add(Translator.translate("lore.breakable_block.persistant"));
		else {
			tooltip.add(Translator.format("lore.breakable_block.reform_block", Boolean.toString(reformBlock)));
			tooltip.add(Translator.format("lore.breakable_block.reform_time", reformTime));
		}
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, REFORM_BLOCK, IS_GROUP, IS_BROKEN);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Inverse of func_176201_c: meta 6 gives REFORM_BLOCK false, IS_GROUP true, IS_BROKEN
		// true; bits above 4 are ignored.
		return this.func_176223_P().func_177226_a(REFORM_BLOCK, (meta & 1) != 0).func_177226_a(IS_GROUP, (meta & 2) != 0).func_177226_a(IS_BROKEN, (meta & 4) != 0);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		int i = 0;
		if (state.func_177229_b(REFORM_BLOCK)) i |= 1;
		if (state.func_177229_b(IS_GROUP)) i |= 2;
		if (state.func_177229_b(IS_BROKEN)) i |= 4;
		return i;
	}

	public boolean onBroken(IBlockState state, World world, BlockPos pos) {
		// An already broken block is skipped, which also keeps the group spread from revisiting
		// it.
		if (!state.func_177229_b(IS_BROKEN))
		{
			TileEntity tile = world.func_175625_s(pos);
			// Without the breakable tile entity nothing happens, not even the effect.
			if (tile != null && tile instanceof TileEntityBreakableBlock) {
				TileEntityBreakableBlock breakable = (TileEntityBreakableBlock) tile;
				// Zero or more marks the block broken and hands reformTime to the world call that
				// later brings it back; negative removes the block.
				if (breakable.reformTime >= 0) {
					// Cleared before the effect, so without REFORM_BLOCK the effect below falls
					// back to this block's own state.
					if (!state.func_177229_b(REFORM_BLOCK)) breakable.setBlockstate(null);
					setState(state.func_177226_a(IS_BROKEN, true), world, pos);
					world.func_175684_a(pos, this, breakable.reformTime);
					world.func_175685_c(pos, this, true);
				}
				else world.func_175698_g(pos);
				// Read after the possible setBlockstate(null); null falls back to the state from
				// before the break.
				IBlockState shownState = breakable.getBlockState();
				if (shownState == null) shownState = state;
				// block break particles and sound of the displayed state
				world.func_175718_b(2001, pos, Block.func_149682_b(shownState.func_177230_c()) | (shownState.func_177230_c().func_176201_c(shownState) << 12));
				// This position was already changed above, so each neighbour's recursive call sees
				// it as broken or gone and does not come back; only unbroken group neighbours of
				// this block or the group breakable block join in.
				if (state.func_177229_b(IS_GROUP)) for (EnumFacing direction : EnumFacing.field_82609_l)
				{
					BlockPos newPos = pos.func_177972_a(direction);
					IBlockState newState = world.func_180495_p(newPos);
					if ((newState.func_177230_c() == MC4Blocks.GROUP_BREAKABLE_BLOCK || newState.func_177230_c() == this) && newState.func_177229_b(IS_GROUP) && !newState.func_177229_b(IS_BROKEN)) ((BlockBreakableBase) newState.func_177230_c()).onBroken(newState, world, newPos);
				}
			}
		}
		// Always false, whether or not anything broke.
		return false;
	}

	public static void setState(IBlockState state, World worldIn, BlockPos pos) {
		// Taken before the state change, which may replace the tile; it is revalidated and put
		// back so reformTime and the displayed state are kept.
		TileEntity tileentity = worldIn.func_175625_s(pos);
		worldIn.func_175656_a(pos, state);
		if (tileentity != null)
		{
			tileentity.func_145829_t();
			worldIn.func_175690_a(pos, tileentity);
		}
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Clears IS_BROKEN whenever it runs, e.g. after the delay onBroken passed to the world,
		// keeping the tile through setState.
		setState(state.func_177226_a(IS_BROKEN, false), worldIn, pos);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean ignoreMissingImitation(TileEntityImitation tile, IBlockState state)
	{
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IStateMapper getStateMapper()
	{
		// All three properties are ignored, so every state shares one model.
		return new StateMap.Builder().func_178442_a(REFORM_BLOCK, IS_GROUP, IS_BROKEN).func_178441_a();
	}

	@Override
	public String getSubtype(int meta)
	{
		// Only bit 2 matters: meta 3 gives group, meta 1 gives single.
		return (meta & 2) != 0 ? "group" : "single";
	}

	@Override
	public int getMeta(String subtype)
	{
		// Maps back without the reform bit; any other name gives -1.
		return subtype.equals("group") ? 2 : subtype.equals("single") ? 0 : -1;
	}

	public static boolean isBroken(IBlockAccess access, BlockPos pos) {
		return isBroken(access.func_180495_p(pos));
	}

	public static boolean isBroken(IBlockState state) {
		// False for any other block's state, so it can be called on any position.
		return state.func_177230_c() instanceof BlockBreakableBase && state.func_177229_b(IS_BROKEN);
	}
}
