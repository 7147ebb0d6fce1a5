// Stand-in for Galacticraft's partially sealable block (dallatix.mods.galacticraft.api.block.IPartialSealableBlock): plain, see README.
package dallatix.mods.galacticraft.api.block;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IPartialSealableBlock
{
	/** Whether the block at pos seals oxygen on the given side. */
	boolean isSealed(World world, BlockPos pos, EnumFacing direction);
}
