/*
 * Makes a breakable block that accepts GUARANTEED or SCREW_ATTACK damage and lets players pass
 * through it while screw attacking, by leaving out its collision boxes.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBreakableScrewAttack extends BlockBreakable {
	/**
	 * Static, so it affects every block of this class in every world at once; while true,
	 * screw-attacking players collide as usual.
	 */
	public static boolean ignoreSpecialPhysicsOverride = false;

	@Override
	public boolean isDamageApplicable(IAttributeHolder damage, IBlockState state, World world, BlockPos pos) {
		return damage.getAttribute(DamageAttributes.GUARANTEED) || damage.getAttribute(DamageAttributes.SCREW_ATTACK);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
		if (!ignoreSpecialPhysicsOverride && entityIn instanceof EntityPlayer) {
			IMC4Player mc4Player = entityIn.getCapability(Capabilities.mc4Player, null);
			// Returning early adds no boxes; players without the capability and all other entities
			// still collide.
			if (mc4Player != null && mc4Player.screwAttacking().get()) return;
		}
		super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
}
