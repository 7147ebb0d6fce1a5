/*
 * Reports the HUD's hazard level through getValue, the value hook inherited from
 * HudComponentFloatConditionalIcon; the position, texture and the rest of the drawing come from
 * that parent.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentHazardIcon extends HudComponentFloatConditionalIcon
{
	public HudComponentHazardIcon(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Reads the level from the per-frame attribute holder, not from the player capability, so
		// it reflects whatever the HUD put there for this frame.
		return hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL);
	}
}
