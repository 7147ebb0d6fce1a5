// Stand-in for Tinkers' trait base (slimeknights.tconstruct.library.traits.AbstractTrait): plain hooks that change nothing, see README.
package slimeknights.tconstruct.library.traits;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;

public abstract class AbstractTrait
{
	public final String identifier;

	/**
	 * The color is ignored here, while Tinkers' trait keeps it.
	 */
	public AbstractTrait(String identifier, TextFormatting color)
	{
		this.identifier = identifier;
	}

	public void onUpdate(ItemStack tool, World world, Entity entity, int itemSlot, boolean isSelected)
	{
	}

	public void miningSpeed(ItemStack tool, PlayerEvent.BreakSpeed event)
	{
	}

	public void blockHarvestDrops(ItemStack tool, BlockEvent.HarvestDropsEvent event)
	{
	}

	public float damage(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damage, float newDamage, boolean isCritical)
	{
		return newDamage;
	}

	public float knockBack(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damage, float knockback, float newKnockback, boolean isCritical)
	{
		return newKnockback;
	}

	public String getLocalizedDesc()
	{
		return I18n.func_74838_a("modifier." + this.identifier + ".desc");
	}
}
