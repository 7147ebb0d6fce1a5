/*
 * Stretches a rectangle over the whole HUD. The top-left corner is fixed at the origin and the
 * bottom-right corner follows the HUD size attribute, while the drawing itself comes from the
 * rectangle base class.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentBackground extends HudComponentRectangleBase
{
    public HudComponentBackground(AbstractElement el) throws Exception
    {
        super(el);
    }

    @Override
    public double x1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return 0D;
    }

    @Override
    public double y1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return 0D;
    }

    @Override
    public double x2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        // Read on every call, so the rectangle follows the HUD size whenever it changes.
        return hudInformation.getAttribute(HUDAttributes.HUD_SIZE).x;
    }

    @Override
    public double y2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return hudInformation.getAttribute(HUDAttributes.HUD_SIZE).y;
    }
}
