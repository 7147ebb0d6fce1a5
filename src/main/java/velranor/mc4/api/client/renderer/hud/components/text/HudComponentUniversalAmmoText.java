/*
 * Shows the current universal ammo count as HUD text while the player has the universal ammo
 * upgrade, with formatting, color and placement inherited from HudComponentIntText.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentUniversalAmmoText extends HudComponentIntText
{
	public HudComponentUniversalAmmoText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentUniversalAmmoText(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public int getValue(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Uses get(partial), so the shown number can follow the frame's partial tick value, unlike
		// the maximum-count component.
		return cap.universalAmmoCount().get(partial);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Returns false when the upgrade is missing, and render then draws nothing.
		return Upgrades.universalAmmo.hasUpgrade(cap);
	}
}
