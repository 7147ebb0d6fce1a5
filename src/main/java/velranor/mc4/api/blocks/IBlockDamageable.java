/*
 * Contract for blocks that react to mod damage, returning how a beam should react.
 */
package velranor.mc4.api.blocks;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.util.EnumBeamReaction;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public interface IBlockDamageable
{
	/**
	 * The damage source entity and damage location may be null, so implementers must handle damage
	 * with no known origin.
	 */
	public EnumBeamReaction onDamaged(IAttributeHolder holder, IBlockState state, World world, BlockPos pos,
			@Nullable Entity damageSource, @Nullable Vec3d damageLocation);
}
