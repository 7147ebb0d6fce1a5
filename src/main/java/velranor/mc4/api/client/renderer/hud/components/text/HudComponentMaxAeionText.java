/*
 * Shows the player's maximum aeion as HUD text, gated on the aeion upgrade, with formatting, color
 * and placement inherited from HudComponentIntText.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMaxAeionText extends HudComponentIntText
{
	public HudComponentMaxAeionText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentMaxAeionText(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public int getValue(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Ignores partial and the other arguments and reads the maximum straight from the
		// capability on every call.
		return cap.getMaxAeion();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Returns false when the upgrade is missing, which makes render draw nothing.
		return Upgrades.aeion.hasUpgrade(cap);
	}
}
