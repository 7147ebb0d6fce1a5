/*
 * Shows the player's current aeion as a fraction of the maximum aeion, read with the partial
 * value, and passes RIGHT to the base meter. It renders only while the aeion upgrade is active.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentAeionMeter extends HudComponentMeter
{
	public HudComponentAeionMeter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.RIGHT);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// For example, 30 aeion out of a maximum of 120 gives 0.25.
		return mc4Player.aeion().getFloat(partial) / mc4Player.getMaxAeion();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.aeion.isActive(mc4Player);
	}
}
