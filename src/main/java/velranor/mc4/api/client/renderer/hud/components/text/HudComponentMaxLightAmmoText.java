/*
 * Shows the maximum light beam ammo count as HUD text, gated on the same light ammo upgrade as the
 * current-count component, with formatting and placement inherited from HudComponentIntText.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMaxLightAmmoText extends HudComponentIntText
{
	public HudComponentMaxLightAmmoText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentMaxLightAmmoText(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public int getValue(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Ignores partial and the other arguments; the maximum is read from the capability on each
		// call.
		return cap.getMaxLightBeamAmmoCount();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Same check as HudComponentLightAmmoText, so the current and maximum texts appear and
		// disappear together.
		return Upgrades.lightAmmo.hasUpgrade(cap);
	}
}
