/*
 * Abstract text component that colours its text from an int value, using an ordered list of
 * IntPredicate and colour pairs. A subclass supplies getValue and canRender. render draws through
 * the parent only when canRender allows it. getColor uses the colour of the first predicate that
 * accepts the current value, and falls back to the element's plain colour when none does.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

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
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.tuple.Pair;

public abstract class HudComponentIntConditionalText extends HudComponentText
{
	/**
	 * Filled once from the element's "color" entries in the order read; earlier entries take
	 * priority.
	 */
	public final List<Pair<IntPredicate, IColorProvider>> colors = new ArrayList<>();

	public HudComponentIntConditionalText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		// Called after super so that the parent has already read its own settings from the
		// element.
		IHudComponent.gatherIntConditionalColors(el, "color", colors);
	}

	public HudComponentIntConditionalText(AbstractElement el) throws Exception
	{
		// Defaults to left and top alignment when no defaults are given.
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	/**
	 * Here used only to pick the colour; the parent class produces the text.
	 */
	public abstract int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	/**
	 * Evaluated before drawing; false hides the component for that frame.
	 */
	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		// A hidden component never calls super.render, so nothing of it is drawn.
		if (canRender(player, mc4Player, partial, hudInformation)) super.render(player, mc4Player, partial, colorIn, mc, f, t, buf, hudInformation);
	}

	@Override
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		int value = getValue(player, mc4Player, partial, hudInformation);
		// Example: pairs (value < 10 → red) and (value < 50 → yellow) with value 5 give red, the
		// first match. A value of 80 matches neither and falls back to the base color, which then
		// receives colorIn.
		return this.colors.stream()
				.filter(pair -> pair.getLeft().test(value))
				.map(Pair::getRight)
				.findFirst()
				.orElse(this.color)
				.getColor(colorIn);
	}
}
