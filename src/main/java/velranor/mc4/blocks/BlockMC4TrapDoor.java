/*
 * A BlockTrapDoor with caller-chosen material, placed in MC4Tabs.DECORATIONS, with everything else
 * inherited.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.material.Material;

public class BlockMC4TrapDoor extends BlockTrapDoor {
	public BlockMC4TrapDoor(Material materialIn) {
		super(materialIn);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
}
