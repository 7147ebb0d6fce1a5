/*
 * Draws a ring-sector meter around a centre point, splitting the arc at an angle proportional to a
 * value that each subclass computes. Geometry, default colors, an optional texture and
 * value-dependent color rules are read once from a data element at construction. render checks
 * canRender, picks both colors, adds a fill piece and a base piece to the shared buffer, and draws
 * them in one call.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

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

public abstract class HudComponentCurvedMeter implements IHudComponent
{
	public final IColorProvider baseColor, fillColor;
	/**
	 * Rules are tested in list order: the first predicate that accepts the value supplies the
	 * color, and the default provider is used when none match.
	 */
	public final List<Pair<FloatPredicate, IColorProvider>> baseColors = new ArrayList<>();
	public final List<Pair<FloatPredicate, IColorProvider>> fillColors = new ArrayList<>();
	public final ResourceLocation texture;
	/**
	 * Fill starts at a1 and grows toward a2. delta is the signed sweep between them, so an a2
	 * smaller than a1 fills the arc the other way.
	 */
	public final float cX, cY, a1, a2, rMin, rMax, delta;

	public HudComponentCurvedMeter(AbstractElement el) throws Exception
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
		delta = a2 - a1;
		IHudComponent.gatherFloatConditionalColors(el, "baseColor", baseColors);
		IHudComponent.gatherFloatConditionalColors(el, "fillColor", fillColors);
	}

	public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	public Color getBaseColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		// getValue runs here, in getFillColor and again in render, so it should return the same
		// result within a frame for the colors to match the drawn split.
		float value = getValue(player, mc4Player, partial, hudInformation);
		return baseColors.stream().filter((pair) -> pair.getLeft().test(value)).map((pair) -> pair.getRight()).findFirst().orElse(baseColor).getColor(colorIn);
	}

	public Color getFillColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		float value = getValue(player, mc4Player, partial, hudInformation);
		return fillColors.stream().filter((pair) -> pair.getLeft().test(value)).map((pair) -> pair.getRight()).findFirst().orElse(fillColor).getColor(colorIn);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		if (!canRender(player, mc4Player, partial, hudInformation)) return;
		Color baseColor = getBaseColor(player, mc4Player, partial, colorIn, hudInformation);
		Color fillColor = getFillColor(player, mc4Player, partial, colorIn, hudInformation);
		// Without a texture, texturing is switched off for this draw and switched back on at the
		// end; otherwise the texture is bound.
		if (texture == null) GlStateManager.func_179090_x();
		else mc.func_110434_K().func_110577_a(texture);
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		float value = getValue(player, mc4Player, partial, hudInformation);
		// With a1 0, a2 180 and a value of 0.25, aM is 45, so the fill covers 0 to 45 and the base
		// covers 45 to 180.
		double aM = a1 + delta * value;
		// The base piece spans aM to a2 and the fill piece spans a1 to aM, so the two pieces cover
		// the arc once between them.
		IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, aM, a2, 0, value, 1, 1, baseColor.r, baseColor.g, baseColor.b, baseColor.a, buf);
		IHudComponent.renderCurvedRect(cX, cY, rMin, rMax, a1, aM, 0, 0, 1, value, fillColor.r, fillColor.g, fillColor.b, fillColor.a, buf);
		t.func_78381_a();
		if (texture == null) GlStateManager.func_179098_w();
	}
}
