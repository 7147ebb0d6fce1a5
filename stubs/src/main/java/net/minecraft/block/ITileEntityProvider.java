// Stand-in for the game's tile entity maker of a block (net.minecraft.block.ITileEntityProvider): plain, see README.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	@Nullable
	TileEntity func_149915_a(World world, int meta);
}
