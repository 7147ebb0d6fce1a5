package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * Planks cut from dead wood; the base of the dead wood slab and stairs.
 */
public class BlockDeadWoodPlanks extends Block
{
	public BlockDeadWoodPlanks()
	{
		super(Material.field_151575_d, MapColor.field_151650_B);
		this.func_149711_c(2.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(SoundType.field_185848_a);
		this.setHarvestLevel("axe", 0);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}
}
