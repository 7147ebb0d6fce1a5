// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks.machine;

import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;

/**
 * A machine block with variants E whose tile is a T.
 */
public abstract class BlockMachineBase<T extends TileEntityMachineBase<?, ?>, E extends Enum<E> & IMachineVariant<T>> extends BlockContainer implements IBlockMachine
{
	public BlockMachineBase()
	{
		super(Material.field_151573_f);
	}
}
