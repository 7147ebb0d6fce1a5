// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks.machine;

import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;

/**
 * A machine block that stands upright.
 */
public abstract class BlockVerticalMachineBase<T extends TileEntityMachineBase<?, ?>, E extends Enum<E> & IMachineVariant<T>> extends BlockMachineBase<T, E>
{
}
