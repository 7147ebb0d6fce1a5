/*
 * Crosshair-following rectangle that draws only while the HUD's crosshair-enabled attribute is
 * true. When the attribute is false, nothing at all happens for this component that frame.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;

public class HudComponentCursor extends HudComponentCursorExtra
{
    public HudComponentCursor(AbstractElement el) throws Exception
    {
        super(el);
    }

    @Override
    public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
    {
        // The attribute is read on every frame, so toggling it takes effect on the next render
        // without a reload.
        if (hudInformation.getAttribute(HUDAttributes.CROSSHAIR_ENABLED)) HudComponentCursor.super.render(player, mc4Player, partial, colorIn, mc, f, t, buf, hudInformation);
    }
}
