/*
 * Draws a rectangular HUD bar split into a filled part and a remaining base part, with the split
 * point set by a fraction from the subclass's getValue. The constructor reads the bar's corners,
 * fill direction, optional texture and default colors from a data element, and precomputes the
 * signed length of the bar along that direction. On each render, canRender gates drawing, then the
 * base and fill colors are picked from ordered value-conditional lists, and two quads are added to
 * one buffer and drawn in a single tessellator call. Subclasses supply only the value and the
 * visibility test.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.api.util.FloatPredicate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.tuple.Pair;

public abstract class HudComponentMeter implements IHudComponent
{
    public final IColorProvider baseColor;
    /**
     * Checked in insertion order against the meter value; the first pair whose predicate accepts
     * it supplies the color, and baseColor is used when none does. fillColors works the same way
     * for the filled part.
     */
    public final List<Pair<FloatPredicate, IColorProvider>> baseColors = new ArrayList<>();
    public final IColorProvider fillColor;
    public final List<Pair<FloatPredicate, IColorProvider>> fillColors = new ArrayList<>();
    /**
     * May be null, in which case render draws plain colored quads and makes a GlStateManager call
     * before and after the draw instead of using a texture.
     */
    public final ResourceLocation texture;
    /**
     * Corners of the bar; delta is the signed distance from the empty end to the full end along
     * the direction, and render scales it by the value to place the split point.
     */
    public final float x1, y1, x2, y2, delta;
    public final EnumDirection direction;

    public HudComponentMeter(AbstractElement el, EnumDirection defDir) throws Exception
    {
        this.baseColor = IColorProvider.getColor(el, "base");
        this.fillColor = IColorProvider.getColor(el, "fill");
        this.texture = IHudComponent.getResourceLocationFromValue(el);
        this.x1 = el.getFloat("x1");
        this.y1 = el.getFloat("y1");
        this.x2 = el.getFloat("x2");
        this.y2 = el.getFloat("y2");
        this.direction = el.getEnum("direction", EnumDirection.values(), defDir);
        // The empty end is y2 for UP, y1 for DOWN, x1 for RIGHT and x2 for LEFT, and delta points
        // from it to the opposite edge. For UP with y1 = 10 and y2 = 50, delta is -40, so the
        // split moves from 50 toward 10 as the value rises.
        switch (direction)
        {
        case UP:
            this.delta = y1 - y2;
            break;
        case DOWN:
            this.delta = y2 - y1;
            break;
        case RIGHT:
            this.delta = x2 - x1;
            break;
        case LEFT:
            this.delta = x1 - x2;
            break;
        // A direction outside these four gets delta 0, and render has no case for it, so such a
        // meter adds no vertices.
        default:
            this.delta = 0;
            break;
        }
        IHudComponent.gatherFloatConditionalColors(el, "baseColor", baseColors);
        IHudComponent.gatherFloatConditionalColors(el, "fillColor", fillColors);
    }

    public HudComponentMeter(AbstractElement el) throws Exception
    {
        this(el, EnumDirection.UP);
    }

    /**
     * Fraction of the bar to fill, used by render as given with no clamping; it is computed
     * separately by each color getter and by render, so it should give the same result within one
     * frame.
     */
    public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

    /**
     * Checked first in render; when false nothing is bound, colored or drawn.
     */
    public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

    public Color getBaseColor(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, IAttributeHolder hudInformation)
    {
        float value = getValue(player, mc4Player, partialTicks, hudInformation);
        // colorIn is handed to whichever provider is chosen, so the final color can depend on the
        // color the HUD passes in.
        return baseColors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(baseColor).getColor(colorIn);
    }

    public Color getFillColor(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, IAttributeHolder hudInformation)
    {
        float value = getValue(player, mc4Player, partialTicks, hudInformation);
        return fillColors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(fillColor).getColor(colorIn);
    }

    @Override
    public void render(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, Minecraft mc, FontRenderer fontRenderer, Tessellator tesselator, BufferBuilder buffer, IAttributeHolder hudInformation)
    {
        if (!canRender(player, mc4Player, partialTicks, hudInformation)) return;
        Color baseColor = getBaseColor(player, mc4Player, partialTicks, colorIn, hudInformation);
        Color fillColor = getFillColor(player, mc4Player, partialTicks, colorIn, hudInformation);
        // The untextured path is paired with the GlStateManager call after the draw; otherwise the
        // texture is passed to a call on the Minecraft instance before any vertices are added.
        if (texture == null) GlStateManager.func_179090_x();
        else mc.func_110434_K().func_110577_a(texture);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        buffer.func_181668_a(7, DefaultVertexFormats.field_181709_i); //GL_QUADS = 7, DefaultVertexFormats.POSITION_TEX_COLOR
        // Read once more for the geometry. Each vertex chain gives position, texture coordinate,
        // then color, in the order of the format named above, so each quad's four vertices must
        // keep their order.
        float value = getValue(player, mc4Player, partialTicks, hudInformation);
        switch (direction)
        {
        case UP:
        {
            // The base quad spans y1 to the split and the fill quad spans the split to y2, with v
            // running from 1 - value to 1 so the fill maps onto the v = 1 end of the texture. With
            // y1 = 10, y2 = 50 and value 0.25, y = 50 - 40 * 0.25 = 40, so the fill covers 40..50
            // and its v runs 0.75..1.
            double y = y2 + delta * value;
            buffer.func_181662_b(x1, y1, 0.0D).func_187315_a(0.0D, 0.0D   ).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x1, y , 0.0D).func_187315_a(0.0D, 1 - value).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x2, y , 0.0D).func_187315_a(1.0D, 1 - value).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x2, y1, 0.0D).func_187315_a(1.0D, 0.0D   ).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x1, y , 0.0D).func_187315_a(0.0D, 1 - value).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x1, y2, 0.0D).func_187315_a(0.0D, 1.0D     ).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x2, y2, 0.0D).func_187315_a(1.0D, 1.0D     ).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x2, y , 0.0D).func_187315_a(1.0D, 1 - value).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            break;
        }
        case DOWN:
        {
            // Mirror of UP: the fill grows from y1, covering y1 to the split with v from 0 to
            // value, and the base covers the rest up to y2. With y1 = 10, y2 = 50 and value 0.5, y
            // = 10 + 40 * 0.5 = 30.
            double y = y1 + delta * value;
            buffer.func_181662_b(x1, y , 0.0D).func_187315_a(0.0D, value  ).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x1, y2, 0.0D).func_187315_a(0.0D, 1.0D  ).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x2, y2, 0.0D).func_187315_a(1.0D, 1.0D  ).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x2, y , 0.0D).func_187315_a(1.0D, value ).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x1, y1, 0.0D).func_187315_a(0.0D, 0.0D  ).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x1, y , 0.0D).func_187315_a(0.0D, value ).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x2, y , 0.0D).func_187315_a(1.0D, value ).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x2, y1, 0.0D).func_187315_a(1.0D, 0.0D  ).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            break;
        }
        case RIGHT:
        {
            // The fill covers x1 to the split with u from 0 to value, and the base covers the
            // split to x2; with x1 = 0, x2 = 100 and value 0.3, x = 30.
            double x = x1 + delta * value;
            buffer.func_181662_b(x , y1, 0.0D).func_187315_a(value, 0.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x , y2, 0.0D).func_187315_a(value, 1.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x2, y2, 0.0D).func_187315_a(1.0D , 1.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x2, y1, 0.0D).func_187315_a(1.0D , 0.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x1, y1, 0.0D).func_187315_a(0.0D , 0.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x1, y2, 0.0D).func_187315_a(0.0D , 1.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x , y2, 0.0D).func_187315_a(value, 1.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x , y1, 0.0D).func_187315_a(value, 0.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            break;
        }
        case LEFT:
        {
            // The fill grows leftward from x2: with x1 = 0 and x2 = 100, delta is -100 and value
            // 0.3 gives x = 70, so the base covers 0..70 and the fill 70..100 with u from 0.7 to
            // 1.
            double x = x2 + delta * value;
            buffer.func_181662_b(x1, y1, 0.0D).func_187315_a(0.0D   , 0.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x1, y2, 0.0D).func_187315_a(0.0D   , 1.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x , y2, 0.0D).func_187315_a(1 - value, 1.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x , y1, 0.0D).func_187315_a(1 - value, 0.0D).func_181666_a(baseColor.r, baseColor.g, baseColor.b, baseColor.a).func_181675_d();
            buffer.func_181662_b(x , y1, 0.0D).func_187315_a(1 - value, 0.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x , y2, 0.0D).func_187315_a(1 - value, 1.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x2, y2, 0.0D).func_187315_a(1.0D   , 1.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            buffer.func_181662_b(x2, y1, 0.0D).func_187315_a(1.0D   , 0.0D).func_181666_a(fillColor.r, fillColor.g, fillColor.b, fillColor.a).func_181675_d();
            break;
        }
        }
        // Draws everything added since the begin call above as one batch; the GlStateManager call
        // after it runs only on the untextured path, matching the one made before drawing.
        tesselator.func_78381_a();
        if (texture == null) GlStateManager.func_179098_w();
    }
}
