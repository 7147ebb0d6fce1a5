// Stand-in for the game's protection enchantment (net.minecraft.enchantment.EnchantmentProtection): plain, see README.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;

public class EnchantmentProtection extends Enchantment
{
	/** Blast protection's numeric id in the game. */
	private static final int BLAST_PROTECTION = 3;

	/** Lowers explosion knockback by 15 % a level of blast protection. */
	public static double func_92092_a(EntityLivingBase entity, double damage)
	{
		int level = EnchantmentHelper.maxLevel(BLAST_PROTECTION, entity);
		if (level > 0) damage -= Math.floor(damage * (level * 0.15F));
		return damage;
	}
}
