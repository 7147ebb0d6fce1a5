/*
 * Keeps a per-holder count of universal ammo expansions in an NBT integer attribute, bounded by a
 * maximum taken from the world configuration. Adding raises the player's universal ammo by the
 * expansion size, and removing clamps that ammo to the new maximum. Activation and deactivation
 * callbacks fire only when the count crosses zero, and removals return item copies, one per
 * expansion taken off.
 */
package velranor.mc4.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.attributes.NBTAttributeInt;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.CountedAttributeUpgrade;
import velranor.mc4.api.upgrades.IItemUpgrade;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.util.Utils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Expansion count upgrade: each expansion raises the universal ammo by one expansion size.
 */
public class UniversalAmmoExpansionUpgrade extends CountedAttributeUpgrade implements IItemUpgrade
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/universal_ammo_expansion");
	/**
	 * Default 0, so a holder without the attribute has no expansions.
	 */
	public static final NBTAttributeInt ATTRIBUTE = new NBTAttributeInt(ID, 0);

	public UniversalAmmoExpansionUpgrade()
	{
		super(ATTRIBUTE);
		// Every construction registers the new instance with Upgrades.
		Upgrades.register(this);
	}

	@Override
	public ResourceLocation getID()
	{
		return ID;
	}

	/**
	 * Set through setItem. Until then getRepresentativeItem returns null.
	 */
	private ItemStack item;

	@Override
	public void setItem(ItemStack item)
	{
		this.item = item;
	}

	@Override
	public ItemStack getRepresentativeItem()
	{
		return item;
	}

	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		int numExpansions = caps.getAttribute(attribute);
		// The universal ammo upgrade allows expansions, and the count must stay below the maximum.
		if (Upgrades.universalAmmo.hasUpgrade(caps) && numExpansions < Utils.getMaxUniversalAmmoExpansions(caps))
		{
			// onActivated runs only on the step from 0 to 1, not on later additions.
			if (numExpansions == 0) onActivated(caps);
			caps.setAttribute(attribute, numExpansions + 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player)caps;
				// One expansion size is added to the current ammo. For example, size 5 and 30 ammo
				// give 35.
				int val = Utils.getUniversalAmmoExpansionSize(caps);
				mc4Player.universalAmmoCount().add(val);
				// The logbook entry is unlocked on each successful add, not only the first.
				mc4Player.unlockLogBookEntry(getLogbookEntry());
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean tryAddFull(INBTAttributeHolder caps)
	{
		if (Upgrades.universalAmmo.hasUpgrade(caps))
		{
			int maxExpansions = Utils.getMaxUniversalAmmoExpansions(caps);
			int numExpansions = caps.getAttribute(attribute);
			if (numExpansions < maxExpansions)
			{
				if (numExpansions == 0) onActivated(caps);
				// Jumps straight to the maximum rather than stepping by one.
				caps.setAttribute(attribute, maxExpansions);
				if (caps instanceof IMC4Player)
				{
					IMC4Player mc4Player = (IMC4Player)caps;
					// The expansions still missing are added all at once; for example, going from
					// 1 to 4 with size 5 adds 15 to the ammo count.
					int val = (maxExpansions - numExpansions) * Utils.getUniversalAmmoExpansionSize(caps);
					mc4Player.universalAmmoCount().add(val);
					mc4Player.unlockLogBookEntry(getLogbookEntry());
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isApplicable(INBTAttributeHolder caps)
	{
		return Upgrades.universalAmmo.hasUpgrade(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Always active whenever it is held; hasUpgrade is what reflects the count.
		return true;
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		return caps.getAttribute(attribute) > 0;
	}

	@Override
	public ItemStack[] tryRemove(INBTAttributeHolder caps)
	{
		int num = caps.getAttribute(attribute);
		if (num > 0)
		{
			// onDeactivated runs only when the last expansion is taken, leaving a count of zero.
			if (num == 1) onDeactivated(caps);
			caps.setAttribute(attribute, num - 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// Ammo above the new, lower maximum is cut down to it; a smaller count is kept.
				if (mc4Player.universalAmmoCount().get() > mc4Player.getMaxUniversalAmmoCount()) mc4Player.universalAmmoCount().set(mc4Player.getMaxUniversalAmmoCount());
			}
			// Exactly one copy of the item comes back, for the one expansion removed.
			return new ItemStack[] {getItemCopy()};
		}
		// Null signals that the holder had no expansion to remove.
		return null;
	}

	@Override
	public ItemStack[] tryRemoveFull(INBTAttributeHolder caps)
	{
		int num = caps.getAttribute(attribute);
		if (num > 0)
		{
			// The count always ends at zero here, so deactivation is signalled unconditionally.
			onDeactivated(caps);
			caps.setAttribute(attribute, 0);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// Ammo above the new, lower maximum is cut down to it; a smaller count is kept.
				if (mc4Player.universalAmmoCount().get() > mc4Player.getMaxUniversalAmmoCount()) mc4Player.universalAmmoCount().set(mc4Player.getMaxUniversalAmmoCount());
			}
			// One item per expansion removed. For example, 3 expansions give an array of 3 copies.
			ItemStack[] stack = new ItemStack[num];
			for (int i = 0; i < num; ++i) stack[i] = getItemCopy();
			return stack;
		}
		// Null when the count was already zero.
		return null;
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		return true;
	}

	@Override
	public boolean canBeDisabled()
	{
		// The upgrade cannot be switched off, so setEnabled ignores its arguments.
		return false;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled) {}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		// Without a holder the name carries no count. Otherwise the count is formatted into the
		// name.
		return caps == null ? Translator.translate("upgrades.mc4.beams.universal_ammo_expansion.nocount") : Translator.format("upgrades.mc4.beams.universal_ammo_expansion", caps.getAttribute(attribute));
	}

	@Override
	public String getUnlocalizedCategory()
	{
		return "mc4.category.beams";
	}

	@Override
	public IUpgrade.GuiCategory getCategory()
	{
		return IUpgrade.GuiCategory.BEAM;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flag)
	{
		// Adds two lines after the inherited tooltip: a yellow requirement header and the
		// universal ammo upgrade's name in gold.
		super.getTooltip(caps, tooltip, flag);
		tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
		tooltip.add(TextFormatting.GOLD + Upgrades.universalAmmo.getLocalizedName(caps));
	}

	@Override
	public String getLogbookEntry()
	{
		return "inventory.beams.universal_ammo_expansion";
	}
}
