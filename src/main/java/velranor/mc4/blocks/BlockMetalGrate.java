/*
 * Configures a single-state block in its constructor: a material and map colour for Block, the
 * values 5.0 and 10.0 for func_149711_c and func_149752_b, pickaxe level 1, a sound type and the
 * MC4Tabs.BLOCKS tab.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockMetalGrate extends Block
{
	public BlockMetalGrate()
	{
		super(Material.field_151573_f, MapColor.field_151668_h);
		this.func_149711_c(5.0f);
		this.func_149752_b(10.0f);
		setHarvestLevel("pickaxe", 1);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}
}
