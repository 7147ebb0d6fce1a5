/*
 * Subclass of the mechanimation machine block that passes MC4Tabs.MACHINES to func_149647_a on
 * construction. All variant and tile-entity typing comes from the generic parent.
 */
package velranor.mc4.blocks.machine;

import velranor.mc4.init.MC4Tabs;
import velranor.mechanimation.blocks.machine.IMachineVariant;
import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;

public abstract class BlockMachineBase<T extends TileEntityMachineBase<?, ?>, E extends Enum<E> & IMachineVariant<T>> extends velranor.mechanimation.blocks.machine.BlockMachineBase<T, E>
{
	public BlockMachineBase()
	{
		func_149647_a(MC4Tabs.MACHINES);
	}
}
