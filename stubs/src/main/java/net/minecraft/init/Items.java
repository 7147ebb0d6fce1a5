// Stand-in for the game's item holder (net.minecraft.init.Items): plain, see README.
package net.minecraft.init;

import net.minecraft.item.Item;

/** The game's items that the code names, each a plain item under the game's registry name. */
public class Items
{
	public static final Item field_190931_a = create("air", "air");
	public static final Item field_151042_j = create("iron_ingot", "ingotIron");
	public static final Item field_151044_h = create("coal", "coal");
	public static final Item field_151045_i = create("diamond", "diamond");
	public static final Item field_151137_ax = create("redstone", "redstone");
	/**
	 * The game's dye takes its colours from metadata; here it is a plain item.
	 */
	public static final Item field_151100_aR = create("dye", "dyePowder");
	public static final Item field_151166_bC = create("emerald", "emerald");
	public static final Item field_151145_ak = create("flint", "flint");
	public static final Item field_151063_bx = create("spawn_egg", "monsterPlacer");
	public static final Item field_151058_ca = create("lead", "leash");

	private static Item create(String name, String unlocalizedName)
	{
		return new Item().func_77655_b(unlocalizedName).setRegistryName("minecraft", name);
	}
}
