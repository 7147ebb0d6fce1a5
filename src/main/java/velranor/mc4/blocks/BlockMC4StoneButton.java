/*
 * A BlockButtonStone that only changes its creative tab to MC4Tabs.DECORATIONS.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockButtonStone;

public class BlockMC4StoneButton extends BlockButtonStone {
	public BlockMC4StoneButton() {
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
}
