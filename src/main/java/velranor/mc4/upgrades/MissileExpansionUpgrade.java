/*
 * Implements the countable missile-expansion upgrade. An integer attribute on the holder counts
 * installed expansions, bounded by Utils.getMaxMissileExpansions. Expansions can be added only
 * while Upgrades.missiles is present. For an IMC4Player holder, each added expansion raises the
 * missile count by Utils.getMissileExpansionSize and unlocks the log book entry, and removal
 * clamps or zeroes that count. onActivated and onDeactivated fire only when the expansion count
 * crosses between 0 and 1.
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

public class MissileExpansionUpgrade extends CountedAttributeUpgrade implements IItemUpgrade
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "missiles/missile_expansion");
	/**
	 * Installed expansion count, keyed by the upgrade ID and defaulting to 0; hasUpgrade treats 0
	 * as absent.
	 */
	public static final NBTAttributeInt ATTRIBUTE = new NBTAttributeInt(ID, 0);
	
	/**
	 * Set through setItem. It backs getRepresentativeItem and the copies handed back on removal.
	 */
	private ItemStack item;

	public MissileExpansionUpgrade()
	{
		super(ATTRIBUTE);
		// Each new instance registers itself with Upgrades as it is built.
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
		int numMissileExpansions = caps.getAttribute(attribute);
		// Both conditions must hold: the base missile upgrade is installed, and the count is below
		// the holder's maximum.
		if (Upgrades.missiles.hasUpgrade(caps) && numMissileExpansions < Utils.getMaxMissileExpansions(caps))
		{
			// Fires the activation hook only for the first expansion, before the count is raised.
			if (numMissileExpansions == 0) onActivated(caps);
			caps.setAttribute(attribute, numMissileExpansions + 1);
			// Non-player holders only have the attribute changed; the missile count and log book
			// belong to IMC4Player.
			if (caps instanceof IMC4Player)
			{
				((IMC4Player) caps).missileCount().add(Utils.getMissileExpansionSize(caps));
				((IMC4Player) caps).unlockLogBookEntry(getLogbookEntry());
			}
			return true;
		}
		else return false;
	}
	
	@Override
	public boolean tryAddFull(INBTAttributeHolder caps)
	{
		if (Upgrades.missiles.hasUpgrade(caps))
		{
			int maxMissileExpansions = Utils.getMaxMissileExpansions(caps);
			int numMissileExpansions = caps.getAttribute(attribute);
			// A count already at the maximum returns false with nothing changed.
			if (numMissileExpansions < maxMissileExpansions)
			{
				if (numMissileExpansions == 0) onActivated(caps);
				// Jumps directly to the maximum. For example, with 1 of 5 expansions and a size of
				// 5, missiles rise by (5 - 1) * 5 = 20.
				caps.setAttribute(attribute, maxMissileExpansions);
				if (caps instanceof IMC4Player)
				{
					((IMC4Player) caps).missileCount().add((maxMissileExpansions - numMissileExpansions) * Utils.getMissileExpansionSize(caps));
					((IMC4Player) caps).unlockLogBookEntry(getLogbookEntry());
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
		return Upgrades.missiles.hasUpgrade(caps);
	}
	
	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Always active and always enabled; setEnabled does nothing because canBeDisabled is
		// false.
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
			// The deactivation hook fires only when this removal brings the count to 0.
			if (num == 1) onDeactivated(caps);
			caps.setAttribute(attribute, num - 1);
			if (caps instanceof IMC4Player)
			{
				IMC4Player mc4Player = (IMC4Player) caps;
				// After the count drops, missiles above getMaxMissileCount are trimmed to that
				// cap; a lower count is kept.
				if (mc4Player.missileCount().get() > mc4Player.getMaxMissileCount()) mc4Player.missileCount().set(mc4Player.getMaxMissileCount());
			}
			// Returns one item copy for the single removed expansion, or null when none was
			// installed.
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
			// Full removal empties the missile count to 0 rather than clamping it.
			if (caps instanceof IMC4Player) ((IMC4Player) caps).missileCount().set(0);
			ItemStack[] stack = new ItemStack[num];
			// One item copy per removed expansion: a count of 4 produces four stacks.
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
		// Without a holder, the name omits the count; with one, the installed count is formatted
		// in.
		return caps == null ? Translator.translate("upgrades.mc4.missiles.missile_expansion.nocount") : Translator.format("upgrades.mc4.missiles.missile_expansion", caps.getAttribute(attribute));
	}
	
	@Override
	public String getUnlocalizedCategory()
	{
		return "mc4.category.missiles";
	}
	
	@Override
	public IUpgrade.GuiCategory getCategory()
	{
		return IUpgrade.GuiCategory.MISSILES;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flag)
	{
		super.getTooltip(caps, tooltip, flag);
        // Tooltip lines state that the base missile upgrade, checked by tryAdd and isApplicable,
        // is required.
        tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.requires"));
		tooltip.add(TextFormatting.GOLD + Upgrades.missiles.getLocalizedName(caps));
	}

	@Override
	public String getLogbookEntry()
	{
		return "inventory.missiles.missile_expansion";
	}
}
