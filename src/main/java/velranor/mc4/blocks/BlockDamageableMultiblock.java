/*
 * Forwards damage from a multiblock's child block to its parent. onDamaged finds the parent
 * position through the inherited getParentPos and passes the same damage, cause and hit point on
 * to the parent block, together with the state stored at that position. When no parent position is
 * found, the result is EnumBeamReaction.DEFAULT.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mechanimation.blocks.BlockBasicMultiblock;
import velranor.mechanimation.blocks.IBlockMultiblockParent;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class BlockDamageableMultiblock<T extends Block & IBlockMultiblockParent & IBlockDamageable> extends BlockBasicMultiblock<T> implements IBlockDamageable
{
	/**
	 * The same parent that goes to the superclass, kept here so onDamaged can call it as an
	 * IBlockDamageable.
	 */
	public final T parent;

	public BlockDamageableMultiblock(T parent, MapColor mapColor)
	{
		super(parent, mapColor);
		this.parent = parent;
	}

	@Override
	public EnumBeamReaction onDamaged(IAttributeHolder damage, IBlockState state, World world, BlockPos pos, Entity cause, @Nullable Vec3d worldPosition)
	{
		BlockPos parentPos = this.getParentPos(world, pos, state);
		if (parentPos != null) return ((IBlockDamageable) this.parent).onDamaged(damage, world.func_180495_p(parentPos), world, parentPos, cause, worldPosition);
		else return EnumBeamReaction.DEFAULT;
	}
}
