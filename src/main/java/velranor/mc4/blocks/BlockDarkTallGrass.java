/*
 * Dark Aether plant built on BlockDarkBush with a smaller selection box; like vanilla tall grass
 * it can be replaced by placing a block into it, and it yields no item when broken.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Short grass of the Dark Aether: replaceable, and drops nothing.
 */
public class BlockDarkTallGrass extends BlockDarkBush
{
	/**
	 * In block units: inset 0.1 on each side and 0.8 tall, a little below a full block.
	 */
	protected static final AxisAlignedBB TALL_GRASS_AABB = new AxisAlignedBB(0.1D, 0.0D, 0.1D, 0.9D, 0.8D, 0.9D);

	public BlockDarkTallGrass()
	{
		super(Material.field_151582_l);
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return TALL_GRASS_AABB;
	}

	@Override
	public boolean func_176200_f(IBlockAccess world, BlockPos pos)
	{
		// Always true, so placing a block into this space overwrites the grass without breaking it
		// first.
		return true;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// Dropping air means breaking it yields nothing.
		return Items.field_190931_a;
	}
}
