/*
 * Draws a HUD meter as a row or column of equal segments, configured from an AbstractElement. The
 * constructor reads the corners, margin, direction, texture and colour rules once. On each render
 * the subclass supplies the value, whether to draw at all, how many segments to draw and how many
 * the span is divided into. Base and fill colours are then picked by testing the value against
 * ordered predicate lists. All segments go into one quad batch between a single begin and draw
 * call, with the segment at index ceil(value) split between base and fill colour.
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
import net.minecraft.util.math.MathHelper;

import org.apache.commons.lang3.tuple.Pair;

public abstract class HudComponentSegmentedMeter implements IHudComponent
{
	/**
	 * Fallback colour providers, used when no predicate in the matching conditional list accepts
	 * the value.
	 */
	public final IColorProvider baseColor, fillColor;
	/**
	 * Ordered rules pairing a value test with a colour provider; the first pair whose test passes
	 * wins, so earlier entries take priority.
	 */
	public final List<Pair<FloatPredicate, IColorProvider>> baseColors = new ArrayList<>(), fillColors = new ArrayList<>();
	/**
	 * A null texture means the meter is drawn untextured; render checks this both before and after
	 * drawing.
	 */
	public final ResourceLocation texture;
	/**
	 * Corners of the meter's box, the gap after each segment, and size, which is the span along
	 * the fill axis plus one margin so that dividing it by the segment count gives the pitch
	 * including the gap.
	 */
	public final float x1, y1, x2, y2, margin, size;
	public final EnumDirection direction;

	public HudComponentSegmentedMeter(AbstractElement el, EnumDirection defDir) throws Exception
	{
		this.baseColor = IColorProvider.getColor(el, "base");
		this.fillColor = IColorProvider.getColor(el, "fill");
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		this.x1 = el.getFloat("x1");
		this.y1 = el.getFloat("y1");
		this.x2 = el.getFloat("x2");
		this.y2 = el.getFloat("y2");
		// Margin defaults to 1 when the element omits it.
		this.margin = el.getFloat("margin", 1);
		this.direction = el.getEnum("direction", EnumDirection.values(), defDir);
		// Adding one margin makes the span divide evenly: with y1=0, y2=39, margin 1 and 4
		// segments, size is 40, pitch 10 and each segment 9 tall, leaving no trailing gap after
		// the last. Any other direction value gets a size of just the margin.
		switch (direction)
		{
		case DOWN:
		case UP:
			this.size = margin + y2 - y1;
			break;
		case LEFT:
		case RIGHT:
			this.size = margin + x2 - x1;
			break;
		default:
			this.size = margin;
		}
		// List order decides precedence in getBaseColor and getFillColor.
		IHudComponent.gatherFloatConditionalColors(el, "baseColor", baseColors);
		IHudComponent.gatherFloatConditionalColors(el, "fillColor", fillColors);
	}

	public HudComponentSegmentedMeter(AbstractElement el) throws Exception
	{
		// Defaults the fill direction to UP.
		this(el, EnumDirection.UP);
	}

	/**
	 * Meter value in segment units: its ceiling picks the partly filled segment, and its
	 * fractional part sets how much of that segment shows the fill colour.
	 */
	public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

	/**
	 * Returning false skips all drawing for the frame, including the value and colour lookups.
	 */
	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

	/**
	 * Number of segments actually drawn; getMaxSegments sets the spacing, so drawing fewer than
	 * the maximum leaves part of the box empty.
	 */
	public abstract int getNumSegments(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation, float value);

	public abstract int getMaxSegments(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation, float value);

	public Color getBaseColor(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, IAttributeHolder hudInformation, float value)
	{
		// This default uses only value and colorIn, passing colorIn to whichever provider was
		// chosen; overrides receive the player and HUD data as well.
		return baseColors.stream().filter(pair -> pair.getLeft().test(value)).map(Pair::getRight).findFirst().orElse(baseColor).getColor(colorIn);
	}

	public Color getFillColor(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, IAttributeHolder hudInformation, float value)
	{
		return fillColors.stream().filter(pair -> pair.getLeft().test(value)).map(Pair::getRight).findFirst().orElse(fillColor).getColor(colorIn);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		if (!canRender(player, mc4Player, partialTicks, hudInformation)) return;
		float value = getValue(player, mc4Player, partialTicks, hudInformation);
		Color baseColor = getBaseColor(player, mc4Player, partialTicks, colorIn, hudInformation, value);
		Color fillColor = getFillColor(player, mc4Player, partialTicks, colorIn, hudInformation, value);
		// With no texture, the GlStateManager state changed here is changed back after the draw
		// call at the end, so the two calls must stay paired on every path past this point.
		if (texture == null) GlStateManager.func_179090_x();
		else mc.func_110434_K().func_110577_a(texture);
		// Sets the GlStateManager colour to 1,1,1,1 so only the per-vertex colours tint the quads.
		GlStateManager.func_179131_c(1, 1, 1, 1);
		// 7 = GL_QUADS
		buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		// Rounded up: value 2.3 gives 3, so segment 3 is partly filled and segments 1 and 2 are
		// full, while value 3 gives 3 and segment 3 is drawn whole in the fill colour. A value of
		// 0 or less, or above numSegments, matches no index, so every drawn segment stays in the
		// base colour.
		int filledSegments = MathHelper.func_76123_f(value);
		int numSegments = getNumSegments(player, mc4Player, partialTicks, hudInformation, value);
		int maxSegments = getMaxSegments(player, mc4Player, partialTicks, hudInformation, value);
		// In every case indices run from numSegments down to 1 from a starting edge. The colour
		// starts as base and switches to fill at index filledSegments, and since r, g, b, a are
		// not reset, every lower index also uses fill.
		switch (direction)
		{
		case DOWN:
		{
			// Pitch per segment; h is the drawn height once the margin gap is removed.
			float h2 = size / maxSegments;
			float h = h2 - margin;
			float r = baseColor.r, g = baseColor.g, b = baseColor.b, a = baseColor.a;
			// Starts at the bottom edge and steps upward, so index numSegments sits at y2 and
			// index 1 at the top.
			double y = y2;
			for (float vOffset = numSegments; vOffset > 0; vOffset--)
			{
				if (vOffset == filledSegments)
				{
					// A whole value fills its segment completely, so no zero-height base quad is
					// emitted.
					if (value == filledSegments)
					{
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x1, y - h, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x1, y    , 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y    , 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y - h, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
					else
					{
						// Filled fraction of this segment: value 2.3 gives 2.3 + 1 - 3 = 0.3, so
						// hSeg is 30% of h.
						float segmentFill = value + 1 - filledSegments;
						double hSeg = h * segmentFill;
						// The base-coloured part spans y - h to y - hSeg, and its v coordinates
						// run from segmentFill to 1.
						buf.func_181662_b(x1, y - h, 0).func_187315_a(0, segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x1, y - hSeg, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y - hSeg, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y - h, 0).func_187315_a(1, segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						// The fill part covers the hSeg strip at the segment's larger-y edge.
						buf.func_181662_b(x1, y - hSeg, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x1, y    , 0).func_187315_a(0, segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y    , 0).func_187315_a(1, segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y - hSeg, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
				}
				else
				{
					// Whole segment in the current colour: base for indices above filledSegments,
					// fill for those below it.
					buf.func_181662_b(x1, y - h, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x1, y    , 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x2, y    , 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x2, y - h, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				}
				y -= h2;
			}
			break;
		}
		case LEFT:
		{
			float w2 = size / maxSegments;
			float w = w2 - margin;
			float r = baseColor.r, g = baseColor.g, b = baseColor.b, a = baseColor.a;
			// Starts at the left edge and steps right, so index 1 is the rightmost drawn segment.
			double x = x1;
			for (float vOffset = numSegments; vOffset > 0; vOffset--)
			{
				if (vOffset == filledSegments)
				{
					if (value == filledSegments)
					{
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x    , y1, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x    , y2, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + w, y2, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + w, y1, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
					else
					{
						// Here segmentFill is the unfilled fraction: value 2.3 gives 3 - 2.3 =
						// 0.7, so the base spans the left 70% of the segment and the fill the
						// right 30%.
						float segmentFill = filledSegments - value;
						double wSeg = w * segmentFill;
						buf.func_181662_b(x      , y1, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x      , y2, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + wSeg, y2, 0).func_187315_a(1 - segmentFill, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + wSeg, y1, 0).func_187315_a(1 - segmentFill, 0).func_181666_a(r, g, b, a).func_181675_d();
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x + wSeg, y1, 0).func_187315_a(1 - segmentFill, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + wSeg, y2, 0).func_187315_a(1 - segmentFill, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + w  , y2, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x + w  , y1, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
				}
				else
				{
					buf.func_181662_b(x    , y1, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x    , y2, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x + w, y2, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x + w, y1, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				}
				x += w2;
			}
			break;
		}
		case RIGHT:
		{
			float w2 = size / maxSegments;
			float w = w2 - margin;
			float r = baseColor.r, g = baseColor.g, b = baseColor.b, a = baseColor.a;
			// Starts at the right edge and steps left, so index 1 is the leftmost drawn segment.
			double x = x2;
			for (float vOffset = numSegments; vOffset > 0; vOffset--)
			{
				if (vOffset == filledSegments)
				{
					if (value == filledSegments)
					{
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x - w, y1, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x - w, y2, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x    , y2, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x    , y1, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
					else
					{
						// Filled fraction, as in DOWN; the base takes x - w to x - wSeg, and the
						// fill takes the wSeg strip at the segment's right edge.
						float segmentFill = value + 1 - filledSegments;
						double wSeg = w * segmentFill;
						buf.func_181662_b(x - w  , y1, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x - w  , y2, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x - wSeg, y2, 0).func_187315_a(1 - segmentFill, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x - wSeg, y1, 0).func_187315_a(1 - segmentFill, 0).func_181666_a(r, g, b, a).func_181675_d();
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x - wSeg, y1, 0).func_187315_a(1 - segmentFill, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x - wSeg, y2, 0).func_187315_a(1 - segmentFill, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x      , y2, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x      , y1, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
				}
				else
				{
					buf.func_181662_b(x - w, y1, 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x - w, y2, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x    , y2, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x    , y1, 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				}
				x -= w2;
			}
			break;
		}
		case UP:
		{
			float h2 = size / maxSegments;
			float h = h2 - margin;
			float r = baseColor.r, g = baseColor.g, b = baseColor.b, a = baseColor.a;
			// Starts at the top edge and steps down, so index 1 sits lowest.
			double y = y1;
			for (float vOffset = numSegments; vOffset > 0; vOffset--)
			{
				if (vOffset == filledSegments)
				{
					if (value == filledSegments)
					{
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x1, y    , 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x1, y + h, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y + h, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y    , 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
					}
					else
					{
						// Unfilled fraction, as in LEFT: with value 2.3 the top 70% of the segment
						// is base and the bottom 30% is fill.
						float segmentFill = filledSegments - value;
						double hSeg = h * segmentFill;
						buf.func_181662_b(x1, y    , 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x1, y + hSeg, 0).func_187315_a(0, 1 - segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y + hSeg, 0).func_187315_a(1, 1 - segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y    , 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
						r = fillColor.r;
						g = fillColor.g;
						b = fillColor.b;
						a = fillColor.a;
						buf.func_181662_b(x1, y + hSeg, 0).func_187315_a(0, 1 - segmentFill).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x1, y + h  , 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y + h  , 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
						buf.func_181662_b(x2, y + hSeg, 0).func_187315_a(1, 1 - segmentFill).func_181666_a(r, g, b, a).func_181675_d();
					}
				}
				else
				{
					buf.func_181662_b(x1, y    , 0).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x1, y + h, 0).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x2, y + h, 0).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
					buf.func_181662_b(x2, y    , 0).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				}
				y += h2;
			}
			break;
		}
		// Other directions add no quads, but the batch is still begun and drawn, and the texture
		// state is still restored.
		default:
			break;
		}
		// Submits all queued quads in one draw call.
		t.func_78381_a();
		// Undoes the state change made before drawing when texture is null.
		if (texture == null) GlStateManager.func_179098_w();
	}
}
