/*
 * Feeds a curved meter with the universal ammo fraction, and shows it only while the universal
 * ammo upgrade is active for the player.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentUniversalAmmoCurvedMeter extends HudComponentCurvedMeter
{
	public HudComponentUniversalAmmoCurvedMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Current count at this partial tick over the maximum; for example, 30 of 120 gives 0.25.
		return mc4Player.universalAmmoCount().getFloat(partial) / mc4Player.getMaxUniversalAmmoCount();
	}
	
	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.universalAmmo.isActive(mc4Player);
	}
}
