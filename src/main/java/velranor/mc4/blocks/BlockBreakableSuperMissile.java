/*
 * Accepts damage that is GUARANTEED, or carries both MISSILE and POWER; MISSILE alone is refused.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBreakableSuperMissile extends BlockBreakable {
	@Override
	public boolean isDamageApplicable(IAttributeHolder damage, IBlockState state, World world, BlockPos pos) {
		return damage.getAttribute(DamageAttributes.GUARANTEED) || (damage.getAttribute(DamageAttributes.MISSILE) && damage.getAttribute(DamageAttributes.POWER));
	}
}
