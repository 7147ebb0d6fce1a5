// Stand-in for the loader's fluid block (net.minecraftforge.fluids.IFluidBlock): plain, see README.
package net.minecraftforge.fluids;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFluidBlock
{
	/** How full the block at pos is, 0 to 1; negative for a fluid lighter than air (filled from the top). */
	float getFilledPercentage(World world, BlockPos pos);
}
