/*
 * Uses the HUD's hazard level attribute directly as the fill fraction and hides the meter while
 * the level is zero or below.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentHazardCurvedMeter extends HudComponentCurvedMeter
{
	public HudComponentHazardCurvedMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// No scaling is applied, so a level of 0.4 fills 40% of the arc.
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue() > 0.0f;
	}
}
