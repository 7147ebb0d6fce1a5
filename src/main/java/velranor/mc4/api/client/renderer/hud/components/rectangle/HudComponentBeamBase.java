/*
 * Icon whose texture is read from the HUD's beam base attribute on every frame, and whose color
 * switches away from the configured one while hypermode is active.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.enums.HypermodeType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentBeamBase extends HudComponentProgrammaticIcon
{
    public HudComponentBeamBase(AbstractElement el) throws Exception
    {
        super(el);
    }

    @Override
    public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
    {
        // Any hypermode type other than NONE replaces the configured color with a Color built from
        // 0.375 and the incoming alpha, so fading still applies.
        if (mc4Player.hypermodeType().get() == HypermodeType.NONE) return this.color.getColor(colorIn);
        else return new Color(0.375F, colorIn.a);
    }

    @Override
    public ResourceLocation getTexture(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return hudInformation.getAttribute(HUDAttributes.BEAM_ICON_BASE);
    }
}
