/*
 * Part block of a door multiblock. Each part carries its own flux-receiver tile entity, and
 * sealing queries are answered by the parent door block. Rendering matches BlockDoorBase: animated
 * and translucent.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mechanimation.blocks.IBlockMultiblockParent;
import velranor.mechanimation.tileentity.multiblock.TileEntityMultiblockFluxReceiver;

import dallatix.mods.galacticraft.api.block.IPartialSealableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockDoorMultiblock<T extends Block & IBlockMultiblockParent & IBlockDamageable & ITileEntityProvider> extends BlockDamageableTileHolderMultiblock<T> implements IPartialSealableBlock, IFluidLoggedBlock
{
	/**
	 * The factory ignores world and meta and makes a fresh TileEntityMultiblockFluxReceiver for
	 * every part.
	 */
	public BlockDoorMultiblock(final T parent, final MapColor mapColor)
	{
		super(parent, mapColor, (world, meta) -> new TileEntityMultiblockFluxReceiver());
	}

	@Override
	public boolean isSealed(World world, BlockPos pos, EnumFacing direction)
	{
		// Resolves this part's parent position; with none the face counts as unsealed. The
		// parent's block is cast to IPartialSealableBlock, so a parent of another kind throws
		// ClassCastException. Every part reports whatever the parent reports for that face.
		pos = getParentPos(world, pos, world.func_180495_p(pos));
		return pos != null && ((IPartialSealableBlock) (world.func_180495_p(pos).func_177230_c())).isSealed(world, pos, direction);
	}

	/**
	 * Calls the interface default so it takes precedence over the version inherited through the
	 * block class.
	 */
	@Override
    public Boolean isEntityInsideMaterial(IBlockAccess world, BlockPos blockpos, IBlockState iblockstate, Entity entity, double yToTest, Material materialIn, boolean testingHead)
    {
        return IFluidLoggedBlock.super.isEntityInsideMaterial(world, blockpos, iblockstate, entity, yToTest, materialIn, testingHead);
    }

	@Override
	public net.minecraft.util.EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return net.minecraft.util.EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }
}
