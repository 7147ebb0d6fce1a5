/*
 * Draws an integer taken from the player's capability as HUD text, at a fixed position, angle and
 * scale read from the element. Subclasses supply getValue for the number and canRender as a gate.
 * render checks the gate first and then defers to the base render, which calls getColor and
 * getText, and each of those reads the value again. The element's conditional colors are kept in
 * order, and the first one whose predicate accepts the value replaces the base color provider.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.core.client.Translator;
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

public abstract class HudComponentIntText extends HudComponentTextBase
{
	public final float x;
	public final float y;
	public final float angle;
	public final float scale;
	public final String textKey;
	/**
	 * Filled once by the constructor in element order; getColor scans it from the front, so when
	 * two predicates both accept a value the earlier entry wins.
	 */
	public final List<Pair<IntPredicate, IColorProvider>> colors = new ArrayList<>();
	
	public HudComponentIntText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		this.x = el.getFloat("x");
		this.y = el.getFloat("y");
		// Angle falls back to 0 and scale to 2 when the element omits them, while x and y above
		// use the getFloat form that takes no default.
		this.angle = el.getFloat("angle", 0F);
		this.scale = el.getFloat("scale", 2F);
		// A null key is allowed here, unlike in HudComponentText, and makes getText print the bare
		// number.
		this.textKey = IHudComponent.getStringFromValue(el);
		IHudComponent.gatherIntConditionalColors(el, "color", colors);
	}
	
	public HudComponentIntText(AbstractElement el) throws Exception
	{
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	@Override
	public double x(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return x;
	}

	@Override
	public double y(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return y;
	}

	@Override
	public float angle(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return angle;
	}

	@Override
	public double getScale(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return scale;
	}
	
	@Override
	public String getText(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		int val = getValue(player, cap, partial, hudInformation);
		// Example: with no key and a value of 42 the text is "42"; with a key, the value is passed
		// to Translator.format as its argument.
		return textKey == null ? Integer.toString(val) : Translator.format(textKey, val);
	}
	
	@Override
	public Color getColor(EntityPlayer player, IMC4Player cap, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		int value = getValue(player, cap, partial, hudInformation);
		// Falls back to the base provider in color when the list is empty or no predicate accepts
		// the value, then resolves whichever provider was picked against colorIn.
		return colors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(color).getColor(colorIn);
	}
	
	public abstract int getValue(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);

	public abstract boolean canRender(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);
	
	@Override
	public void render(EntityPlayer player, IMC4Player cap, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		// When canRender is false nothing is drawn, and neither getValue nor any color lookup
		// runs.
		if (canRender(player, cap, partial, hudInformation)) super.render(player, cap, partial, colorIn, mc, f, t, buf, hudInformation);
	}
}
