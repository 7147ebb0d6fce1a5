// Stand-in for the loader's shearable mark (net.minecraftforge.common.IShearable): plain, see README.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IShearable
{
	/**
	 * Lacks isShearable, which the loader's interface also declares.
	 */
	NonNullList<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune);
}
