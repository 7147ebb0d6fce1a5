/*
 * Shows the maximum dark beam ammo count as HUD text, gated on the dark ammo upgrade, with
 * formatting, color and placement inherited from HudComponentIntText.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMaxDarkAmmoText extends HudComponentIntText
{
	public HudComponentMaxDarkAmmoText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentMaxDarkAmmoText(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public int getValue(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Ignores partial, so the number does not follow the frame's partial tick value, unlike
		// the current-count components.
		return cap.getMaxDarkBeamAmmoCount();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Returns false when the upgrade is missing, which makes render draw nothing.
		return Upgrades.darkAmmo.hasUpgrade(cap);
	}
}
