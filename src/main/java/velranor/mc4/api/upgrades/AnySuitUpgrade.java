/*
 * Built-in upgrade that counts as held when the holder has any registered suit, and as enabled
 * only for a player with an active suit.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AnySuitUpgrade extends BuiltInUpgrade
{
	protected AnySuitUpgrade()
	{
		super("mc4", "any_suit");
		Upgrades.register(this);
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		// Returns true at the first suit the holder has. An empty suit list gives false.
		for (ISuit suit : Upgrades.getAllSuits())
		{
			if (suit.hasUpgrade(caps)) return true;
		}
		return false;
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		// Non-player holders are never enabled, even when hasUpgrade is true.
		if (caps instanceof IMC4Player)
		{
			IMC4Player mc4Player = (IMC4Player) caps;
			return mc4Player.getActiveSuit() != null;
		}
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		return Translator.translate("upgrades.builtin.anysuit");
	}
}
