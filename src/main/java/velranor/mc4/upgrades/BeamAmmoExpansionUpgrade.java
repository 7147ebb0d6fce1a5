/*
 * Counts beam ammo expansions in an integer attribute starting at 0. The count can grow only while
 * the holder has the dark or the light ammo upgrade and stays under the maximum from Utils. For a
 * player, each added expansion raises both the dark and light beam ammo counts by the expansion
 * size, and each removal trims either count that now exceeds its maximum. onActivated and
 * onDeactivated fire as the count leaves and returns to 0, and removals return one item copy per
 * expansion.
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

public class BeamAmmoExpansionUpgrade extends CountedAttributeUpgrade implements IItemUpgrade
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/beam_ammo_expansion");
	public static final NBTAttributeInt ATTRIBUTE = new NBTAttributeInt(ID, 0);

	public BeamAmmoExpansionUpgrade()
	{
		super(ATTRIBUTE);
		Upgrades.register(this);
	}

	@Override
	public ResourceLocation getID()
	{
		return ID;
	}

	/**
	 * Set through setItem and returned by getRepresentativeItem; null until setItem is called.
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
		int numBeamAmmoExpansions = caps.getAttribute(attribute);
		// Either ammo upgrade is enough; tryAddFull and isApplicable use the same either-or test.
		if ((Upgrades.darkAmmo.hasUpgrade(caps) || Upgrades.lightAmmo.hasUpgrade(caps)) && numBeamAmmoExpansions < Utils.getMaxBeamAmmoExpansions(caps))
		{
			if (numBeamAmmoExpansions == 0) onActivated(caps);
			caps.setAttribute(attribute, numBeamAmmoExpansions + 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player)caps;
				// The same amount goes into both ammo pools, whichever of the two upgrades the
				// player has.
				int val = Utils.getBeamAmmoExpansionSize(caps);
				mc4Player.darkBeamAmmoCount().add(val);
				mc4Player.lightBeamAmmoCount().add(val);
				mc4Player.unlockLogBookEntry(getLogbookEntry());
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean tryAddFull(INBTAttributeHolder caps)
	{
		if (Upgrades.darkAmmo.hasUpgrade(caps) || Upgrades.lightAmmo.hasUpgrade(caps))
		{
			int maxBeamAmmoExpansions = Utils.getMaxBeamAmmoExpansions(caps);
			int numBeamAmmoExpansions = caps.getAttribute(attribute);
			if (numBeamAmmoExpansions < maxBeamAmmoExpansions)
			{
				if (numBeamAmmoExpansions == 0) onActivated(caps);
				caps.setAttribute(attribute, maxBeamAmmoExpansions);
				if (caps instanceof IMC4Player)
				{
					IMC4Player mc4Player = (IMC4Player)caps;
					// Credits every missing expansion at once: a cap of 4, 1 held and a size of 10
					// gives (4 - 1) * 10 = 30 added to each pool.
					int val = (maxBeamAmmoExpansions - numBeamAmmoExpansions) * Utils.getBeamAmmoExpansionSize(caps);
					mc4Player.darkBeamAmmoCount().add(val);
					mc4Player.lightBeamAmmoCount().add(val);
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
		return Upgrades.darkAmmo.hasUpgrade(caps) || Upgrades.lightAmmo.hasUpgrade(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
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
			// onDeactivated fires only when the last expansion goes; null is returned when there
			// are none.
			if (num == 1) onDeactivated(caps);
			caps.setAttribute(attribute, num - 1);
			if (caps instanceof IMC4Player)
			{
				// Runs after the count is lowered. If the dark maximum now reads 40 while 55 are
				// held, the dark count is set to 40.
				IMC4Player mc4Player = (IMC4Player) caps;
				// Ammo above the new, lower maximum is cut down to it; a smaller count is kept.
				if (mc4Player.darkBeamAmmoCount().get() > mc4Player.getMaxDarkBeamAmmoCount()) mc4Player.darkBeamAmmoCount().set(mc4Player.getMaxDarkBeamAmmoCount());
				if (mc4Player.lightBeamAmmoCount().get() > mc4Player.getMaxLightBeamAmmoCount()) mc4Player.lightBeamAmmoCount().set(mc4Player.getMaxLightBeamAmmoCount());
			}
			return new ItemStack[] {getItemCopy()};
		}
		return null;
	}

	@Override
	public ItemStack[] tryRemoveFull(INBTAttributeHolder caps)
	{
		int num = caps.getAttribute(attribute);
		if (num > 0)
		{
			// Deactivates and zeroes the count in one step, then trims both pools and returns num
			// item copies.
			onDeactivated(caps);
			caps.setAttribute(attribute, 0);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// Ammo above the new, lower maximum is cut down to it; a smaller count is kept.
				if (mc4Player.darkBeamAmmoCount().get() > mc4Player.getMaxDarkBeamAmmoCount()) mc4Player.darkBeamAmmoCount().set(mc4Player.getMaxDarkBeamAmmoCount());
				if (mc4Player.lightBeamAmmoCount().get() > mc4Player.getMaxLightBeamAmmoCount()) mc4Player.lightBeamAmmoCount().set(mc4Player.getMaxLightBeamAmmoCount());
			}
			ItemStack[] stack = new ItemStack[num];
			for (int i = 0; i < num; ++i) stack[i] = getItemCopy();
			return stack;
		}
		return null;
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		// Always enabled and never disableable, so setEnabled ignores its arguments.
		return true;
	}

	@Override
	public boolean canBeDisabled()
	{
		return false;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled) {}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		// A null holder selects the count-free translation key.
		return caps == null ? Translator.translate("upgrades.mc4.beams.beam_ammo_expansion.nocount") : Translator.format("upgrades.mc4.beams.beam_ammo_expansion", caps.getAttribute(attribute));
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
		super.getTooltip(caps, tooltip, flag);
		tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
		// The requirement line joins both ammo upgrade names, each in gold, through the lore.or.2
		// format.
		tooltip.add(TextFormatting.WHITE + Translator.format("lore.or.2", TextFormatting.GOLD + Upgrades.darkAmmo.getLocalizedName(caps), TextFormatting.GOLD + Upgrades.lightAmmo.getLocalizedName(caps)));
	}

	@Override
	public String getLogbookEntry()
	{
		return "inventory.beams.beam_ammo_expansion";
	}
}
