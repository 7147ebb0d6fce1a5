/*
 * Draws a HUD meter as a row or column of equal quads inside the rectangle x1,y1 to x2,y2.
 * Subclasses supply the current value, how many segments to draw, how many slots to size them by,
 * and whether to draw at all. The constructor reads geometry, direction and colour rules from a
 * config element. render asks the subclass for its numbers, picks base and fill colours from the
 * value, and emits four vertices per segment. Segments numbered above the value keep the base
 * colour; the one equal to the value and all lower ones take the fill colour.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.tuple.Pair;

public abstract class HudComponentSegmentedCounter implements IHudComponent
{
	public final IColorProvider baseColor, fillColor;
	/**
	 * Conditional colours checked in list order against the counter value; the first matching
	 * predicate wins, otherwise baseColor or fillColor is used.
	 */
	public final List<Pair<IntPredicate, IColorProvider>> baseColors = new ArrayList<>(), fillColors = new ArrayList<>();
	public final ResourceLocation texture;
	public final float x1, y1;
	public final float x2, y2;
	public final float margin;
	/**
	 * Length along the direction of travel plus one margin, so that dividing it by the slot count
	 * gives a pitch that leaves a gap after every segment but the last.
	 */
	public final float size;
	public final EnumDirection direction;
	
	public HudComponentSegmentedCounter(AbstractElement el, EnumDirection defDir) throws Exception
	{
		this.baseColor = IColorProvider.getColor(el, "base");
		this.fillColor = IColorProvider.getColor(el, "fill");
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		this.x1 = el.getFloat("x1");
		this.y1 = el.getFloat("y1");
		this.x2 = el.getFloat("x2");
		this.y2 = el.getFloat("y2");
		this.margin = el.getFloat("margin", 1);
		this.direction = el.getEnum("direction", EnumDirection.values(), defDir);
		// Only the extent along the chosen direction counts; a direction outside these four gets
		// just the margin.
		switch (this.direction)
		{
		case UP:
		case DOWN:
			this.size = this.margin + this.y2 - this.y1;
			break;
		case RIGHT:
		case LEFT:
			this.size = this.margin + this.x2 - this.x1;
			break;
		default:
			this.size = this.margin;
			break;
		}
		IHudComponent.gatherIntConditionalColors(el, "baseColor", this.baseColors);
		IHudComponent.gatherIntConditionalColors(el, "fillColor", this.fillColors);
	}
	
	/**
	 * Defaults the direction to UP.
	 */
	public HudComponentSegmentedCounter(AbstractElement el) throws Exception
	{
		this(el, EnumDirection.UP);
	}
	
	/**
	 * Segment number to show as filled; only values from 1 to getMaxValue light anything, since
	 * render compares it against each segment number.
	 */
	public abstract int getValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);
	
	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

	/**
	 * Number of segments actually drawn; drawing fewer than getAbsoluteMaxValue leaves empty room
	 * at the end where laying stops.
	 */
	public abstract int getMaxValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

	/**
	 * Number of slots the length is divided into; it must be positive for the pitch to be finite,
	 * and at least getMaxValue to keep segments inside the rectangle.
	 */
	public abstract int getAbsoluteMaxValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation);

	/**
	 * Resolves the first matching conditional base colour, or the default, against colorIn; the
	 * other arguments are unused here but available to overriding subclasses.
	 */
	public Color getBaseColor(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, IAttributeHolder hudInformation, int value)
	{
		return this.baseColors.stream().filter(pair -> pair.getLeft().test(value)).map(Pair::getRight).findFirst().orElse(this.baseColor).getColor(colorIn);
	}

	public Color getFillColor(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, IAttributeHolder hudInformation, int value)
	{
		return this.fillColors.stream().filter(pair -> pair.getLeft().test(value)).map(Pair::getRight).findFirst().orElse(this.fillColor).getColor(colorIn);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partialTicks, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		// Nothing is bound or begun before this check, so returning early needs no cleanup.
		if (!this.canRender(player, mc4Player, partialTicks, hudInformation)) return;
		int value = this.getValue(player, mc4Player, partialTicks, hudInformation);
		// Both colours are chosen once per frame from the value, not per segment.
		Color baseColor = this.getBaseColor(player, mc4Player, partialTicks, colorIn, hudInformation, value);
		Color fillColor = this.getFillColor(player, mc4Player, partialTicks, colorIn, hudInformation, value);
        // With no texture, texturing is switched off here and back on after drawing; these two
        // texture == null branches must stay paired.
        if (texture == null) GlStateManager.func_179090_x();
        else mc.func_110434_K().func_110577_a(texture);
		// Begins a batch of position, texture and colour vertices; each segment below adds four
		// corners, one quad.
		buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		int numSegments = this.getMaxValue(player, mc4Player, partialTicks, hudInformation);
		int maxSegments = this.getAbsoluteMaxValue(player, mc4Player, partialTicks, hudInformation);
		switch (this.direction)
		{
		case UP:
		{
			// Example: y1 0, y2 29, margin 1, 10 slots gives size 30, pitch 3 and segment height
			// 2, so the tenth segment ends exactly at 29.
			float h2 = this.size / maxSegments;
			float h = h2 - this.margin;
			float r = baseColor.r;
			float g = baseColor.g;
			float b = baseColor.b;
			float a = baseColor.a;
			double y = this.y1;
			// Segments run from numSegments down to 1 and are laid from y1 towards y2, so filled
			// ones sit at the bottom and grow upward. The switch at v == value is never undone. A
			// value above numSegments or below 1 therefore leaves every segment in the base
			// colour.
			for (float v = numSegments; v > 0; v -= 1)
			{
				if (v == value)
				{
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
				}
				// Texture coordinates span 0 to 1 on each segment, so the whole texture is
				// stretched over every quad.
				buf.func_181662_b(this.x1, y, 0.0d).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(this.x1, y + h, 0.0d).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(this.x2, y + h, 0.0d).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(this.x2, y, 0.0d).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				y += h2;
			}
			break;
		}
		case DOWN:
		{
			float h2 = this.size / maxSegments;
			float h = h2 - this.margin;
			float r = baseColor.r;
			float g = baseColor.g;
			float b = baseColor.b;
			float a = baseColor.a;
			// Mirrors UP: laid from y2 upward, so the fill sits at the top and grows downward.
			double y = this.y2;
			for (float v = numSegments; v > 0; v -= 1)
			{
				if (v == value)
				{
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
				}
				buf.func_181662_b(this.x1, y - h, 0.0D).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(this.x1, y, 0.0D).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(this.x2, y, 0.0D).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(this.x2, y - h, 0.0D).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				y -= h2;
			}
			break;
		}
		case RIGHT:
		{
			float w2 = this.size / maxSegments;
			float w = w2 - this.margin;
			float r = baseColor.r;
			float g = baseColor.g;
			float b = baseColor.b;
			float a = baseColor.a;
			// Laid from x2 leftward, so the fill sits at the left and grows to the right.
			double x = this.x2;
			for (float v = numSegments; v > 0; v -= 1)
			{
				if (v == value)
				{
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
				}
				buf.func_181662_b(x - w, this.y1, 0.0D).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(x - w, this.y2, 0.0D).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(x, this.y2, 0.0D).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(x, this.y1, 0.0D).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				x -= w2;
			}
			break;
		}
		case LEFT:
		{
			float w2 = this.size / maxSegments;
			float w = w2 - this.margin;
			float r = baseColor.r;
			float g = baseColor.g;
			float b = baseColor.b;
			float a = baseColor.a;
			// Laid from x1 rightward, so the fill sits at the right and grows to the left.
			double x = this.x1;
			for (float v = numSegments; v > 0; v -= 1)
			{
				if (v == value)
				{
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
				}
				buf.func_181662_b(x, this.y1, 0.0d).func_187315_a(0, 0).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(x, this.y2, 0.0d).func_187315_a(0, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(x + w, this.y2, 0.0d).func_187315_a(1, 1).func_181666_a(r, g, b, a).func_181675_d();
				buf.func_181662_b(x + w, this.y1, 0.0d).func_187315_a(1, 0).func_181666_a(r, g, b, a).func_181675_d();
				x += w2;
			}
			break;
		}
		}
        // Draws everything buffered since the begin call above in one batch.
        t.func_78381_a();
        if (texture == null) GlStateManager.func_179098_w();
	}
}
