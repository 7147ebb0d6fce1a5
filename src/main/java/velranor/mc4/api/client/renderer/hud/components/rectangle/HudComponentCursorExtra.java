/*
 * Rectangle that moves with the crosshair: every corner coordinate is its configured value plus
 * half the HUD size plus the crosshair position scaled by lerpFactor.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentCursorExtra extends HudComponentRectangle
{
    /**
     * Defaults to 1, which makes the rectangle track the crosshair exactly; smaller values make it
     * move less than the crosshair does.
     */
    public final float lerpFactor;

    public HudComponentCursorExtra(AbstractElement el) throws Exception
    {
        super(el);
        this.lerpFactor = el.getFloat("lerpFactor", 1F);
    }

    @Override
    public double x1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        // Both corners get the same shift, so the width and height stay as configured. For
        // example, x1 -5, x2 5, HUD width 320, crosshair x 8 and lerpFactor 1 give a span from 163
        // to 173.
        return this.x1 + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).x * 0.5D + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).x * this.lerpFactor;
    }

    @Override
    public double y1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return this.y1 + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).y * 0.5D + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).y * this.lerpFactor;
    }

    @Override
    public double x2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return this.x2 + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).x * 0.5D + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).x * this.lerpFactor;
    }

    @Override
    public double y2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return this.y2 + hudInformation.getAttribute(HUDAttributes.HUD_SIZE).y * 0.5D + hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).y * this.lerpFactor;
    }
}
