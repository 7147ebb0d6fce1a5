/*
 * Implements the countable energy-tank suit upgrade. An integer attribute on the holder records
 * how many tanks are installed, and the add and remove methods move that count between 0 and
 * Utils.getMaxEnergyTanks. Tanks can be added only while Upgrades.anySuit is present. When the
 * holder is an IMC4Player, each added tank raises stored energy by Utils.getEnergyTankSize and
 * unlocks the log book entry. onActivated runs when the count leaves 0 and onDeactivated when it
 * returns to 0, so the two hooks bracket the time at least one tank is installed.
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

public class EnergyTankUpgrade extends CountedAttributeUpgrade implements IItemUpgrade
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "suits/energy_tank");
	/**
	 * Installed tank count, stored under the upgrade ID with a default of 0, which hasUpgrade
	 * reads as not installed.
	 */
	public static final NBTAttributeInt ATTRIBUTE = new NBTAttributeInt(ID, 0);
	
	/**
	 * Item returned by getRepresentativeItem and used for removal copies; it stays null until
	 * setItem is called.
	 */
	private ItemStack item;

	public EnergyTankUpgrade()
	{
		super(ATTRIBUTE);
		// Every construction calls Upgrades.register with the new instance.
		Upgrades.register(this);
	}

	@Override
	public ResourceLocation getID()
	{
		return ID;
	}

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
		int numEnergyTanks = caps.getAttribute(attribute);
		if (Upgrades.anySuit.hasUpgrade(caps) && numEnergyTanks < Utils.getMaxEnergyTanks(caps))
		{
			// The activation hook fires only on the step from 0 to 1, and it runs before the new
			// count is written.
			if (numEnergyTanks == 0) onActivated(caps);
			caps.setAttribute(attribute, numEnergyTanks + 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// Only player holders get the energy bonus; other holders just have their count
				// raised.
				int value = Utils.getEnergyTankSize(mc4Player);
				mc4Player.energyLevel().add(value);
				mc4Player.unlockLogBookEntry(getLogbookEntry());
			}
			return true;
		}
		else return false;
	}

	@Override
	public boolean tryAddFull(INBTAttributeHolder caps)
	{
		if (Upgrades.anySuit.hasUpgrade(caps))
		{
			int cur = caps.getAttribute(attribute);
			int maxEnergyTanks = Utils.getMaxEnergyTanks(caps);
			int numEnergyTanks = caps.getAttribute(attribute);
			// Returns false when the count is already at or above the maximum, leaving count and
			// energy unchanged.
			if (numEnergyTanks < maxEnergyTanks)
			{
				if (numEnergyTanks == 0) onActivated(caps);
				caps.setAttribute(attribute, maxEnergyTanks);
				if (caps instanceof IMC4Player)
				{
					IMC4Player mc4Player = (IMC4Player) caps;
					// Fills straight to the maximum. For example, with 2 of 6 tanks and a tank
					// size of 100, the count becomes 6 and energy gains (6 - 2) * 100 = 400.
					int value = Utils.getEnergyTankSize(mc4Player) * (maxEnergyTanks - cur);
					mc4Player.energyLevel().add(value);
					mc4Player.unlockLogBookEntry(getLogbookEntry());
				}
				return true;
			}
			else return false;
		}
		else return false;
	}
	
	@Override
	public boolean isApplicable(INBTAttributeHolder caps)
	{
		return Upgrades.anySuit.hasUpgrade(caps);
	}
	
	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Always active and always enabled: canBeDisabled returns false and setEnabled ignores its
		// arguments.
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
			// onDeactivated fires only when the last remaining tank is taken out.
			if (num == 1) onDeactivated(caps);
			caps.setAttribute(attribute, num - 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// The cap is read after the count has been lowered. Energy above getMaxEnergyLevel
				// is cut down to it, and lower energy is left as is.
				if (mc4Player.energyLevel().get() > mc4Player.getMaxEnergyLevel()) mc4Player.energyLevel().set(mc4Player.getMaxEnergyLevel());
			}
			// Gives back a one-element array holding a fresh item copy; a count of 0 returns null
			// instead.
			return new ItemStack[] {getItemCopy()};
		}
		else return null;
	}

	@Override
	public ItemStack[] tryRemoveFull(INBTAttributeHolder caps)
	{
		int num = caps.getAttribute(attribute);
		if (num > 0)
		{
			onDeactivated(caps);
			caps.setAttribute(attribute, 0);
			// Unlike tryRemove, this sets energy to 99 outright instead of clamping it.
			if (caps instanceof IMC4Player) ((IMC4Player) caps).energyLevel().set(99);
			ItemStack[] stack = new ItemStack[num];
			// Builds one item copy per removed tank, so 3 installed tanks yield an array of 3
			// stacks.
			for (int i = 0; i < num; ++i) stack[i] = getItemCopy();
			return stack;
		}
		else return null;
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

	@SideOnly(Side.CLIENT)
	@Override
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		// A null holder gets the name without a count; otherwise the current tank count is
		// formatted into the name.
		return caps == null ? Translator.translate("upgrades.mc4.suits.energy_tank.nocount") : Translator.format("upgrades.mc4.suits.energy_tank", caps.getAttribute(attribute));
	}
	
	@Override
	public String getUnlocalizedCategory()
	{
		return "mc4.category.suits";
	}
	
	@Override
	public IUpgrade.GuiCategory getCategory()
	{
		return IUpgrade.GuiCategory.SUIT;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flag)
	{
		super.getTooltip(caps, tooltip, flag);
        // Appends a requirement note naming the suit upgrade that tryAdd, tryAddFull and
        // isApplicable check.
        tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
		tooltip.add(TextFormatting.GOLD + Upgrades.anySuit.getLocalizedName(caps));
	}

	@Override
	public String getLogbookEntry()
	{
		return "inventory.suits.energy_tank";
	}
}
