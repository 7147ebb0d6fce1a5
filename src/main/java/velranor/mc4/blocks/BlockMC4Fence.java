/*
 * A BlockFence that takes its material and map colour from the caller and places itself in
 * MC4Tabs.DECORATIONS. All other behaviour is inherited.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockFence;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockMC4Fence extends BlockFence {
	public BlockMC4Fence(Material materialIn, MapColor mapColorIn) {
		super(materialIn, mapColorIn);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
}
