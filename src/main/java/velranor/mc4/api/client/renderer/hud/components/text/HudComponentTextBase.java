/*
 * Provides the shared drawing path for HUD text components: the constructor reads a color provider
 * and two alignments from the element, and subclasses supply position, angle, scale and text per
 * frame. render first resolves the color and stops early when it is fully transparent, then
 * gathers the other values, applies them through GlStateManager, offsets by alignment and draws
 * the text.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;

public abstract class HudComponentTextBase implements IHudComponent
{
	public final IColorProvider color;
	public final EnumTextHorizontalAlignment horizontalAlignment;
	public final EnumTextVerticalAlignment verticalAlignment;
	
	/**
	 * Each alignment falls back to the caller's default when the element omits it; the
	 * one-argument form uses LEFT and TOP.
	 */
	public HudComponentTextBase(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		this.color = IColorProvider.getColor(el);
		this.horizontalAlignment = el.getEnum("horizontalAlignment", EnumTextHorizontalAlignment.values(), defHorizontalAlignment);
		this.verticalAlignment = el.getEnum("verticalAlignment", EnumTextVerticalAlignment.values(), defVerticalAlignment);
	}
	
	public HudComponentTextBase(AbstractElement el) throws Exception
	{
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	public abstract double x(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);
	
	public abstract double y(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);
	
	public abstract float angle(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);

	public abstract String getText(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);
	
	public abstract double getScale(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation);
	
	/**
	 * Default color with no dependence on game state; HudComponentIntText overrides it to pick a
	 * color by value.
	 */
	public Color getColor(EntityPlayer player, IMC4Player cap, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		return color.getColor(colorIn);
	}
	
	@Override
	public void render(EntityPlayer player, IMC4Player cap, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		final Color color = getColor(player, cap, partial, colorIn, hudInformation);
		// Any alpha of zero or below returns before the position, text or value getters are
		// called, so hidden text costs only the color lookup.
		if (color.a <= 0F) return;
		final double x = x(player, cap, partial, hudInformation);
		final double y = y(player, cap, partial, hudInformation);
		final float angle = angle(player, cap, partial, hudInformation);
		final double scale = getScale(player, cap, partial, hudInformation);
		final String text = getText(player, cap, partial, hudInformation);
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, 0);
		GlStateManager.func_179114_b(angle, 0, 0, -1);
		GlStateManager.func_179139_a(scale, scale, 1);
		double tX, tY;
		// Example for the horizontal case: if f.func_78256_a returns 40 for the text, RIGHT shifts
		// by -40, CENTER by -20, and LEFT or any other value by 0.
		switch (horizontalAlignment)
		{
		case RIGHT:
			tX = -f.func_78256_a(text);
			break;
		case CENTER:
			tX = -0.5 * f.func_78256_a(text);
			break;
		case LEFT:
		default:
			tX = 0;
			break;
		}
		// Uses f.field_78288_b the same way: BOTTOM shifts by its negated full value, CENTER by
		// half, and TOP or anything else by 0.
		switch (verticalAlignment)
		{
		case BOTTOM:
			tY = -f.field_78288_b;
			break;
		case CENTER:
			tY = -f.field_78288_b * 0.5;
			break;
		case TOP:
		default:
			tY = 0;
			break;
		}
		// The alignment shift is applied after the angle and scale calls, so it goes through the
		// same transform calls as the position before the text is drawn at 0, 0.
		GlStateManager.func_179137_b(tX, tY, 0);
		// The text is drawn with color.textCode, the color resolved at the top of render.
		f.func_78276_b(text, 0, 0, color.textCode);
		GlStateManager.func_179121_F();
	}
}
