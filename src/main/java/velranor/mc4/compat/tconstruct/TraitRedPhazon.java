/*
 * Defines a Tinkers' Construct tool trait that reads its multipliers and self-damage from
 * ConfigTConstruct.INSTANCE on each call. Each update it hurts a living holder with phazon damage.
 * It speeds up mining and adds an extra self-drop, but only on blocks that report themselves as
 * phazon. It also multiplies melee damage and knockback, and builds its description text from the
 * same four config values.
 */
package velranor.mc4.compat.tconstruct;

import velranor.api.core.client.Translator;
import velranor.mc4.api.blocks.IBlockPhazon;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;

import slimeknights.tconstruct.library.traits.AbstractTrait;

public class TraitRedPhazon extends AbstractTrait
{

	public TraitRedPhazon()
	{
		// The same identifier forms the translation key used in getLocalizedDesc.
		super("red_phazon_infused", TextFormatting.RED);
	}

	@Override
	public void onUpdate(ItemStack tool, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		// Only living entities can be hurt, so a tool held by any other entity costs nothing.
		if (entity instanceof EntityLivingBase)
		{
			// The config value is scaled by 0.1 per call, so a setting of 5 deals 0.5 damage each
			// time; a zero or negative setting turns the self-damage off.
			float damage = ConfigTConstruct.INSTANCE.redPhazonTraitSelfDamage.val * 0.1f;
			if (damage > 0f)
			{
				EntityLivingBase living = (EntityLivingBase) entity;
				Utils.damageEntityContinuous(living, MC4DamageSources.PHAZON, damage);
			}
		}
	}

	@Override
	public void miningSpeed(ItemStack tool, PlayerEvent.BreakSpeed event)
	{
		Block block = event.getState().func_177230_c();
		// The boost needs both the marker interface and a true isPhazon for this exact state and
		// position, so a block that is only sometimes phazon is boosted only in that state.
		if (block instanceof IBlockPhazon && ((IBlockPhazon) block).isPhazon(event.getEntityPlayer().field_70170_p, event.getPos(), event.getState()))
		{
			// Multiplies the speed as already changed by earlier handlers, not the base speed.
			event.setNewSpeed(event.getNewSpeed() * ConfigTConstruct.INSTANCE.redPhazonTraitMineSpeedMultiplier.val);
		}
	}

	@Override
	public void blockHarvestDrops(ItemStack tool, BlockEvent.HarvestDropsEvent event)
	{
		Block block = event.getState().func_177230_c();
		// canSilkHarvest is checked first, so the extra drop is given only for blocks that are
		// able to drop themselves.
		if (block instanceof IBlockPhazon && block.canSilkHarvest(event.getWorld(), event.getPos(), event.getState(), event.getHarvester()))
		{
			// A silk-touch harvest gets no copy; otherwise one block item is appended next to the
			// normal drops rather than replacing them.
			if (((IBlockPhazon) block).isPhazon(event.getWorld(), event.getPos(), event.getState()) && !event.isSilkTouching())
			{
				event.getDrops().add(new ItemStack(block));
			}
		}
	}

	@Override
	public float damage(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damage, float newDamage, boolean isCritical)
	{
		// Scales newDamage, the value after earlier modifiers, not the base damage; with a
		// multiplier of 1.5, 8 becomes 12.
		return newDamage * ConfigTConstruct.INSTANCE.redPhazonTraitAttackMultiplier.val;
	}

	@Override
	public float knockBack(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damage, float knockback, float newKnockback, boolean isCritical)
	{
		return newKnockback * ConfigTConstruct.INSTANCE.redPhazonTraitKnockbackMultiplier.val;
	}

	@Override
	public String getLocalizedDesc()
	{
		// Arguments go in the order attack, mining speed, knockback, self-damage, and the
		// translation's placeholders must follow that order; the self-damage shown is the raw
		// setting, not the value after the 0.1 scale.
		return Translator.format("modifier.red_phazon_infused.desc", ConfigTConstruct.INSTANCE.redPhazonTraitAttackMultiplier.val, ConfigTConstruct.INSTANCE.redPhazonTraitMineSpeedMultiplier.val, ConfigTConstruct.INSTANCE.redPhazonTraitKnockbackMultiplier.val, ConfigTConstruct.INSTANCE.redPhazonTraitSelfDamage.val);
	}
}
