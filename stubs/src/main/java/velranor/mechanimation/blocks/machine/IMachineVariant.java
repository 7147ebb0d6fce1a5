// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks.machine;

import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;

/**
 * A kind of a machine block (an enum constant) whose tile is a T.
 */
public interface IMachineVariant<T extends TileEntityMachineBase<?, ?>>
{
}
