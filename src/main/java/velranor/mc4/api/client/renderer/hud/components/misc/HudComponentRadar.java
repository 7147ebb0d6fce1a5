/*
 * Draws a textured radar image as a square centered on a fixed point, then draws every blip from
 * the HUD's blip attribute as a small dot quad placed relative to that center. Blip positions are
 * scaled offsets, so the same data fits any radar size. Each blip supplies its own color, and its
 * alpha is multiplied by the component's alpha. The image and the dots are two separate quad
 * draws, each with its own texture bind.
 */
package velranor.mc4.api.client.renderer.hud.components.misc;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentRadar implements IHudComponent
{
    public static final ResourceLocation RADAR_DOT_TEX = new ResourceLocation("mc4", "textures/gui/dot.png");
    public final IColorProvider color;
    /**
     * imageR is the half-size of the image square, radarR scales blip offsets, and pingsR is the
     * half-size of each dot.
     */
    public final float x, y, imageR, radarR, pingsR;
    public final ResourceLocation texture;

    public HudComponentRadar(AbstractElement el) throws Exception
    {
        this.color = IColorProvider.getColor(el);
        this.x = el.getFloat("x");
        this.y = el.getFloat("y");
        this.imageR = el.getFloat("imageR");
        // Defaults to one unit inside the image, so imageR 32 gives radarR 31 and a blip offset of
        // 1 sits just within the image edge.
        this.radarR = el.getFloat("radarR", this.imageR - 1F);
        this.pingsR = el.getFloat("pingsR", 1F);
        this.texture = IHudComponent.getResourceLocationFromValue(el);
        // A radar has no untextured form, so loading fails without one.
        if (this.texture == null) throw new Exception("Radar element missing texture");
    }

    public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
    {
        return this.color.getColor(colorIn);
    }

    @Override
    public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
    {
        Color color = this.getColor(player, mc4Player, partial, colorIn, hudInformation);
        // The image quad carries no vertex color, so its tint comes from this global color.
        GlStateManager.func_179131_c(color.r, color.g, color.b, color.a);
        mc.func_110434_K().func_110577_a(this.texture);
        // Mode 7 is GL_QUADS; the four vertices run around the square with texture corners 0 and 1
        // so the whole image is mapped.
        buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(this.x - this.imageR, this.y - this.imageR, 0D).func_187315_a(0D, 0D).func_181675_d();
        buf.func_181662_b(this.x - this.imageR, this.y + this.imageR, 0D).func_187315_a(0D, 1D).func_181675_d();
        buf.func_181662_b(this.x + this.imageR, this.y + this.imageR, 0D).func_187315_a(1D, 1D).func_181675_d();
        buf.func_181662_b(this.x + this.imageR, this.y - this.imageR, 0D).func_187315_a(1D, 0D).func_181675_d();
        t.func_78381_a();
        mc.func_110434_K().func_110577_a(RADAR_DOT_TEX);
        // The second draw adds a per-vertex color so each blip can have its own tint.
        buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        List<float[]> radarBlips = hudInformation.getAttribute(HUDAttributes.RADAR_BLIPS);
        radarBlips.forEach(data ->
        {
            // Each blip array holds the x and y offsets, then r, g, b, a. For example, center x
            // 100, radarR 31 and offset 0.5 give x 115.5.
            double x = this.x + this.radarR * data[0];
            double y = this.y + this.radarR * data[1];
            // Multiplying by the component alpha lets a faded radar fade its blips too.
            float r2 = data[2], g2 = data[3], b2 = data[4], a2 = data[5] * color.a;
            buf.func_181662_b(x - this.pingsR, y + this.pingsR, 0D).func_187315_a(0D, 1D).func_181666_a(r2, g2, b2, a2).func_181675_d();
            buf.func_181662_b(x + this.pingsR, y + this.pingsR, 0D).func_187315_a(1D, 1D).func_181666_a(r2, g2, b2, a2).func_181675_d();
            buf.func_181662_b(x + this.pingsR, y - this.pingsR, 0D).func_187315_a(1D, 0D).func_181666_a(r2, g2, b2, a2).func_181675_d();
            buf.func_181662_b(x - this.pingsR, y - this.pingsR, 0D).func_187315_a(0D, 0D).func_181666_a(r2, g2, b2, a2).func_181675_d();
        });
        t.func_78381_a();
    }
}
