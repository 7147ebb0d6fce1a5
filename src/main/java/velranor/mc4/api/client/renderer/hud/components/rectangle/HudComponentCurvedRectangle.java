/*
 * Draws one ring segment between two radii and two angles around a center, optionally textured,
 * writing the component color into each vertex rather than setting it globally. The shape itself
 * comes from the shared renderCurvedRect helper. The helper receives full texture coordinates from
 * 0 to 1, so a texture is spread across the whole segment.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentCurvedRectangle implements IHudComponent
{
    public final IColorProvider color;
    public final ResourceLocation texture;
    /**
     * cX and cY are the center, a1 and a2 the bounding angles, and rMin and rMax the inner and
     * outer radii; all are passed straight to the helper.
     */
    public final float cX, cY, a1, a2, rMin, rMax;

    public HudComponentCurvedRectangle(AbstractElement el) throws Exception
    {
        this.color = IColorProvider.getColor(el);
        this.texture = IHudComponent.getResourceLocationFromValue(el);
        this.cX = el.getFloat("cX");
        this.cY = el.getFloat("cY");
        this.a1 = el.getFloat("a1");
        this.a2 = el.getFloat("a2");
        this.rMin = el.getFloat("rMin");
        this.rMax = el.getFloat("rMax");
    }

    public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
    {
        return this.color.getColor(colorIn);
    }

    @Override
    public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
    {
        Color color = this.getColor(player, mc4Player, partial, colorIn, hudInformation);
        // With no texture, this GL call is paired with the one after the draw, and the two must
        // stay in step.
        if (this.texture == null)
            GlStateManager.func_179090_x();
        else
            mc.func_110434_K().func_110577_a(this.texture);
        // The global color is set to opaque white, because the tint is carried by each vertex.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        IHudComponent.renderCurvedRect(this.cX, this.cY, this.rMin, this.rMax, this.a1, this.a2, 0D, 0D, 1D, 1D, color.r, color.g, color.b, color.a, buf);
        t.func_78381_a();
        if (this.texture == null) GlStateManager.func_179098_w();
    }
}
