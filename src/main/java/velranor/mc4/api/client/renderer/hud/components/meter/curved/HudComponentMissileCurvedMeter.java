/*
 * Fills a curved meter with the missile count as a fraction of the player's maximum, interpolated
 * by the partial tick, and draws it only while the missiles upgrade is active.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMissileCurvedMeter extends HudComponentCurvedMeter
{
	public HudComponentMissileCurvedMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// For example, 5 missiles out of a maximum of 20 gives 0.25.
		return mc4Player.missileCount().getFloat(partial) / mc4Player.getMaxMissileCount();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.missiles.isActive(mc4Player);
	}
}
