/*
 * Fills a curved meter with the player's aeion as a fraction of its maximum, interpolated by the
 * partial tick, and draws it only while the aeion upgrade is active.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentAeionCurvedMeter extends HudComponentCurvedMeter
{
	public HudComponentAeionCurvedMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// For example, 30 aeion out of a maximum of 120 gives 0.25, so a quarter of the arc is
		// filled.
		return mc4Player.aeion().getFloat(partial) / mc4Player.getMaxAeion();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.aeion.isActive(mc4Player);
	}
}
