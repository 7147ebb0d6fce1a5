/*
 * Draws a programmatic icon whose texture is not configured on the element. The texture is read
 * from the HUD attribute holder on every call, so the image changes whenever VISOR_ICON_BASE
 * changes.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentVisorBase extends HudComponentProgrammaticIcon
{
	public HudComponentVisorBase(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public ResourceLocation getTexture(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Read per call and never stored, so a new base texture shows on the next frame.
		return hudInformation.getAttribute(HUDAttributes.VISOR_ICON_BASE);
	}
}
