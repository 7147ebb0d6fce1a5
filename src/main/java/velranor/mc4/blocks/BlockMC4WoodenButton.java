/*
 * A BlockButtonWood that only changes its creative tab to MC4Tabs.DECORATIONS.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockButtonWood;

public class BlockMC4WoodenButton extends BlockButtonWood {
	public BlockMC4WoodenButton() {
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
}
