/*
 * Shows the player's dark beam ammo count as integer text, and only when the dark ammo upgrade is
 * owned. HudComponentIntText handles layout and drawing; this class provides only the value and
 * the visibility check.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentDarkAmmoText extends HudComponentIntText
{
	/**
	 * Lets a caller supply the alignment defaults used when the element leaves them unset.
	 */
	public HudComponentDarkAmmoText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentDarkAmmoText(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Read with the partial tick, so the value can differ between frames that fall within one
		// game tick.
		return mc4Player.darkBeamAmmoCount().get(partial);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Tied to the dark ammo upgrade: a player without it sees no counter, even with ammo.
		return Upgrades.darkAmmo.hasUpgrade(mc4Player);
	}
}
