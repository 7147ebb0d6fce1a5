/*
 * Feeds the beam ammo meter with the player's light beam ammo count, read with the partial value,
 * and shows it only while the light ammo upgrade is enabled. The one-argument constructor keeps
 * the base direction of UP.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

/**
 * This class adds only the ammo source and the visibility check; the value and segment math come
 * from HudComponentBeamAmmoMeter.
 */
public class HudComponentLightAmmoMeter extends HudComponentBeamAmmoMeter
{
	public HudComponentLightAmmoMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	public HudComponentLightAmmoMeter(AbstractElement el, EnumDirection dir) throws Exception
	{
		super(el, dir);
	}

	@Override
	public float getBeamAmmoCount(IMC4Player mc4Player, float partial)
	{
		return mc4Player.lightBeamAmmoCount().getFloat(partial);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.lightAmmo.isEnabled(mc4Player);
	}
}
