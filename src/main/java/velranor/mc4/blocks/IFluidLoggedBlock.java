/*
 * Default methods find a qualifying fluid beside a block and answer material checks with it:
 * getFluid scans the faces in EnumFacing.field_176754_o for a BlockLiquid, or a BlockFluidBase
 * that is not a BlockFluidFinite, whose level has zero low bits, and isEntityInsideMaterial
 * compares that neighbor's material before asking ForgeHooks.
 */
package velranor.mc4.blocks;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.BlockFluidFinite;

public interface IFluidLoggedBlock
{
	public default IBlockState getFluid(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		for (EnumFacing face : EnumFacing.field_176754_o)
		{
			IBlockState adjState = world.func_180495_p(pos.func_177972_a(face));
			// & 7 keeps the low three bits, so levels 0 and 8 both pass while 3 does not; the
			// first matching face in iteration order wins.
			if (adjState.func_177230_c() instanceof BlockLiquid && (((Integer) adjState.func_177229_b((IProperty) BlockLiquid.field_176367_b)).intValue() & 7) == 0) return adjState;
			else if (adjState.func_177230_c() instanceof BlockFluidBase && !(adjState.func_177230_c() instanceof BlockFluidFinite) && (((Integer) adjState.func_177229_b((IProperty) BlockFluidBase.LEVEL)).intValue() & 7) == 0) return adjState;
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	public default Boolean isEntityInsideMaterial(IBlockAccess world, BlockPos blockpos, IBlockState iblockstate, Entity entity, double yToTest, Material materialIn, boolean testingHead) {
		IBlockState fluidState = getFluid(world, blockpos, iblockstate);
		// Returns null, not false, when no neighbor qualifies or its material differs from
		// materialIn, so callers must check for null before unboxing.
		return fluidState != null && fluidState.func_185904_a() == materialIn ? Boolean.valueOf(ForgeHooks.isInsideOfMaterial(materialIn, entity, blockpos)) : null;
	}
}
