/*
 * A BlockPressurePlate with caller-chosen material and sensitivity, placed in MC4Tabs.DECORATIONS.
 * Everything else is inherited.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockPressurePlate;
import net.minecraft.block.material.Material;

public class BlockMC4PressurePlate extends BlockPressurePlate {
	public BlockMC4PressurePlate(Material materialIn, BlockPressurePlate.Sensitivity sensitivityIn) {
		super(materialIn, sensitivityIn);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
}
