/*
 * Shows the HAZARD_LEVEL attribute from the HUD information holder rather than any player state,
 * filling UP. It renders only while that level is above zero.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentHazardMeter extends HudComponentMeter
{
	public HudComponentHazardMeter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.UP);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Reads the same attribute as getValue, so a hazard level of zero or below hides the meter
		// rather than drawing it empty.
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue() > 0f;
	}
}
