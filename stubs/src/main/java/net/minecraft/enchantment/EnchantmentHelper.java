// Stand-in for the game's enchantment helpers (net.minecraft.enchantment.EnchantmentHelper): plain, see README.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper
{
	/** Frost walker's numeric id in the game. */
	private static final int FROST_WALKER = 9;

	public static boolean func_189869_j(EntityLivingBase entity)
	{
		return level(FROST_WALKER, entity.func_184582_a(EntityEquipmentSlot.FEET)) > 0;
	}

	/** The highest level of the enchantment (by numeric id) on the entity's equipment. */
	static int maxLevel(int id, EntityLivingBase entity)
	{
		int max = 0;
		// Hands count here too; the game counts only the enchantment's own slots.
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) max = Math.max(max, level(id, entity.func_184582_a(slot)));
		return max;
	}

	/** The level under the stack's "ench" list, as the game stores it. */
	private static int level(int id, ItemStack stack)
	{
		if (stack == null || stack.func_190926_b() || !stack.func_77942_o()) return 0;
		NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound e = list.func_150305_b(i);
			if (e.func_74765_d("id") == id) return e.func_74765_d("lvl");
		}
		return 0;
	}
}
