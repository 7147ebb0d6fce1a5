/*
 * Beam ammo meter fed by the player's dark beam ammo count and drawn only while the dark ammo
 * upgrade is enabled. Its value and segment counts come from the beam ammo base class.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.components.meter.EnumDirection;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentDarkAmmoCurvedMeter extends HudComponentBeamAmmoCurvedMeter
{
	public HudComponentDarkAmmoCurvedMeter(AbstractElement el) throws Exception
	{
		// The one-argument form keeps the base class's UP direction.
		super(el);
	}

	public HudComponentDarkAmmoCurvedMeter(AbstractElement el, EnumDirection dir) throws Exception
	{
		super(el, dir);
	}

	@Override
	public float getBeamAmmoCount(IMC4Player player, float partial)
	{
		return player.darkBeamAmmoCount().getFloat(partial);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.darkAmmo.isEnabled(mc4Player);
	}
}
