/*
 * Breaks the block on damage: onDamaged asks isDamageApplicable, calls onBroken and reports ABSORB
 * when it agrees, and otherwise reports DEFAULT.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.util.EnumBeamReaction;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class BlockBreakable extends BlockBreakableBase implements IBlockDamageable
{
	@Override
	public EnumBeamReaction onDamaged(IAttributeHolder damage, IBlockState state, World world, BlockPos pos, Entity cause, @Nullable Vec3d worldPosition)
	{
		if (isDamageApplicable(damage, state, world, pos))
		{
			onBroken(state, world, pos);
			return EnumBeamReaction.ABSORB;
		}
		else return EnumBeamReaction.DEFAULT;
	}

	public boolean isDamageApplicable(IAttributeHolder damage, IBlockState state, World world, BlockPos pos)
	{
		// Accepts every damage here, so any hit breaks the block; a subclass can override this to
		// limit which damage does.
		return true;
	}
}
