// Stand-in for the game's creative tab (net.minecraft.creativetab.CreativeTabs): plain, see README.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	/**
	 * Only search is predefined here, unlike the game.
	 */
	public static final CreativeTabs field_78027_g = new CreativeTabs("search")
	{
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(Items.field_151145_ak);
		}
	};

	private final String tabLabel;

	/** Adds the tab to the list of tabs, as the game does. */
	public CreativeTabs(String label)
	{
		this.tabLabel = label;
		field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}

	@Override
	public String toString()
	{
		return "CreativeTabs{" + tabLabel + "}";
	}

	public abstract ItemStack func_78016_d();
}
