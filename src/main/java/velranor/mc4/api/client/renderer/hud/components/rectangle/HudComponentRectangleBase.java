/*
 * Shared rendering for rectangular HUD pieces. Subclasses supply the four corners through the
 * abstract x1, y1, x2 and y2 methods and may override getColor. render asks for the colour, then
 * prepares the texture state, then asks for the corners and draws one quad with the texture mapped
 * from 0 to 1 on both axes. The texture is optional: without one the quad is drawn with a
 * different GlStateManager state, set just for this call.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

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
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public abstract class HudComponentRectangleBase implements IHudComponent
{
	public final IColorProvider color;
	public final ResourceLocation texture;
	
	public HudComponentRectangleBase(AbstractElement el) throws Exception
	{
		this.color = IColorProvider.getColor(el);
		this.texture = IHudComponent.getResourceLocationFromValue(el);
	}
	
	/**
	 * Called once per render, after the colour and texture state are set, each taking the same
	 * arguments so a subclass can base positions on player or HUD data.
	 */
	public abstract double x1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	
	public abstract double y1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	
	public abstract double x2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	
	public abstract double y2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		return color.getColor(colorIn);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		Color color = this.getColor(player, mc4Player, partial, colorIn, hudInformation);
		GlStateManager.func_179131_c(color.r, color.g, color.b, color.a);
		// When no texture is configured, a GlStateManager call takes the place of the texture
		// binding, and a second call after drawing follows it.
		if (texture == null)
		{
			GlStateManager.func_179090_x();
		}
		else
		{
			mc.func_110434_K().func_110577_a(texture);
		}
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// Each corner is computed once and stored, so a subclass's per-frame calculation runs a
		// single time per frame rather than once per vertex that uses it.
		double x1 = this.x1(player, mc4Player, partial, hudInformation);
		double y1 = this.y1(player, mc4Player, partial, hudInformation);
		double x2 = this.x2(player, mc4Player, partial, hudInformation);
		double y2 = this.y2(player, mc4Player, partial, hudInformation);
		buf.func_181662_b(x1, y1, 0).func_187315_a(0, 0).func_181675_d();
		buf.func_181662_b(x1, y2, 0).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(x2, y2, 0).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(x2, y1, 0).func_187315_a(1, 0).func_181675_d();
		t.func_78381_a();
		// texture is final, so this test always matches the one before drawing, and the two
		// GlStateManager calls always happen as a pair.
		if (texture == null)
		{
			GlStateManager.func_179098_w();
		}
	}
}
