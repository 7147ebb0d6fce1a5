/*
 * Upgrade stored as a byte with three states: 0 not held, 1 held but disabled, 2 held and enabled.
 * Adding sets 2, and removal resets to 0 and returns the subclass's items. Enabling switches
 * between 1 and 2 and calls onActivated or onDeactivated only when the state actually changes.
 */
package velranor.mc4.api.upgrades;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;

import net.minecraft.item.ItemStack;

public abstract class DisableableAttributeUpgrade extends AttributeUpgrade<Byte>
{
	public DisableableAttributeUpgrade(INBTAttribute<Byte> attribute)
	{
		super(attribute);
	}

	@Override
	public boolean isApplicable(INBTAttributeHolder caps)
	{
		return true;
	}

	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		if (hasUpgrade(caps)) return false;
		else
		{
			onActivated(caps);
			// onActivated runs before the value is written, so the hook still sees the holder's
			// previous attribute value.
			caps.setAttribute(attribute, (byte) 2);
			return true;
		}
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		return caps.getAttribute(attribute) > 0;
	}

	@Override
	public ItemStack[] tryRemove(INBTAttributeHolder caps)
	{
		if (hasUpgrade(caps))
		{
			this.onDeactivated(caps);
			caps.setAttribute(attribute, (byte) 0);
			return getItems();
		}
		else return null;
	}

	public abstract ItemStack[] getItems();

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		if (hasUpgrade(caps)) return caps.getAttribute(attribute) > 1;
		else return false;
	}

	@Override
	public boolean canBeDisabled()
	{
		return true;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled)
	{
		if (hasUpgrade(caps))
		{
			byte val = caps.getAttribute(attribute);
			if (enabled)
			{
				// Skipping when the value is already 2 keeps onActivated from firing again on
				// repeated enable calls.
				if (val != 2)
				{
					onActivated(caps);
					caps.setAttribute(attribute, (byte) 2);
				}
			}
			else
			{
				if (val != 1)
				{
					onDeactivated(caps);
					caps.setAttribute(attribute, (byte) 1);
				}
			}
		}
	}
}
