/*
 * Shows the raw hazard level as float text, coloured by the conditional colours of
 * HudComponentFloatConditionalText, and only while the level is above zero.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentHazardText extends HudComponentFloatConditionalText
{
	/**
	 * Lets a caller provide the alignment defaults used when the element omits them.
	 */
	public HudComponentHazardText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentHazardText(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// The same value drives the colour conditions, so thresholds are written in hazard level
		// units.
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// A level of exactly 0 or below hides the text.
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue() > 0F;
	}
}
