/*
 * Abstract text component that shows a float value at a fixed position, angle and scale read once
 * from the element. A subclass supplies getValue and canRender. getText formats the value, either
 * as a raw float or through a translation key. getColor selects a colour from the first float
 * condition that the value satisfies. render draws through the parent only when canRender returns
 * true, so the value is computed for both text and colour on each frame it is shown.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.core.client.Translator;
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

public abstract class HudComponentFloatText extends HudComponentTextBase
{
	/**
	 * Fixed layout read from the element at construction; the position and angle methods return
	 * these values unchanged.
	 */
	public final float x, y, angle, scale;
	/**
	 * Null when the element gives no translatable string, and then the bare number is shown.
	 */
	public final String textKey;
	public final List<Pair<FloatPredicate, IColorProvider>> colors = new ArrayList<>();

	public HudComponentFloatText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		// x and y are read with no default, unlike angle and scale.
		this.x = el.getFloat("x");
		this.y = el.getFloat("y");
		this.angle = el.getFloat("angle", 0F);
		// Scale defaults to 2 and angle to 0 when the element does not set them.
		this.scale = el.getFloat("scale", 2F);
		this.textKey = IHudComponent.getStringFromValue(el);
		// Condition order is kept, because getColor uses the first pair that matches.
		IHudComponent.gatherFloatConditionalColors(el, "color", colors);
	}

	public HudComponentFloatText(AbstractElement el) throws Exception
	{
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	@Override
	public double x(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return this.x;
	}

	@Override
	public double y(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return this.y;
	}

	@Override
	public float angle(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return angle;
	}

	@Override
	public double getScale(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return scale;
	}

	@Override
	public String getText(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float val = getValue(player, mc4Player, partial, hudInformation);
		// Without a key, 7.5 is shown as "7.5". With a key, the value is passed as the format
		// argument to the translated string.
		return textKey == null ? Float.toString(val) : Translator.format(this.textKey, val);
	}

	@Override
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		float value = getValue(player, mc4Player, partial, hudInformation);
		// Example: pairs (value > 5 → green) and (value > 0 → yellow) with value 7.5 give green,
		// the first match. A value of -1 matches neither, so the base color is used.
		return this.colors.stream()
				.filter(pair -> pair.getLeft().test(value))
				.map(Pair::getRight)
				.findFirst()
				.orElse(this.color)
				.getColor(colorIn);
	}

	/**
	 * Called by both getText and getColor, so it can run twice per frame; it should return the
	 * same value both times.
	 */
	public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	/**
	 * Gates render: when it is false, neither text nor colour is evaluated.
	 */
	public abstract boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		// Hidden components skip the parent's render entirely.
		if (canRender(player, mc4Player, partial, hudInformation)) super.render(player, mc4Player, partial, colorIn, mc, f, t, buf, hudInformation);
	}
}
