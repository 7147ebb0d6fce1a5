/*
 * Draws the thermal variant of the legacy combat HUD as textured quads, placed by fractions of
 * screen width w and height h so the layout scales with the screen. Each draw binds a texture,
 * opens a GL_QUADS batch in buf, adds four corners with texture coordinates and flushes through t,
 * so the bind must come before the batch that uses it. The hazard and missile gauges share one bar
 * shape, with its bottom at 0.537h and rising by up to 0.261h, mirrored on the left and right.
 * Colour alpha set through GlStateManager or GL11 stays in effect for later draws.
 */
package velranor.mc4.client.renderer.hud.legacy;

import velranor.api.core.client.Translator;
import velranor.mc4.util.Utils;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class HUDLegacyThermal extends HUDLegacyCombat
{
	public static final HUDLegacyThermal INSTANCE = new HUDLegacyThermal();
	public static final ResourceLocation VISOR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/thermal/hud.png");
	public static final ResourceLocation RING_1_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/thermal/ring_1.png");
	public static final ResourceLocation RING_2_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/thermal/ring_2.png");
	public static final ResourceLocation TICKER_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/thermal/ticker.png");
	public static final ResourceLocation BAR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/thermal/bar.png");
	public static final ResourceLocation POINTER_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/thermal/pointer.png");
	
	/**
	 * Draws two rings: a large one (half-size 0.189w by 0.336h) around a point blended by
	 * Utils.lerp between the screen centre and the cursor (x, y) with weight 0.5, and a small one
	 * (0.106w by 0.188h) on the cursor itself, so the two drift apart as the cursor moves off
	 * centre.
	 */
	@Override
	public void renderCursor(float w, float h, float offX, float offY, float x, float y, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		float x2 = Utils.lerp(w * 0.5f, x, 0.5f);
		float y2 = Utils.lerp(h * 0.5f, y, 0.5f);
		double ringW = 0.189d * w, ringH = 0.336d * h;
		bindTex(mc, RING_1_TEX);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x2 - ringW, y2 + ringH, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x2 + ringW, y2 + ringH, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x2 + ringW, y2 - ringH, -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(x2 - ringW, y2 - ringH, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	    ringW = 0.106d * w;
	    ringH = 0.188d * h;
	    bindTex(mc, RING_2_TEX);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x - ringW, y + ringH, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x + ringW, y + ringH, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x + ringW, y - ringH, -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(x - ringW, y - ringH, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	}

	/**
	 * Stretches VISOR_TEX over the whole screen at alpha a, then draws a scrolling ticker strip
	 * from 0.399w to 0.601w and from 0.784h to 0.797h.
	 */
	@Override
	public void renderVisorMain(float w, float h, float offX, float offY, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, a);
		bindTex(mc, VISOR_TEX);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(+0,   h,  -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(w,    h,  -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(w, 0.0d,  -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(+0, 0.0d, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	    bindTex(mc, TICKER_TEX);
	    // uOff interpolates between the two player fields by partial and divides by 45, so a
	    // change of 45 in that value scrolls the ticker by one texture width; a value of 90 gives
	    // uOff 2.
	    double uOff = (player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partial) / 45f;
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    // The u range is uOff ± 6.467, a width of 12.934, so the texture repeats about 12.9 times
	    // across the strip and slides sideways as uOff changes.
	    buf.func_181662_b(0.399d * w, 0.797d * h, -290).func_187315_a(uOff - 6.467d, 1).func_181675_d();
	    buf.func_181662_b(0.601d * w, 0.797d * h, -290).func_187315_a(uOff + 6.467d, 1).func_181675_d();
	    buf.func_181662_b(0.601d * w, 0.784d * h, -290).func_187315_a(uOff + 6.467d, 0).func_181675_d();
	    buf.func_181662_b(0.399d * w, 0.784d * h, -290).func_187315_a(uOff - 6.467d, 0).func_181675_d();
	    t.func_78381_a();
	}

	/**
	 * Empty body, so this HUD draws no radar here and blips is ignored.
	 */
	@Override
	public void renderRadar(float w, float h, List<float[]> blips, EntityPlayer player, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{}

	@Override
	public void renderHazard(float w, float h, float hazard, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		bindTex(mc, BAR_TEX);
		// The bar grows upward from 0.537h by 0.261h times hazard; at hazard 0.5 its top is at
		// 0.4065h. The v coordinate runs from 1 down to 1 - hazard, so the texture is cropped to
		// the visible part rather than squeezed.
		double height = h * (0.537d - 0.261d * hazard);
	    buf.func_181668_a(GL11.GL_QUADS,  DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(0.276d * w,      0.537d * h,  -290).func_187315_a(0, 1         ).func_181675_d();
	    buf.func_181662_b(0.388d * w,    0.537d * h,    -290).func_187315_a(1, 1         ).func_181675_d();
	    buf.func_181662_b(0.388d * w,    height,  -290).func_187315_a(1, 1.0f - hazard).func_181675_d();
	    buf.func_181662_b(0.276d * w, height,  -290).func_187315_a(0, 1.0f - hazard).func_181675_d();
	    t.func_78381_a();
	    bindTex(mc, POINTER_TEX);
	    // The pointer's right edge x2 slides from 0.276w to 0.388w, the bar's two edges, as hazard
	    // goes from 0 to 1. The pointer is 0.009w wide and 0.013h tall and sits on the bar's top,
	    // with y1 as its upper edge.
	    double x2 = w * (0.276d + 0.112d * hazard), x1 = x2 - w * 0.009d, y1 = height - h * 0.013d;
	    buf.func_181668_a(GL11.GL_QUADS,  DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x1, height, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x2, height, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x2, y1,     -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(x1, y1,     -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
		// The number shown is the remaining margin, (1 - hazard) scaled to 0..10 and formatted by
		// X_X, so hazard 0.8 shows 2. It is right-aligned to the pointer's left edge and raised 8
		// pixels above the pointer.
		String hazardTxt = X_X.format((1f - hazard) * 10f);
	    x1 -= f.func_78256_a(hazardTxt);
	    y1 -= 8;
	    // Alpha a becomes 0..255, and multiplying by 16777216 (2^24) moves it into the top byte of
	    // the packed colour.
	    f.func_78276_b(hazardTxt, (int) x1, (int) y1, (((int) (a * 255)) * 16777216) + 8388607);
	    if (hazard >= 0.8f)
	    {
	    	String s = Translator.translate("hud.mc4.warning");
	        f.func_78276_b(s, (int) (0.189d * w) - f.func_78256_a(s), (int) (0.498d * h) - 7, (((int) (a * 255)) << 24) + 16760576); //0xFFBF00
	    }
	}
	
	/**
	 * Mirror of the hazard gauge on the right: the bar height follows missiles / maxMissiles, the
	 * pointer moves leftward as the count rises, and its u coordinates are flipped.
	 */
	@Override
	public void renderMissiles(float w, float h, int missiles, int maxMissiles, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		float amnt = (float) missiles / (float) maxMissiles;
		double height = h * (0.537d - 0.261d * amnt);
		String str =  Integer.toString(missiles) + "/" + Integer.toString(maxMissiles);
		bindTex(mc, POINTER_TEX);
		// With 3 of 6 missiles, amnt is 0.5, the bar top is at 0.4065h and x1 is 0.6675w; with
		// none left, x1 is at 0.724w.
		double x1 = w * (0.724d - 0.113d * amnt), x2 = x1 + w * 0.009d, y1 = height - h * 0.013d;
	    buf.func_181668_a(GL11.GL_QUADS,  DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x1, height, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x2, height, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x2, y1,     -290).func_187315_a(0, 0).func_181675_d();
	    buf.func_181662_b(x1, y1,     -290).func_187315_a(1, 0).func_181675_d();
	    t.func_78381_a();
	    y1 -= 8;
	    f.func_78276_b(str, (int) x2, (int) y1, (((int) (a * 255)) * 16777216) + 8388607);
		// With no missiles left, the bar is skipped and only the pointer and the count text
		// remain.
		if (missiles > 0)
		{
			bindTex(mc, BAR_TEX);
		    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		    buf.func_181662_b(0.611d * w, 0.537d * h, -290).func_187315_a(1, 1         ).func_181675_d();
		    buf.func_181662_b(0.724d * w, 0.537d * h, -290).func_187315_a(0, 1         ).func_181675_d();
		    buf.func_181662_b(0.724d * w, height,     -290).func_187315_a(0, 1.0f - amnt).func_181675_d();
		    buf.func_181662_b(0.611d * w, height,     -290).func_187315_a(1, 1.0f - amnt).func_181675_d();
		    t.func_78381_a();
		}
	}

	/**
	 * Draws the visor base icon at alpha a in the lower left, from 0.103w to 0.185w and from
	 * 0.767h to 0.888h, then the visor icon inside it.
	 */
	@Override
	public void renderVisor(float w, float h, ResourceLocation visorBase, ResourceLocation visor, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, a);
		bindTex(mc, visorBase);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(0.103d * w, 0.888d * h, -190).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(0.185d * w, 0.888d * h, -190).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(0.185d * w, 0.767d * h, -190).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(0.103d * w, 0.767d * h, -190).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	    // Alpha is forced back to 1 so the visor icon is opaque whatever a is.
	    GL11.glColor4d(1, 1, 1, 1);
		bindTex(mc, visor);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    // The inner quad is slanted: its left edge spans 0.805h to 0.879h and its right edge
	    // 0.787h to 0.861h, a lean of 0.018h across its width.
	    buf.func_181662_b(0.117d * w, 0.879d * h, -190).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(0.177d * w, 0.861d * h, -190).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(0.177d * w, 0.787d * h, -190).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(0.117d * w, 0.805d * h, -190).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	}

	/**
	 * Right-hand counterpart of renderVisor, from 0.815w to 0.897w; the beam overlay is drawn only
	 * when beam is not null.
	 */
	@Override
	public void renderBeam(float w, float h, ResourceLocation beamBase, ResourceLocation beam, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, a);
		bindTex(mc, beamBase);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(0.815d * w, 0.888d * h, -190).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(0.897d * w, 0.888d * h, -190).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(0.897d * w, 0.767d * h, -190).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(0.815d * w, 0.767d * h, -190).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
		if (beam != null)
		{
			GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
			bindTex(mc, beam);
		    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		    // u is reversed and the slant runs the other way, mirroring the visor icon.
		    buf.func_181662_b(0.823d * w, 0.861d * h, -190).func_187315_a(1, 1).func_181675_d();
		    buf.func_181662_b(0.883d * w, 0.879d * h, -190).func_187315_a(0, 1).func_181675_d();
		    buf.func_181662_b(0.883d * w, 0.805d * h, -190).func_187315_a(0, 0).func_181675_d();
		    buf.func_181662_b(0.823d * w, 0.787d * h, -190).func_187315_a(1, 0).func_181675_d();
		    t.func_78381_a();
			// Alpha is set back to a after the opaque overlay, so later drawing keeps the HUD
			// alpha.
			GL11.glColor4d(1, 1, 1, a);
		}
	}
}
