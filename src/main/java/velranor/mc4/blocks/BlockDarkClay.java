/*
 * A clay block with hardness 0.6 and sound SoundType.field_185849_b, listed in the MC4 blocks tab.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockClay;
import net.minecraft.block.SoundType;

public class BlockDarkClay extends BlockClay
{
	public BlockDarkClay()
	{
		this.func_149711_c(0.6F);
		this.func_149672_a(SoundType.field_185849_b);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}
}
