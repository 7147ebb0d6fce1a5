/*
 * Builds a pane-shaped block from another block's state, copying at construction that block's
 * material, the values of its fields field_149782_v and field_149781_w, its sound, and its harvest
 * tool and level. Most overrides then forward to the model block, some passing the stored
 * modelState in place of the pane's own state, so the panel looks and behaves like its source
 * block. A beacon colour can be attached after construction and is returned unchanged.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPane;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockPanel extends BlockPane
{
	/**
	 * Both are set once from the constructor's state; modelState is passed wherever the model
	 * block expects one of its own states rather than a pane state.
	 */
	private final Block modelBlock;
	private final IBlockState modelState;
	/**
	 * Null until setBeaconColor is called.
	 */
	private float[] beaconColor = null;

	public BlockPanel(IBlockState state, boolean canDrop) {
		super(state.func_177230_c().field_149764_J, canDrop);
		modelBlock = state.func_177230_c();
		modelState = state;
		this.func_149711_c(modelBlock.field_149782_v);
		// The second value is a third of the model block's, e.g. 30.0 becomes 10.0.
		this.func_149752_b(modelBlock.field_149781_w / 3.0f);
		this.func_149672_a(modelBlock.field_149762_H);
		// Harvest tool and level come from the specific model state, not from the model block's
		// default state.
		setHarvestLevel(modelBlock.getHarvestTool(modelState), modelBlock.getHarvestLevel(modelState));
		func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		modelBlock.func_180655_c(stateIn, worldIn, pos, rand);
	}

	@Override
	public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn)
	{
		modelBlock.func_180649_a(worldIn, pos, playerIn);
	}

	@Override
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
	{
		modelBlock.func_176206_d(worldIn, pos, state);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_185484_c(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Uses modelState and ignores the pane state passed in.
		return modelState.func_185889_a(source, pos);
	}

	@Override
	public float func_149638_a(Entity exploder)
	{
		return modelBlock.func_149638_a(exploder);
	}

	@Override
	public int func_149738_a(World worldIn)
	{
		return modelBlock.func_149738_a(worldIn);
	}

	@Override
	public Vec3d func_176197_a(World worldIn, BlockPos pos, Entity entityIn, Vec3d motion)
	{
		return modelBlock.func_176197_a(worldIn, pos, entityIn, motion);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return modelBlock.func_180664_k();
	}

	@Override
	public boolean func_149703_v()
	{
		return modelBlock.func_149703_v();
	}

	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return modelBlock.func_176209_a(state, hitIfLiquid);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return modelBlock.func_176196_c(worldIn, pos);
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// modelState's func_189546_a runs before the model block's own func_176213_c, both at the
		// panel's position; the pane's state is passed to neither.
		modelState.func_189546_a(worldIn, pos, Blocks.field_150350_a, pos);
		modelBlock.func_176213_c(worldIn, pos, modelState);
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		modelBlock.func_180663_b(worldIn, pos, modelState);
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
	{
		modelBlock.func_176199_a(worldIn, pos, entityIn);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		modelBlock.func_180650_b(worldIn, pos, state, rand);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Passes modelState, EnumFacing.DOWN and zero hit coordinates instead of the real side and
		// hit point, and returns the model block's result.
		return modelBlock.func_180639_a(worldIn, pos, modelState, playerIn, hand, EnumFacing.DOWN, 0.0f, 0.0f, 0.0f);
	}

	@Override
	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
	{
		modelBlock.func_180652_a(worldIn, pos, explosionIn);
	}

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return modelBlock.func_180659_g(modelState, worldIn, pos);
	}

	@Override
	@Nullable
	public float[] getBeaconColorMultiplier(IBlockState state, World world, BlockPos pos, BlockPos beaconPos)
	{
		return beaconColor;
	}

	/**
	 * Stores the array reference and returns this, so the call can be chained after the
	 * constructor.
	 */
	public BlockPanel setBeaconColor(float[] beaconColor)
	{
		this.beaconColor = beaconColor;
		return this;
	}
}
