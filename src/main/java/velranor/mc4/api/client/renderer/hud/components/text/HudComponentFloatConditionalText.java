/*
 * Abstract text component that colours its text from a float value, using an ordered list of
 * condition and colour pairs. A subclass supplies getValue and canRender. render draws through the
 * parent only when canRender allows it. getColor tests the current value against each condition in
 * order and uses the first colour that matches. If nothing matches it falls back to the element's
 * plain colour, so conditional colours are optional.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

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
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.tuple.Pair;

public abstract class HudComponentFloatConditionalText extends HudComponentText
{
	/**
	 * Filled once in the constructor from the element's "color" entries, and kept in the order
	 * they were read, because that order decides which colour wins.
	 */
	public final List<Pair<FloatPredicate, IColorProvider>> colors = new ArrayList<>();

	public HudComponentFloatConditionalText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		// Runs after super, so settings that the parent reads from the element are already in
		// place when the conditional colours are gathered.
		IHudComponent.gatherFloatConditionalColors(el, "color", colors);
	}

	public HudComponentFloatConditionalText(AbstractElement el) throws Exception
	{
		// Without explicit defaults, text is anchored left and top.
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	/**
	 * Used here only to choose the colour; the text itself is produced by the parent class.
	 */
	public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	/**
	 * Checked before each render; returning false skips drawing entirely.
	 */
	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		// When hidden, nothing reaches super.render, so the parent class draws nothing.
		if (canRender(player, mc4Player, partial, hudInformation)) super.render(player, mc4Player, partial, colorIn, mc, f, t, buf, hudInformation);
	}

	@Override
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		float value = getValue(player, mc4Player, partial, hudInformation);
		// First match wins. Example: pairs (value < 0.3 → red) and (value < 0.7 → yellow) with
		// value 0.2 give red, although both conditions match. A value of 0.9 matches neither, so
		// the element's base color is used. The chosen provider then receives colorIn.
		return colors.stream()
				.filter(pair -> pair.getLeft().test(value))
				.map(Pair::getRight)
				.findFirst()
				.orElse(color)
				.getColor(colorIn);
	}
}
