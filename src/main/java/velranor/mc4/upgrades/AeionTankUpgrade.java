/*
 * Counts aeion tanks in an integer attribute that starts at 0. The count can grow only while the
 * holder has the aeion upgrade and is below the maximum from Utils. For a player, adding tanks
 * also adds the tank size in aeion for each tank and unlocks the logbook entry, while removing
 * tanks returns item copies. onActivated fires when the count leaves 0, and onDeactivated when it
 * returns to 0.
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

public class AeionTankUpgrade extends CountedAttributeUpgrade implements IItemUpgrade
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "aeion/aeion_tank");
	public static final NBTAttributeInt ATTRIBUTE = new NBTAttributeInt(ID, 0);

	public AeionTankUpgrade()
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
		int numAeionTanks = caps.getAttribute(attribute);
		// Both gates must pass: the aeion upgrade is present and the count is below the cap.
		// Otherwise nothing changes and false is returned.
		if (Upgrades.aeion.hasUpgrade(caps) && numAeionTanks < Utils.getMaxAeionTanks(caps))
		{
			if (numAeionTanks == 0) onActivated(caps);
			caps.setAttribute(attribute, numAeionTanks + 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player)caps;
				// One tank's worth of aeion goes to the player; a holder that is not a player only
				// gets its count raised.
				int val = Utils.getAeionTankSize(caps);
				mc4Player.aeion().add(val);
				mc4Player.unlockLogBookEntry(getLogbookEntry());
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean tryAddFull(INBTAttributeHolder caps)
	{
		if (Upgrades.aeion.hasUpgrade(caps))
		{
			int maxAeionTanks = Utils.getMaxAeionTanks(caps);
			int numAeionTanks = caps.getAttribute(attribute);
			if (numAeionTanks < maxAeionTanks)
			{
				if (numAeionTanks == 0) onActivated(caps);
				// Jumps straight to the cap and credits every missing tank at once. With a cap of
				// 5, 2 held and a tank size of 50, the count becomes 5 and (5 - 2) * 50 = 150
				// aeion is added.
				caps.setAttribute(attribute, maxAeionTanks);
				if (caps instanceof IMC4Player)
				{
					IMC4Player mc4Player = (IMC4Player)caps;
					int val = (maxAeionTanks - numAeionTanks) * Utils.getAeionTankSize(caps);
					mc4Player.aeion().add(val);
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
		return Upgrades.aeion.hasUpgrade(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Tanks are always active and always enabled, and cannot be disabled, so setEnabled does
		// nothing.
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
			// Deactivation fires only when the last tank is taken; null is returned when there are
			// none.
			if (num == 1) onDeactivated(caps);
			caps.setAttribute(attribute, num - 1);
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
			// Returns one item copy per tank removed, so a count of 3 yields three copies.
			onDeactivated(caps);
			caps.setAttribute(attribute, 0);
			ItemStack[] stack = new ItemStack[num];
			for (int i = 0; i < num; ++i) stack[i] = getItemCopy();
			return stack;
		}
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
		return false;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled) {}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		// A null holder gets the count-free name; otherwise the current count fills the format.
		return caps == null ? Translator.translate("upgrades.mc4.aeion.aeion_tank.nocount") : Translator.format("upgrades.mc4.aeion.aeion_tank", caps.getAttribute(attribute));
	}

	@Override
	public String getUnlocalizedCategory()
	{
		return "mc4.category.aeion";
	}

	@Override
	public IUpgrade.GuiCategory getCategory()
	{
		return IUpgrade.GuiCategory.MISC;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flag)
	{
		super.getTooltip(caps, tooltip, flag);
		tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
		tooltip.add(TextFormatting.GOLD + Upgrades.aeion.getLocalizedName(caps));
	}

	@Override
	public String getLogbookEntry()
	{
		return "inventory.aeion.aeion_tank";
	}
}
