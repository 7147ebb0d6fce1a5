/*
 * Base for segmented curved meters that show beam ammo, where each subclass supplies the count
 * through getBeamAmmoCount. Up to the world's base capacity the value runs from 0 to 1. Past that
 * it grows by one unit for each full expansion's worth of ammo. The drawn segment count is one
 * base segment plus the player's expansions, and the maximum is one plus the world's expansion
 * limit.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.components.meter.EnumDirection;

import net.minecraft.entity.player.EntityPlayer;

public abstract class HudComponentBeamAmmoCurvedMeter extends HudComponentSegmentedCurvedMeter
{
	public HudComponentBeamAmmoCurvedMeter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.UP);
	}

	public HudComponentBeamAmmoCurvedMeter(AbstractElement el, EnumDirection dir) throws Exception
	{
		super(el, dir);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float ammoCount = getBeamAmmoCount(mc4Player, partial);
		float baseCount = mc4Player.getWorldConfiguration().beamAmmoSize().getFloat(partial);
		// With a base of 100 and an expansion size of 50, a count of 60 gives 0.6 and a count of
		// 175 gives 1 + 75/50 = 2.5.
		if (ammoCount <= baseCount) return ammoCount / baseCount;
		else return 1.0f + (ammoCount - baseCount) / mc4Player.getWorldConfiguration().beamAmmoExpansionSize().getFloat(partial);
	}

	@Override
	public int getNumSegments(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation, float value)
	{
		return mc4Player.getNumBeamAmmoExpansions() + 1;
	}

	@Override
	public int getMaxSegments(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation, float value)
	{
		return 1 + mc4Player.getWorldConfiguration().maxBeamAmmoExpansions().get(partial);
	}

	public abstract float getBeamAmmoCount(IMC4Player player, float partial);
}
