/*
 * Draws a ring-shaped meter split into separate segments, laid from angle a2 toward a1 around (cX,
 * cY) between radii rMin and rMax. Subclasses supply the value, whether to draw, and the drawn and
 * total segment counts. render picks the base and fill colours from the value first, then walks
 * the segments in one batch of quads through IHudComponent.renderCurvedRect. Segments above
 * filledSegments use the base colour and the rest use the fill colour. The one segment at
 * filledSegments is split when the value is not whole.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.api.client.renderer.hud.components.meter.EnumDirection;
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
import net.minecraft.util.math.MathHelper;

import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.opengl.GL11;

public abstract class HudComponentSegmentedCurvedMeter implements IHudComponent
{
	public final IColorProvider baseColor, fillColor;
	/**
	 * Each list is checked in insertion order. The first pair whose predicate accepts the meter
	 * value gives the colour; if none matches, baseColor or fillColor is used.
	 */
	public final List<Pair<FloatPredicate, IColorProvider>> baseColors = new ArrayList<>(), fillColors = new ArrayList<>();
	public final ResourceLocation texture;
	public final float cX, cY, a1, a2, rMin, rMax, size, margin;
	
	public HudComponentSegmentedCurvedMeter(AbstractElement el, EnumDirection defDir) throws Exception
	{
		this.baseColor = IColorProvider.getColor(el, "base");
		this.fillColor = IColorProvider.getColor(el, "fill");
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		this.cX = el.getFloat("cX");
		this.cY = el.getFloat("cY");
		this.a1 = el.getFloat("a1");
		this.a2 = el.getFloat("a2");
		this.rMin = el.getFloat("rMin");
		this.rMax = el.getFloat("rMax");
		// The margin takes the sign of a2 - a1, so the gap always points from a2 toward a1. With
		// a1 90, a2 0 and a margin of 2, margin becomes -2, and size, h2 and h all come out
		// negative together.
		this.margin = el.getFloat("margin") * Math.signum(a2 - a1);
		// Adding one margin to the span lets every slot hold a segment plus a trailing gap, while
		// the last segment still ends exactly at a1.
		this.size = a2 - a1 + margin;
		IHudComponent.gatherFloatConditionalColors(el, "baseColor", this.baseColors);
		IHudComponent.gatherFloatConditionalColors(el, "fillColor", this.fillColors);
	}
	
	public HudComponentSegmentedCurvedMeter(AbstractElement el) throws Exception
	{
		this(el, EnumDirection.UP);
	}
	
	public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	public abstract int getNumSegments(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation, float value);
	public abstract int getMaxSegments(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation, float value);
	
	public Color getBaseColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation, float value)
	{
		return this.baseColors.stream().filter(pair -> pair.getLeft().test(value)).map(Pair::getRight).findFirst().orElse(this.baseColor).getColor(colorIn);
	}
	
	public Color getFillColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation, float value)
	{
		return this.fillColors.stream().filter(pair -> pair.getLeft().test(value)).map(Pair::getRight).findFirst().orElse(this.fillColor).getColor(colorIn);
	}
	
	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		if (!canRender(player, mc4Player, partial, hudInformation)) return;
		float value = this.getValue(player, mc4Player, partial, hudInformation);
		Color baseColor = this.getBaseColor(player, mc4Player, partial, colorIn, hudInformation, value);
		Color fillColor = this.getFillColor(player, mc4Player, partial, colorIn, hudInformation, value);
		if (this.texture == null) GlStateManager.func_179090_x();
		else mc.func_110434_K().func_110577_a(this.texture);
		GlStateManager.func_179131_c(1, 1, 1, 1);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
		int filledSegments = MathHelper.func_76123_f(value);
		int numSegments = getNumSegments(player, mc4Player, partial, hudInformation, value);
		int maxSegments = getMaxSegments(player, mc4Player, partial, hudInformation, value);
		// Example: a1 0, a2 90, margin 2 and maxSegments 4 give size 92, h2 23 and h 21, so the
		// segments cover 90–69, 67–46, 44–23 and 21–0.
		float h2 = size / maxSegments;
		float h = h2 - margin;
		float r = baseColor.r, g = baseColor.g, b = baseColor.b, a = baseColor.a;
		double ang = a2;
		// v counts down from numSegments, so drawing starts at a2. If numSegments is below
		// maxSegments, the slots nearest a1 stay undrawn.
		for (float v = numSegments; v > 0; v--)
		{
			// r, g, b, a hold the base colour until v reaches filledSegments, then keep the fill
			// colour for every lower segment. If filledSegments is above numSegments or below 1,
			// no segment matches and all are drawn in base.
			if (v == filledSegments)
			{
				if (value == filledSegments)
				{
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
					IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, ang - h, ang, 0, 0, 1, 1, r, g, b, a, buf);
				}
				else
				{
					// partially filled segment: unfilled part in base color, the rest in fill color
					float v2 = filledSegments - value;
					// Example: filledSegments 3 and value 2.4 give v2 0.6. The first 0.6 of the
					// segment, measured from ang, is drawn in base and the remaining 0.4 in fill,
					// with the texture range split at v2 to match.
					double h3 = h * v2;
					IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, ang, ang - h3, 0, v2, 1, 1, r, g, b, a, buf);
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
					IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, ang - h3, ang - h, 0, 0, 1, v2, r, g, b, a, buf);
				}
			}
			else IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, ang - h, ang, 0, 0, 1, 1, r, g, b, a, buf);
			// Stepping by the full slot h2 rather than h leaves the margin empty between
			// neighbouring segments.
			ang -= h2;
		}
		t.func_78381_a();
		// Guarded by the same null check as the call before drawing, so the two calls stay paired.
		if (this.texture == null) GlStateManager.func_179098_w();
	}
}
