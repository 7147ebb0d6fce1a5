/*
 * Shows a hazard distance derived from the HUD's hazard level, mapping level 0 to 10 and level 1
 * to 0. The text is visible only while the level is above zero. Layout, formatting and colours
 * come from HudComponentFloatText.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentHazardDistanceText extends HudComponentFloatText
{
	/**
	 * Lets a caller pass the alignment defaults used when the element does not set them.
	 */
	public HudComponentHazardDistanceText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentHazardDistanceText(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Example: hazard level 0.25 gives 10 - 2.5 = 7.5, and level 1 gives 0; a higher hazard
		// means a smaller distance.
		return 10F - 10F * hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// A level of 0, which would read as 10, is never drawn.
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue() > 0F;
	}
}
