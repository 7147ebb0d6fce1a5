/*
 * Walks posBelow and posAbove down together from a start point. At the first height where both are
 * air and the stand block accepts posBelow, it places the two permanent crystal stand blocks. If
 * no such height is found above 0, nothing is placed.
 */
package velranor.mc4.world.gen;

import velranor.mc4.init.MC4Blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Generates a safe zone
public class WorldGenSafeZones
{
	public void generate(World world, BlockPos blockPos)
	{
		BlockPos.MutableBlockPos posBelow = new BlockPos.MutableBlockPos(blockPos);
		// Capping the start at 254 keeps posAbove within the 255 height limit.
		if (posBelow.func_177956_o() > 254) posBelow.func_185336_p(254);
		BlockPos.MutableBlockPos posAbove = new BlockPos.MutableBlockPos(posBelow.func_177984_a());

		// Search downwards for a suitable surface for the crystal stand
		while (posBelow.func_177956_o() > 0)
		{
			if (world.func_175623_d(posBelow) && world.func_175623_d(posAbove) && MC4Blocks.BLOCK_CRYSTAL_STAND.func_176196_c(world, posBelow))
			{
				world.func_180501_a(posBelow, MC4Blocks.CRYSTAL_STAND_PERMANENT, 2);
				world.func_180501_a(posAbove, MC4Blocks.CRYSTAL_STAND_LIGHT_CRSYTAL_PERMANENT, 2);
				break;
			}

			posBelow.func_185336_p(posBelow.func_177956_o() - 1);
			posAbove.func_185336_p(posAbove.func_177956_o() - 1);
		}
	}
}
