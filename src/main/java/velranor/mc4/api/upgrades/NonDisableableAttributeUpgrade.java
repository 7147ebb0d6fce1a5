/*
 * Upgrade stored as a boolean that is held and enabled at the same time. Adding sets it true after
 * onActivated, and removal sets it false after onDeactivated and returns the subclass's items.
 * Requests to disable it are ignored.
 */
package velranor.mc4.api.upgrades;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;

import net.minecraft.item.ItemStack;

public abstract class NonDisableableAttributeUpgrade extends AttributeUpgrade<Boolean>
{
	public NonDisableableAttributeUpgrade(INBTAttribute<Boolean> attribute)
	{
		super(attribute);
	}

	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		// Adding when the upgrade is already held returns false and skips onActivated, so the hook
		// fires once per acquisition.
		if (hasUpgrade(caps)) return false;
		else
		{
			onActivated(caps);
			caps.setAttribute(attribute, true);
			return true;
		}
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		return caps.getAttribute(attribute);
	}

	@Override
	public ItemStack[] tryRemove(INBTAttributeHolder caps)
	{
		if (hasUpgrade(caps))
		{
			this.onDeactivated(caps);
			caps.setAttribute(attribute, false);
			return getItems();
		}
		else return null;
	}

	public abstract ItemStack[] getItems();

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		// Enabled whenever held, since it cannot be switched off.
		return hasUpgrade(caps);
	}

	@Override
	public boolean canBeDisabled()
	{
		return false;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled) {}
}
