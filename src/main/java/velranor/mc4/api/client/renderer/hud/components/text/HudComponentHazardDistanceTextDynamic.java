/*
 * Hazard distance text that slides away from its configured position as the hazard level rises.
 * Each axis adds its offset multiplied by the hazard level, so at level 0 the text sits at x, y
 * and at level 1 it sits fully offset. The value, visibility and text come from
 * HudComponentHazardDistanceText.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentHazardDistanceTextDynamic extends HudComponentHazardDistanceText
{
	/**
	 * Displacement reached at hazard level 1; both default to 0, which keeps the text fixed.
	 */
	public final float offX, offY;

	public HudComponentHazardDistanceTextDynamic(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		this.offX = el.getFloat("offX", 0F);
		this.offY = el.getFloat("offY", 0F);
	}

	public HudComponentHazardDistanceTextDynamic(AbstractElement el) throws Exception
	{
		// Unlike its parent, which defaults to left alignment, this variant defaults to right and
		// top.
		this(el, EnumTextHorizontalAlignment.RIGHT, EnumTextVerticalAlignment.TOP);
	}

	@Override
	public double x(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue();
		// Example: x 100, offX -20, hazard level 0.5 gives 100 - 10 = 90.
		return this.x + offX * value;
	}

	@Override
	public double y(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL).floatValue();
		// Scales with the same hazard level as x, so the text moves along a straight line.
		return this.y + offY * value;
	}
}
