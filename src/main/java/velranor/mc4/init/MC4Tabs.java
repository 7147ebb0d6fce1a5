package velranor.mc4.init;

import java.util.function.Supplier;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The mod's creative tabs. Each icon is read only when the tab is drawn, so the tabs can be made
 * before the items are.
 */
public class MC4Tabs
{
	/**
	 * Each supplier reads its item field only when called. The field must be set before the tab is
	 * first drawn, or the icon is built from null.
	 */
	public static final CreativeTabs
	BLOCKS = new MC4Tab("mc4.blocks", () -> MC4Items.SANDSTONE),
	DECORATIONS = new MC4Tab("mc4.decorations", () -> MC4Items.PHAZON_MUSHROOM_BLOCK),
	MATERIALS = new MC4Tab("mc4.materials", () -> MC4Items.CRAFTING_MATERIAL),
	COMBAT = new MC4Tab("mc4.combat", () -> MC4Items.CM_AMAR),
	UPGRADES = new MC4Tab("mc4.upgrades", () -> MC4Items.UPGRADE),
	KEYS = new MC4Tab("mc4.keys", () -> MC4Items.CHOZO_ARTIFACT),
	MACHINES = new MC4Tab("mc4.machines", () -> MC4Items.PRESS),
	DOORS = new MC4Tab("mc4.doors", () -> MC4Items.DOOR_2X2),
	UTILITY = new MC4Tab("mc4.utility", () -> MC4Items.ZONE_BUILDER);

	private static class MC4Tab extends CreativeTabs
	{
		private final Supplier<? extends Item> icon;

		MC4Tab(String label, Supplier<? extends Item> icon)
		{
			super(label);
			this.icon = icon;
		}

		@Override
		public ItemStack func_78016_d()
		{
			// A new stack is built each time the icon is asked for.
			return new ItemStack(icon.get());
		}
	}
}
