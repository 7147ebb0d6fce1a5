/*
 * Draws a programmatic icon whose texture is taken from the HUD attribute holder on every call, so
 * the image always matches the current VISOR_ICON attribute.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentVisorIcon extends HudComponentProgrammaticIcon{
	public HudComponentVisorIcon(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public ResourceLocation getTexture(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Not cached: a change to VISOR_ICON is drawn on the following frame.
		return hudInformation.getAttribute(HUDAttributes.VISOR_ICON);
	}
}
