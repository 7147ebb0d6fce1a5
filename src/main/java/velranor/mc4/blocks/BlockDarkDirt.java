package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * Dirt of the Dark Aether: dug like vanilla dirt, and the soil of dark grass and dark plants.
 */
public class BlockDarkDirt extends Block
{
	public BlockDarkDirt()
	{
		super(Material.field_151578_c, MapColor.field_151654_J);
		this.func_149711_c(0.5F);
		this.func_149672_a(SoundType.field_185849_b);
		// Any shovel, tier 0 and up, harvests it.
		this.setHarvestLevel("shovel", 0);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}
}
