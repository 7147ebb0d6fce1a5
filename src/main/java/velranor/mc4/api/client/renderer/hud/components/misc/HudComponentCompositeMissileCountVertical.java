/*
 * Draws the current missile count stacked over the maximum, with a two-unit divider bar between
 * them, anchored at (x, y) by the configured alignments. The text colour and the divider colour
 * are each chosen from the current count. Vertical alignment moves the whole stack up from y.
 * Horizontal alignment moves each text by its own width and the divider by the wider of the two,
 * so all three line up on the same edge or centre.
 */
package velranor.mc4.api.client.renderer.hud.components.misc;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.api.client.renderer.hud.components.text.EnumTextHorizontalAlignment;
import velranor.mc4.api.client.renderer.hud.components.text.EnumTextVerticalAlignment;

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

import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.opengl.GL11;

public class HudComponentCompositeMissileCountVertical implements IHudComponent
{
	public final IColorProvider textColor, dividerColor;
	public final List<Pair<IntPredicate, IColorProvider>> textColors = new ArrayList<>(), dividerColors = new ArrayList<>();
	public final EnumTextHorizontalAlignment horizontalAlignment;
	public final EnumTextVerticalAlignment verticalAlignment;
	public final float x, y, scale;

	public HudComponentCompositeMissileCountVertical(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		this.horizontalAlignment = el.getEnum("horizontalAlignment", EnumTextHorizontalAlignment.values(), defHorizontalAlignment);
		this.verticalAlignment = el.getEnum("verticalAlignment", EnumTextVerticalAlignment.values(), defVerticalAlignment);
		this.textColor = IColorProvider.getColor(el, "text");
		this.dividerColor = IColorProvider.getColor(el, "divider");
		this.x = el.getFloat("x");
		this.y = el.getFloat("y");
		this.scale = el.getFloat("scale");
		IHudComponent.gatherIntConditionalColors(el, "textColor", this.textColors);
		IHudComponent.gatherIntConditionalColors(el, "dividerColor", this.dividerColors);
	}

	public HudComponentCompositeMissileCountVertical(AbstractElement el) throws Exception
	{
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color color, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		int maxCount = mc4Player.getMaxMissileCount();
		// A maximum of zero or below draws nothing at all, not even the divider.
		if (maxCount <= 0) return;
		int count = mc4Player.missileCount().get(partial);
		// The first pair whose predicate accepts the count wins, so the order of entries in the
		// HUD data matters. Without a match, the plain provider is used.
		Color textColor = this.textColors.stream().filter(pair -> pair.getLeft().test(count)).map(Pair::getRight).findFirst().orElse(this.textColor).getColor(color);
		Color dividerColor = this.dividerColors.stream().filter(pair -> pair.getLeft().test(count)).map(Pair::getRight).findFirst().orElse(this.dividerColor).getColor(color);
		String countStr = Integer.toString(count);
		String maxStr = Integer.toString(maxCount);
		double countY = this.y;
		double countW = f.func_78256_a(countStr) * this.scale;
		double maxW = f.func_78256_a(maxStr) * this.scale;
		// Widths are scaled by this.scale so they are in the same units as x. The divider spans
		// the wider of the two numbers.
		double w = Math.max(countW, maxW);
		// One text line takes (f.field_78288_b + 4) * scale. The full stack is two lines plus 7: 3
		// above the divider, 2 for the bar, 2 below. BOTTOM lifts it by that full height, CENTER
		// by one line plus 4. With a line of 13 and y 100, the count starts at 67 for BOTTOM and
		// 83 for CENTER.
		switch (this.verticalAlignment)
		{
		case TOP:
		default:
			break;
		case CENTER:
			countY -= ((f.field_78288_b + 4) * this.scale + 4);
			break;
		case BOTTOM:
			countY -= (2 * ((f.field_78288_b + 4) * this.scale) + 7);
			break;
		}
		// With a line of 13 and countY 100, the divider runs from 116 to 118 and the maximum is
		// drawn from 120.
		double y1 = countY + (f.field_78288_b + 4) * this.scale + 3, y2 = y1 + 2, maxY = y2 + 2;
		double countX = this.x, maxX = this.x, x1 = this.x;
		switch (this.horizontalAlignment)
		{
		case LEFT:
		default:
			break;
		case CENTER:
			countX -= countW * 0.5;
			maxX -= maxW * 0.5;
			x1 -= w * 0.5;
			break;
		case RIGHT:
			countX -= countW;
			maxX -= maxW;
			x1 -= w;
			break;
		}
		double x2 = x1 + w;
		// The divider quad carries no per-vertex colour; dividerColor is passed to the state call
		// before the buffer begins.
		GlStateManager.func_179090_x();
		GlStateManager.func_179131_c(dividerColor.r, dividerColor.g, dividerColor.b, dividerColor.a);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		buf.func_181662_b(x1, y1, 0).func_181675_d();
		buf.func_181662_b(x1, y2, 0).func_181675_d();
		buf.func_181662_b(x2, y2, 0).func_181675_d();
		buf.func_181662_b(x2, y1, 0).func_181675_d();
		t.func_78381_a();
		GlStateManager.func_179098_w();
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(countX, countY, 0.0);
		GlStateManager.func_179152_a(this.scale, this.scale, 1);
		// Each string is drawn at 0,0 between its own pair of state calls that take its position
		// and this.scale, so the two numbers are placed independently. Both use the text colour.
		f.func_78276_b(countStr, 0, 0, textColor.textCode);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(maxX, maxY, 0.0);
		GlStateManager.func_179152_a(this.scale, this.scale, 1);
		f.func_78276_b(maxStr, 0, 0, textColor.textCode);
		GlStateManager.func_179121_F();
	}
}
