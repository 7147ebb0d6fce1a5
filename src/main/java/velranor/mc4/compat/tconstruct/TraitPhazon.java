/*
 * Tinkers' Construct tool trait "phazon_infused", with every effect scaled by config values.
 * Holding the tool slowly hurts living holders, unless the active suit's phazon multiplier cancels
 * it. The tool mines phazon blocks faster, adds the block itself to phazon drops when not silk
 * touching, and boosts attack damage and knockback.
 */
package velranor.mc4.compat.tconstruct;

import velranor.api.core.client.Translator;
import velranor.mc4.api.blocks.IBlockPhazon;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;

import slimeknights.tconstruct.library.traits.AbstractTrait;

public class TraitPhazon extends AbstractTrait
{
	public TraitPhazon()
	{
		super("phazon_infused", TextFormatting.AQUA);
	}

	/**
	 * Runs on each inventory update. The config value times 0.1 is the self-damage; for example 2
	 * gives 0.2, and a suit multiplier of 0.5 lowers that to 0.1. A multiplier of 0 or a config
	 * value of 0 leaves damage at 0, so the check below skips the damage call.
	 */
	@Override
	public void onUpdate(ItemStack tool, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		if (entity instanceof EntityLivingBase)
		{
			float damage = ConfigTConstruct.INSTANCE.phazonTraitSelfDamage.val * 0.1F;
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
				if (mc4Player != null)
				{
					ISuit suit = mc4Player.getActiveSuit();
					if (suit != null) damage *= (float) suit.getAttribute(SuitAttributes.PHAZON_DAMAGE_MULTIPLIER);
				}
			}
			if (damage > 0)
			{
				EntityLivingBase living = (EntityLivingBase) entity;
				Utils.damageEntityContinuous(living, MC4DamageSources.PHAZON, damage);
			}
		}
	}

	/**
	 * Multiplies the already-adjusted speed, so other speed changes stack with it. Blocks that use
	 * the phazon interface but report isPhazon false keep their speed.
	 */
	@Override
	public void miningSpeed(ItemStack tool, PlayerEvent.BreakSpeed event)
	{
		Block block = event.getState().func_177230_c();
		if (block instanceof IBlockPhazon)
			if (((IBlockPhazon) block).isPhazon(event.getEntityPlayer().field_70170_p, event.getPos(), event.getState())) event.setNewSpeed(event.getNewSpeed() * ConfigTConstruct.INSTANCE.phazonTraitMineSpeedMultiplier.val);
	}

	/**
	 * For phazon blocks that allow silk harvest, adds the block itself on top of the normal drops
	 * whenever silk touch is not being used.
	 */
	@Override
	public void blockHarvestDrops(ItemStack tool, BlockEvent.HarvestDropsEvent event)
	{
		Block block = event.getState().func_177230_c();
		if (block instanceof IBlockPhazon && block.canSilkHarvest(event.getWorld(), event.getPos(), event.getState(), event.getHarvester()) && ((IBlockPhazon) block).isPhazon(event.getWorld(), event.getPos(), event.getState()) && !event.isSilkTouching()) event.getDrops().add(new ItemStack(block));
	}

	/**
	 * The suit scales only the bonus part. With an attack multiplier of 1.5 and a suit multiplier
	 * of 0.5, the bonus is 0.5×0.5 = 0.25, so 10 damage becomes 12.5. Without a suit the full 1.5×
	 * applies.
	 */
	@Override
	public float damage(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damage, float newDamage, boolean isCritical)
	{
		float additional = ConfigTConstruct.INSTANCE.phazonTraitAttackMultiplier.val - 1;
		if (player instanceof EntityPlayer)
		{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null)
			{
				ISuit suit = mc4Player.getActiveSuit();
				if (suit != null) additional *= (float) suit.getAttribute(SuitAttributes.PHAZON_DAMAGE_MULTIPLIER);
			}
		}
		return newDamage * (1F + additional);
	}

	@Override
	public float knockBack(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damage, float knockback, float newKnockback, boolean isCritical)
	{
		return newKnockback * ConfigTConstruct.INSTANCE.phazonTraitKnockbackMultiplier.val;
	}

	@Override
	public String getLocalizedDesc()
	{
		// The format arguments are, in order: attack multiplier, mine-speed multiplier, knockback
		// multiplier and self-damage. The translation's placeholders must follow this order.
		return Translator.format("modifier.phazon_infused.desc", new Object[] {ConfigTConstruct.INSTANCE.phazonTraitAttackMultiplier.val, ConfigTConstruct.INSTANCE.phazonTraitMineSpeedMultiplier.val, ConfigTConstruct.INSTANCE.phazonTraitKnockbackMultiplier.val, ConfigTConstruct.INSTANCE.phazonTraitSelfDamage.val});
	}
}
