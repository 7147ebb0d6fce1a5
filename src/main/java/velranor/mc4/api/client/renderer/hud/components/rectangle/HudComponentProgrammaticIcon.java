/*
 * Base for an icon whose texture is picked again every frame by a subclass, drawn over a fixed
 * rectangle read from x1, y1, x2 and y2. The colour comes only from the configured provider.
 * render asks getTexture first, and a null answer skips the frame completely. Otherwise the whole
 * texture from 0 to 1 in both directions is stretched over the rectangle.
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

public abstract class HudComponentProgrammaticIcon implements IHudComponent
{
	public final IColorProvider color;
	public final float x1, y1, x2, y2;
	
	public HudComponentProgrammaticIcon(AbstractElement el) throws Exception
	{
		this.color = IColorProvider.getColor(el);
		this.x1 = el.getFloat("x1");
		this.y1 = el.getFloat("y1");
		this.x2 = el.getFloat("x2");
		this.y2 = el.getFloat("y2");
	}
	
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		return color.getColor(colorIn);
	}
	
	/**
	 * Called once per render before anything else. Returning null hides the icon for that frame.
	 */
	public abstract ResourceLocation getTexture(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);
	
	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		ResourceLocation texture = getTexture(player, mc4Player, partial, hudInformation);
		// The early return comes before the colour is computed or passed to GlStateManager, so a
		// hidden frame leaves that state untouched.
		if (texture == null) return;
		Color color = this.getColor(player, mc4Player, partial, colorIn, hudInformation);
		GlStateManager.func_179131_c(color.r, color.g, color.b, color.a);
		mc.func_110434_K().func_110577_a(texture);
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// The corner order (x1,y1), (x1,y2), (x2,y2), (x2,y1) is matched by (0,0), (0,1), (1,1),
		// (1,0), so u runs with x and v with y.
		buf.func_181662_b(x1, y1, 0).func_187315_a(0, 0).func_181675_d();
		buf.func_181662_b(x1, y2, 0).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(x2, y2, 0).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(x2, y1, 0).func_187315_a(1, 0).func_181675_d();
		t.func_78381_a();
	}
}
