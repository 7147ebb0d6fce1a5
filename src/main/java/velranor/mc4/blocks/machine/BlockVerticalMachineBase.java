/*
 * Vertical counterpart of the machine block base. It hands MC4Tabs.MACHINES to func_149647_a when
 * constructed and otherwise takes every behaviour from the generic mechanimation vertical machine
 * block.
 */
package velranor.mc4.blocks.machine;

import velranor.mc4.init.MC4Tabs;
import velranor.mechanimation.blocks.machine.IMachineVariant;
import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;

public abstract class BlockVerticalMachineBase<T extends TileEntityMachineBase<?, ?>, E extends Enum<E> & IMachineVariant<T>> extends velranor.mechanimation.blocks.machine.BlockVerticalMachineBase<T, E>
{
	public BlockVerticalMachineBase()
	{
		func_149647_a(MC4Tabs.MACHINES);
	}
}
