// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemBlock;

/**
 * The library's ores that the mod's world generation places, as block states; each block has its
 * item block, which it drops.
 */
public class MechanimationBlocks
{
	public static final IBlockState NICKEL_ORE = ore("nickel_ore");
	public static final IBlockState COPPER_ORE = ore("copper_ore");
	public static final IBlockState ALUMINUM_ORE = ore("aluminum_ore");
	public static final IBlockState TIN_ORE = ore("tin_ore");
	public static final IBlockState SILVER_ORE = ore("silver_ore");
	public static final IBlockState TUNGSTEN_ORE = ore("tungsten_ore");
	public static final IBlockState TITANIUM_ORE = ore("titanium_ore");
	public static final IBlockState SULFUR_ORE = ore("sulfur_ore");

	private static IBlockState ore(String name)
	{
		Block block = new Block(Material.field_151576_e);
		block.setRegistryName("mechanimation", name);
		new ItemBlock(block).setRegistryName(block.getRegistryName());
		return block.func_176223_P();
	}
}
