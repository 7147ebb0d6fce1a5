package velranor.mc4.blocks;

import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Grass of the Dark Aether. It drops dark dirt, turns into dark dirt under a block that lets no
 * light through, and spreads to dark dirt next to it that has open air above.
 */
public class BlockDarkGrass extends Block
{
	public BlockDarkGrass()
	{
		super(Material.field_151577_b, MapColor.field_151678_z);
		this.func_149711_c(0.6F);
		this.func_149672_a(SoundType.field_185850_c);
		this.setHarvestLevel("shovel", 0);
		this.func_149675_a(true);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		if (world.field_72995_K) return;
		// A covered block turns to dark dirt and does not try to spread on that tick.
		if (isCovered(world, pos)) world.func_175656_a(pos, MC4Blocks.DARK_DIRT.func_176223_P());
		else for (int i = 0; i < 4; ++i)
		{
			// Like vanilla grass: up to four tries within one block sideways, three down and one up.
			BlockPos target = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
			// Each target is checked for cover too, so grass never spreads onto dirt where it
			// would at once turn back.
			if (world.func_180495_p(target).func_177230_c() == MC4Blocks.DARK_DIRT && !isCovered(world, target)) world.func_175656_a(target, this.func_176223_P());
		}
	}

	private static boolean isCovered(World world, BlockPos pos)
	{
		BlockPos up = pos.func_177984_a();
		IBlockState above = world.func_180495_p(up);
		// Opacity 0 to 2 counts as open and 3 or more as covered.
		return above.getLightOpacity(world, up) > 2;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// The drop is always dark dirt, whatever the fortune.
		return Item.func_150898_a(MC4Blocks.DARK_DIRT);
	}
}
