// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.init;

import net.minecraft.item.Item;

/**
 * The library's items that the mod's blocks drop.
 */
public class MechanimationItems
{
	public static final Item ORE = item("ore");
	public static final Item METAL_BLOCK = item("metal_block");
	public static final Item METAL_ALLOY_BLOCK = item("metal_alloy_block");
	public static final Item CRAFTING_MATERIAL = item("crafting_material");

	private static Item item(String name)
	{
		Item item = new Item();
		item.setRegistryName("mechanimation", name);
		return item;
	}
}
