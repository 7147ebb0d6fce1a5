/*
 * Damageable multiblock part that also carries a tile entity. The factory given at construction
 * builds the tile whenever the game asks this block for one, getting the world and the block's
 * metadata. On break, the parent's break handling runs first and the tile at the position is then
 * removed.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mechanimation.blocks.IBlockMultiblockParent;

import java.util.function.BiFunction;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Damageable multiblock part that also holds a tile entity of its own, made by the given factory.
 */
public class BlockDamageableTileHolderMultiblock<T extends Block & IBlockMultiblockParent & IBlockDamageable & ITileEntityProvider> extends BlockDamageableMultiblock<T> implements ITileEntityProvider
{
	/**
	 * Takes the world and metadata passed to tile creation and returns the tile for that block.
	 */
	public final BiFunction<World, Integer, TileEntity> tileFactory;

	public BlockDamageableTileHolderMultiblock(T parent, MapColor mapColor, BiFunction<World, Integer, TileEntity> tileFactory)
	{
		super(parent, mapColor);
		this.tileFactory = tileFactory;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return tileFactory.apply(world, meta);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(world, pos, state);
		// Removes the tile only after super has run, so the parent's break handling can still read
		// it.
		world.func_175713_t(pos);
	}
}
