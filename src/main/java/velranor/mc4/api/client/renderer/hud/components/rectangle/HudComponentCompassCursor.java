/*
 * Compass that follows the crosshair: its center is the configured offset plus half the HUD size
 * plus the crosshair position scaled by lerpFactor.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentCompassCursor extends HudComponentCompass
{
    public final float lerpFactor;

    public HudComponentCompassCursor(AbstractElement el) throws Exception
    {
        super(el);
        this.lerpFactor = el.getFloat("lerpFactor", 1F);
    }

    @Override
    public double x(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        // For example, x 0, HUD width 400, crosshair x 20 and lerpFactor 0.5 give 0 + 200 + 10 =
        // 210; a lerpFactor of 0 pins the compass to the HUD center.
        return this.x + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).x * 0.5D + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).x * this.lerpFactor;
    }

    @Override
    public double y(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return this.y + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).y * 0.5D + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).y * this.lerpFactor;
    }
}
