/*
 * Draws an integer counter as equal ring segments along an arc, using geometry, colors, an
 * optional texture and int-keyed color rules read from a data element. Subclasses supply the
 * current value, how many segments to draw, and the absolute maximum that fixes each segment's
 * angular size. render picks both colors once, walks from a2 toward a1, fills the segments at and
 * below the value, and draws the buffer once.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.api.client.renderer.hud.components.meter.EnumDirection;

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

public abstract class HudComponentSegmentedCurvedCounter implements IHudComponent
{
	public final IColorProvider baseColor, fillColor;
	public final List<Pair<IntPredicate, IColorProvider>> baseColors = new ArrayList<>();
	public final List<Pair<IntPredicate, IColorProvider>> fillColors = new ArrayList<>();
	public final ResourceLocation texture;
	public final float cX, cY, a1, a2, rMin, rMax, size, margin;

	public HudComponentSegmentedCurvedCounter(AbstractElement el, EnumDirection defDir) throws Exception
	{
		baseColor = IColorProvider.getColor(el, "base");
		fillColor = IColorProvider.getColor(el, "fill");
		texture = IHudComponent.getResourceLocationFromValue(el);
		cX = el.getFloat("cX");
		cY = el.getFloat("cY");
		a1 = el.getFloat("a1");
		a2 = el.getFloat("a2");
		rMin = el.getFloat("rMin");
		rMax = el.getFloat("rMax");
		// The margin takes the sign of a2 - a1, so subtracting it later shrinks segments correctly
		// for arcs in either direction.
		margin = el.getFloat("margin") * Math.signum(a2 - a1);
		// One margin is added because n segments have only n - 1 gaps. Each slot is size / n, and
		// the segment within a slot is that slot minus one margin.
		size = a2 - a1 + margin;
		IHudComponent.gatherIntConditionalColors(el, "baseColor", baseColors);
		IHudComponent.gatherIntConditionalColors(el, "fillColor", fillColors);
	}

	public HudComponentSegmentedCurvedCounter(AbstractElement el) throws Exception
	{
		this(el, EnumDirection.UP);
	}

	public abstract int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	public abstract int getMaxValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	public abstract int getAbsoluteMaxValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	/**
	 * Unlike the float meter, the colors use the value passed in and do not call getValue again.
	 */
	public Color getBaseColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation, int value)
	{
		return baseColors.stream().filter((pair) -> pair.getLeft().test(value)).map((pair) -> pair.getRight()).findFirst().orElse(baseColor).getColor(colorIn);
	}

	public Color getFillColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation, int value)
	{
		return fillColors.stream().filter((pair) -> pair.getLeft().test(value)).map((pair) -> pair.getRight()).findFirst().orElse(fillColor).getColor(colorIn);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		if (!canRender(player, mc4Player, partial, hudInformation)) return;
		int value = getValue(player, mc4Player, partial, hudInformation);
		Color baseColor = getBaseColor(player, mc4Player, partial, colorIn, hudInformation, value);
		Color fillColor = getFillColor(player, mc4Player, partial, colorIn, hudInformation, value);
		if (texture == null) GlStateManager.func_179090_x();
		else mc.func_110434_K().func_110577_a(texture);
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		int numSegments = getMaxValue(player, mc4Player, partial, hudInformation), maxSegments = getAbsoluteMaxValue(player, mc4Player, partial, hudInformation);
		// With a1 0, a2 100, margin 2 and an absolute maximum of 10: size is 102, each slot h2 is
		// 10.2 and each segment h is 8.2. Four drawn segments then run from 100 down to 61.2.
		float h2 = size / maxSegments;
		float h = h2 - margin;
		float r = baseColor.r, g = baseColor.g, b = baseColor.b, a = baseColor.a;
		{
			double ang = a2;
			// v counts down from numSegments. When v equals value the color switches to fill and
			// stays fill, so segments 1 through value are filled and the rest keep the base color.
			// A value of 0 never matches, so every segment stays base-colored.
			for (float v = numSegments; v > 0; v -= 1)
			{
				if (v == value)
				{
					r = fillColor.r;
					g = fillColor.g;
					b = fillColor.b;
					a = fillColor.a;
				}
				IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, ang - h, ang, 0, 0, 1, 1, r, g, b, a, buf);
				// Stepping by the whole slot h2 leaves one margin between neighbouring segments.
				ang -= h2;
			}
		}
		t.func_78381_a();
		if (texture == null) GlStateManager.func_179098_w();
	}
}
