/*
 * A crumbling block built on BlockImitation whose state holds a stage from 0 to 5 and a breaking
 * flag, and whose tile entity, TileEntityCrumbleBlock, carries reformTime and reformBlock. On each
 * tick, while breaking is set, the stage rises one step at a time; at stage 5 the flag clears and
 * the tile's reformTime picks the next step. When breaking is not set, the stage falls back toward
 * 0. The stage gates collision, path type, visibility and rendering. Creative stacks store
 * settings under BlockEntityTag, which the tooltip reads back with defaults.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomInventoryState;
import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.client.ClientState;
import velranor.mc4.tileentity.TileEntityCrumbleBlock;
import velranor.mc4.tileentity.TileEntityImitation;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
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
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockCrumble extends BlockImitation implements ICustomStateMapper, ICustomInventoryState
{
	public static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 5);
	public static final PropertyBool BREAKING = PropertyBool.func_177716_a("breaking");
	protected static final AxisAlignedBB CRUMBLE_AABB = new AxisAlignedBB(0, 0, 0, 1, 0.9375, 1);

	public BlockCrumble()
	{
		// New blocks start at stage 0 with breaking off, the one stage where func_176209_a returns
		// true.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(STAGE, Integer.valueOf(0)).func_177226_a(BREAKING, Boolean.valueOf(false)));
	}

	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
	{
		// Above stage 1 this returns null; stages 0 and 1 defer to the parent's path type.
		return state.func_177229_b(STAGE).intValue() > 1 ? null : super.getAiPathNodeType(state, world, pos, entity);
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// Lists 21 stacks. Twelve have reformBlock true, with reformTime -1, 3, 20 or 100 crossed
		// with breakTime 3, 5 or 20. Nine have reformBlock false and omit -1. A negative
		// reformTime is the case the tooltip shows as persistant.
		items.add(makeStack(true, (short) -1, (short) 3));
		items.add(makeStack(true, (short) -1, (short) 5));
		items.add(makeStack(true, (short) -1, (short) 20));
		items.add(makeStack(true, (short) 3, (short) 3));
		items.add(makeStack(true, (short) 3, (short) 5));
		items.add(makeStack(true, (short) 3, (short) 20));
		items.add(makeStack(true, (short) 20, (short) 3));
		items.add(makeStack(true, (short) 20, (short) 5));
		items.add(makeStack(true, (short) 20, (short) 20));
		items.add(makeStack(true, (short) 100, (short) 3));
		items.add(makeStack(true, (short) 100, (short) 5));
		items.add(makeStack(true, (short) 100, (short) 20));
		items.add(makeStack(false, (short) 3, (short) 3));
		items.add(makeStack(false, (short) 3, (short) 5));
		items.add(makeStack(false, (short) 3, (short) 20));
		items.add(makeStack(false, (short) 20, (short) 3));
		items.add(makeStack(false, (short) 20, (short) 5));
		items.add(makeStack(false, (short) 20, (short) 20));
		items.add(makeStack(false, (short) 100, (short) 3));
		items.add(makeStack(false, (short) 100, (short) 5));
		items.add(makeStack(false, (short) 100, (short) 20));
	}

	protected ItemStack makeStack(final boolean reformBlock, final short reformTime, final short breakTime)
	{
		ItemStack stack = new ItemStack(this);
		stack.func_77982_d(makeStackTag(reformBlock, reformTime, breakTime));
		return stack;
	}

	/**
	 * The three values sit in a nested compound named BlockEntityTag, the key the tooltip looks
	 * up. The times are written as shorts.
	 */
	protected NBTTagCompound makeStackTag(final boolean reformBlock, final short reformTime, final short breakTime)
	{
		NBTTagCompound root = new NBTTagCompound();
		NBTTagCompound blockTag = new NBTTagCompound();
		blockTag.func_74757_a("reformBlock", reformBlock);
		blockTag.func_74777_a("reformTime", reformTime);
		blockTag.func_74777_a("breakTime", breakTime);
		root.func_74782_a("BlockEntityTag", blockTag);
		return root;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_190948_a(final ItemStack stack, final @Nullable World player, final List<String> tooltip, final ITooltipFlag advanced)
	{
		super.func_190948_a(stack, player, tooltip, advanced);
		// These are the fallbacks when the stack has no tag. Each key falls back on its own, so a
		// tag holding only breakTime still shows reformTime 100.
		boolean reformBlock = true;
		short breakTime = 20;
		short reformTime = 100;
		final NBTTagCompound root = stack.func_77978_p();
		// Type 10 is the NBT compound tag, so a BlockEntityTag of any other type is ignored.
		if (root != null && root.func_150297_b("BlockEntityTag", 10))
		{
			final NBTTagCompound blockTag = root.func_74775_l("BlockEntityTag");
			if (blockTag.func_74764_b("reformBlock")) reformBlock = blockTag.func_74767_n("reformBlock");
			if (blockTag.func_74764_b("reformTime")) reformTime = blockTag.func_74765_d("reformTime");
			if (blockTag.func_74764_b("breakTime")) breakTime = blockTag.func_74765_d("breakTime");
		}
		// With a negative reformTime, both reform lines are replaced by a single persistant line.
		// The break-time line is added in every case.
		if (reformTime < 0)
		{
			tooltip.add(Translator.translate("lore.crumble_block.persistant"));
		}
		else
		{
			tooltip.add(Translator.format("lore.crumble_block.reform_block", Boolean.toString(reformBlock)));
			tooltip.add(Translator.format("lore.crumble_block.reform_time", Short.valueOf(reformTime)));
		}
		tooltip.add(Translator.format("lore.crumble_block.break_time", Short.valueOf(breakTime)));
	}

	@Override
	public TileEntity func_149915_a(final World worldIn, final int meta)
	{
		// Each block gets its own TileEntityCrumbleBlock, whose reformTime and reformBlock the
		// tick method reads.
		return new TileEntityCrumbleBlock();
	}

	@Override
	public void func_185477_a(IBlockState state, final World worldIn, final BlockPos pos, final AxisAlignedBB entityBox, final List<AxisAlignedBB> collidingBoxes, final @Nullable Entity entityIn, final boolean isActualState)
	{
		// Collision boxes are added only at stages 0 and 1; stages 2 to 5 add none.
		if (state.func_177229_b(STAGE).intValue() <= 1) { super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState); }
	}

	@Override
	public void func_180650_b(final World worldIn, final BlockPos pos, IBlockState state, final Random rand)
	{
		// The breaking branch climbs the stage, passing delay argument 0 to func_175684_a at each
		// step, so a block at stage 0 takes five calls to reach 5.
		if (state.func_177229_b(BREAKING).booleanValue())
		{
			if (state.func_177229_b(STAGE).intValue() >= 5)
			{
				setState(state.func_177226_a(BREAKING, Boolean.FALSE), worldIn, pos);
				TileEntity tile = worldIn.func_175625_s(pos);
				if (tile instanceof TileEntityCrumbleBlock)
				{
					TileEntityCrumbleBlock crumble = (TileEntityCrumbleBlock) tile;
					// A negative reformTime ends the cycle with func_175698_g on pos and requests
					// no further tick.
					if (crumble.reformTime < 0) worldIn.func_175698_g(pos);
					else
					{
						// When reformBlock is false, setBlockstate(null) is called on the tile
						// before the later tick is requested.
						if (!crumble.reformBlock) crumble.setBlockstate(null);
						setState(state.func_177226_a(BREAKING, Boolean.FALSE), worldIn, pos);
						// The last argument is reformTime - 3, so the default 100 gives 97 and a
						// reformTime of 3 gives 0. The later tick finds breaking cleared and stage
						// 5, so it takes the countdown branch.
						worldIn.func_175684_a(pos, this, crumble.reformTime - 3);
					}
				}
			}
			else
			{
				setState(state.func_177226_a(STAGE, Integer.valueOf(state.func_177229_b(STAGE).intValue() + 1)), worldIn, pos);
				worldIn.func_175684_a(pos, this, 0);
			}
		}
		else if (state.func_177229_b(STAGE).intValue() > 0)
		{
			// Without breaking, each call lowers the stage by one, going 5, 4, and so on to 0. At
			// 0 neither branch applies and no tick is requested.
			setState(state.func_177226_a(STAGE, Integer.valueOf(state.func_177229_b(STAGE).intValue() - 1)), worldIn, pos);
			worldIn.func_175684_a(pos, this, 0);
		}
	}

	@Override
	public boolean func_176209_a(IBlockState state, final boolean hitIfLiquid)
	{
		// True only at stage 0.
		return state.func_177229_b(STAGE).intValue() == 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean isVisible(final TileEntityImitation tile, IBlockState state)
	{
		// Hidden only at stage 5, the fully broken stage.
		return state.func_177229_b(STAGE).intValue() != 5;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderTrue(final TileEntityImitation tile, final IBlockState state)
	{
		// True at any nonzero stage, or when the client player's visor has REVEAL_BLOCKS. A null
		// client player leaves only the stage test.
		return state.func_177229_b(STAGE).intValue() != 0 || (ClientState.clientPlayer != null && ClientState.clientPlayer.getVisorType().getAttribute(VisorAttributes.REVEAL_BLOCKS).booleanValue());
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { STAGE, BREAKING });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// low three bits hold the stage, bit 8 the breaking flag
		int stage = meta & 7;
		// Masking with 7 already rules out negatives, so only 6 and 7 fall back to 0. For example,
		// meta 13 (8|5) gives stage 5 with breaking on, and meta 14 gives stage 0 with breaking
		// on.
		stage = stage < 0 || stage > 5 ? 0 : stage;
		return this.func_176223_P().func_177226_a(STAGE, Integer.valueOf(stage)).func_177226_a(BREAKING, Boolean.valueOf((meta & 8) != 0));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		int i = state.func_177229_b(STAGE).intValue();
		// The inverse of the meta decoding: stage 3 with breaking on gives 3|8 = 11.
		if (state.func_177229_b(BREAKING).booleanValue()) i |= 8;
		return i;
	}

	public static void setState(final IBlockState state, final World worldIn, final BlockPos pos)
	{
		// The tile is captured before the state is replaced, then passed to func_145829_t and
		// handed back to the world at pos. This way the tick logic keeps reading the same tile's
		// reformTime and reformBlock across stage changes.
		TileEntity tileentity = worldIn.func_175625_s(pos);
		worldIn.func_175656_a(pos, state);
		if (tileentity != null)
		{
			tileentity.func_145829_t();
			worldIn.func_175690_a(pos, tileentity);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean ignoreMissingImitation(TileEntityImitation tile, IBlockState state)
	{
		// Always true, whatever the tile or state.
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IStateMapper getStateMapper()
	{
		// BREAKING is the only property passed to the mapper builder.
		return new StateMap.Builder().func_178442_a(new IProperty[] { BREAKING }).func_178441_a();
	}

	@Override
	public IBlockState getState(final int damage)
	{
		// Ignores damage and always gives the default state: stage 0 with breaking off.
		return this.func_176223_P();
	}
}
