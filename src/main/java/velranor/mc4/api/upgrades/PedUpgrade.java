/*
 * Built-in upgrade that is held, or enabled, when the holder has, or has enabled, any registered
 * suit flagged with HAS_PED. It counts as active only when the player's current suit carries that
 * flag.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PedUpgrade extends BuiltInUpgrade
{
	protected PedUpgrade()
	{
		super("mc4", "ped");
		Upgrades.register(this);
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		for (ISuit suit : Upgrades.getAllSuits())
		{
			// The flag is checked first, so suits without it are skipped without querying the
			// holder.
			if (suit.getAttribute(SuitAttributes.HAS_PED) && suit.hasUpgrade(caps)) return true;
		}
		return false;
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		for (ISuit suit : Upgrades.getAllSuits())
		{
			if (suit.getAttribute(SuitAttributes.HAS_PED) && suit.isEnabled(caps)) return true;
		}
		return false;
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		if (caps instanceof IMC4Player)
		{
			ISuit suit = ((IMC4Player) caps).getSuit();
			// A player with no suit is not active, and non-player holders never are.
			return suit != null && suit.getAttribute(SuitAttributes.HAS_PED);
		}
		else return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		return Translator.translate("upgrades.builtin.ped");
	}
}
