/*
 * Draws a textured rectangle centred on a point that turns at a constant rate driven by the client
 * tick counter. The texture is required and loading fails without it. render sets the colour, then
 * passes the position from x() and y() and an angle from angleSpeed times the ticks plus partial
 * to GlStateManager, and draws a quad spanning minus to plus xRadius and yRadius around the
 * origin. The GlStateManager calls just after the colour and at the very end bracket that drawing.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.client.ClientState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentRotating implements IHudComponent
{
	public final IColorProvider color;
	public final ResourceLocation texture;
	public final float x, y, xRadius, yRadius, angleSpeed;
	
	public HudComponentRotating(AbstractElement el) throws Exception
	{
		this.color = IColorProvider.getColor(el);
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		if (texture == null) throw new Exception("Rotating widget missing texture");
		this.x = el.getFloat("x");
		this.y = el.getFloat("y");
		this.xRadius = el.getFloat("xRadius");
		this.yRadius = el.getFloat("yRadius");
		// The configured speed is scaled once at load, and the sign is flipped. Example:
		// angleSpeed 20 gives -1.0, so the angle falls by 1 per client tick.
		this.angleSpeed = -0.05f * el.getFloat("angleSpeed");
	}
	
	/**
	 * Public and not final, so a subclass can move the centre each frame. Here it returns the
	 * configured x, and y() does the same with y.
	 */
	public double x(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return x;
	}
	
	public double y(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return y;
	}
	
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		return color.getColor(colorIn);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		Color color = this.getColor(player, mc4Player, partial, colorIn, hudInformation);
		GlStateManager.func_179131_c(color.r, color.g, color.b, color.a);
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x(player, mc4Player, partial, hudInformation), y(player, mc4Player, partial, hudInformation), 0);
		// Adding partial makes the angle advance smoothly between ticks. With the example speed
		// -1.0, clientTicks 10 and partial 0.5 give -10.5. The arguments 0, 0, 1 follow the angle.
		GlStateManager.func_179114_b(angleSpeed * (ClientState.clientTicks + partial), 0, 0, 1);
		mc.func_110434_K().func_110577_a(texture);
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// The corners are symmetric about (0,0), so the quad is 2 * xRadius wide and 2 * yRadius
		// tall, with the whole texture from 0 to 1 mapped across it.
		buf.func_181662_b(-xRadius, -yRadius, 0).func_187315_a(0, 0).func_181675_d();
		buf.func_181662_b(-xRadius, yRadius, 0).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(xRadius, yRadius, 0).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(xRadius, -yRadius, 0).func_187315_a(1, 0).func_181675_d();
		t.func_78381_a();
		GlStateManager.func_179121_F();
	}
}
