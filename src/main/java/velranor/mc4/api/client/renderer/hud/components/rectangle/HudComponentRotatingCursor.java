/*
 * Positions a rotating HUD element relative to the crosshair instead of at a fixed point. Each
 * axis is the configured offset plus half the HUD size (the centre of the HUD) plus the crosshair
 * position scaled by lerpFactor, so the element follows the cursor by that factor.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentRotatingCursor extends HudComponentRotating
{
	/**
	 * Fraction of the crosshair offset that the element follows: 1 tracks the crosshair exactly, 0
	 * keeps it at the HUD centre.
	 */
	public final float lerpFactor;

	public HudComponentRotatingCursor(AbstractElement el) throws Exception
	{
		super(el);
		// Defaults to 1, so an element with no lerpFactor follows the crosshair fully.
		this.lerpFactor = el.getFloat("lerpFactor", 1F);
	}

	@Override
	public double x(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Example: x 4, HUD width 320, crosshair x 10, lerpFactor 0.5 gives 4 + 160 + 5 = 169.
		return this.x + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).x * 0.5 + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).x * lerpFactor;
	}

	@Override
	public double y(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return this.y + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).y * 0.5 + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).y * lerpFactor;
	}
}
