// Stand-in for the loader's common hooks (net.minecraftforge.common.ForgeHooks): plain, see README.
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.IFluidBlock;

public class ForgeHooks
{
	/**
	 * Whether the entity's eyes are below the fluid surface in the block at pos (the caller has
	 * checked the material); a solid block counts as full.
	 */
	public static boolean isInsideOfMaterial(Material material, Entity entity, BlockPos pos)
	{
		IBlockState state = entity.field_70170_p.func_180495_p(pos);
		Block block = state.func_177230_c();
		double eyes = entity.field_70163_u + entity.func_70047_e();
		double filled = 1.0;
		if (block instanceof IFluidBlock) filled = ((IFluidBlock) block).getFilledPercentage(entity.field_70170_p, pos);
		else if (block instanceof BlockLiquid)
		{
			int level = block.func_176201_c(state);
			filled = 1.0F - ((level >= 8 ? 0 : level + 1) / 9.0F - 1.0F / 9.0F);
		}
		if (filled < 0)
		{
			filled *= -1;
			return eyes > pos.func_177956_o() + (1 - filled);
		}
		return eyes < pos.func_177956_o() + filled;
	}
}
