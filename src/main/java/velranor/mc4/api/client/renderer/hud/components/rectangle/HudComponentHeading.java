/*
 * Draws a fixed rectangle whose texture slides sideways with a value read from the player, like a
 * scrolling strip. The texture is required and the constructor fails without it. Each frame the
 * two player fields are blended with partial, divided by angle and used as the centre of the u
 * range. The colour ignores player state and comes only from the configured provider.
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

public class HudComponentHeading implements IHudComponent
{
	public final IColorProvider color;
	public final ResourceLocation texture;
	public final float x1, y1, x2, y2;
	/**
	 * Half the width of the u range shown at once. The quad spans u from uOff - halfU to uOff +
	 * halfU.
	 */
	public final double halfU;
	/**
	 * How many units of the blended player value make one full texture width, because the blended
	 * value is divided by it. A value of 0 makes the division give infinity or NaN.
	 */
	public final double angle;
	
	public HudComponentHeading(AbstractElement el) throws Exception
	{
		this.color = IColorProvider.getColor(el);
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		// Unlike HudComponentRectangleBase, which can draw without a texture, this component
		// throws at load time when none is set.
		if (texture == null) throw new Exception("Heading indicator missing texture");
		this.x1 = el.getFloat("x1");
		this.y1 = el.getFloat("y1");
		this.x2 = el.getFloat("x2");
		this.y2 = el.getFloat("y2");
		this.halfU = el.getDouble("halfU");
		this.angle = el.getDouble("angle");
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
		mc.func_110434_K().func_110577_a(texture);
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		
		// Blends the older field toward the newer one by partial: with 80 and 100 and partial 0.5
		// the result is 90. With angle 360 that gives uOff 0.25, and with halfU 0.125 the quad
		// shows u from 0.125 to 0.375. The v values stay fixed at 0 and 1.
		double uOff = (player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partial) / angle;
		buf.func_181662_b(x1, y1, 0).func_187315_a(uOff - halfU, 0).func_181675_d();
		buf.func_181662_b(x1, y2, 0).func_187315_a(uOff - halfU, 1).func_181675_d();
		buf.func_181662_b(x2, y2, 0).func_187315_a(uOff + halfU, 1).func_181675_d();
		buf.func_181662_b(x2, y1, 0).func_187315_a(uOff + halfU, 0).func_181675_d();
		t.func_78381_a();
	}
}
