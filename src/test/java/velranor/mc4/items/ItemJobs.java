package velranor.mc4.items;

import java.util.ArrayList;
import java.util.List;

import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Runs inside the example host's launch class loader (see ItemHostTest). */
public class ItemJobs
{
	/** The energy cells the creative search tab lists: their stored energy and capacity. */
	public static List<String> energyCells()
	{
		NonNullList<ItemStack> items = NonNullList.func_191196_a();
		MC4Items.ENERGY_CELL.func_150895_a(CreativeTabs.field_78027_g, items);
		List<String> cells = new ArrayList<>();
		// A stack without a tag counts as holding 0 energy, which is how the empty cell reads 0.
		for (ItemStack stack : items) cells.add((stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Energy") : 0) + "/" + MC4Items.ENERGY_CELL.getMaxEnergyStored(stack));
		return cells;
	}

	/** The blueprints the creative search tab lists, by the upgrade each holds; and all upgrades but the built-in ones. */
	public static List<List<String>> blueprints()
	{
		NonNullList<ItemStack> items = NonNullList.func_191196_a();
		MC4Items.UPGRADE_BLUEPRINT.func_150895_a(CreativeTabs.field_78027_g, items);
		List<String> held = new ArrayList<>(), all = new ArrayList<>();
		// String.valueOf shows a null ID as "null" rather than throwing.
		for (ItemStack stack : items) held.add(String.valueOf(ItemUpgradeBlueprint.getUpgrade(stack).getID()));
		// Built-in upgrades are left out here, so this list can be compared with the blueprints.
		for (IUpgrade upgrade : Upgrades.getAllUpgrades()) if (!upgrade.isBuiltIn()) all.add(upgrade.getID().toString());
		List<List<String>> result = new ArrayList<>();
		result.add(held);
		result.add(all);
		return result;
	}
}
