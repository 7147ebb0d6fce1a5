/*
 * Draws the X-ray variant of the legacy combat HUD from textured quads at depth -290, sized as
 * fractions of screen width w and height h. The cursor is marked by three nested rings. Two of
 * them are turned through the texture matrix, one by the client tick counter and one by an
 * interpolated player value, and the outer two follow the cursor only partly. Hazard and missile
 * levels share one bar shape, rising from 0.651h by up to 0.302h on the left and right, and their
 * numbers are printed near mid-height.
 */
package velranor.mc4.client.renderer.hud.legacy;

import velranor.api.core.client.Translator;
import velranor.mc4.client.ClientState;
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

public class HUDLegacyXRay extends HUDLegacyCombat
{
	public static final HUDLegacyXRay INSTANCE = new HUDLegacyXRay();
	public static final ResourceLocation VISOR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/xray/hud.png");
	public static final ResourceLocation RING_1_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/xray/ring_1.png");
	public static final ResourceLocation RING_2_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/xray/ring_2.png");
	public static final ResourceLocation RING_3_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/xray/ring_3.png");
	public static final ResourceLocation BAR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/xray/bar.png");
	
	/**
	 * Draws a small spinning ring on the cursor, a middle ring blended by Utils.lerp with weight
	 * 0.5, and a large unturned ring. Wrapping is clamped for the turned rings so that corners
	 * turned outside 0..1 do not show repeated copies of the texture.
	 */
	@Override
	public void renderCursor(float w, float h, float offX, float offY, float x, float y, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		double ringW = 0.072d * w, ringH = 0.095d * h;
		bindTex(mc, RING_3_TEX);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
		// With GL_TEXTURE selected, the calls with (0.5, 0.5) and (-0.5, -0.5) around the angle
		// call move the pivot to the texture's centre. The angle grows by 5 per client tick: 100
		// at 20 ticks with partial 0.
		GlStateManager.func_179128_n(GL11.GL_TEXTURE);
		GlStateManager.func_179109_b(0.5F, 0.5F, 0.0F);
		GlStateManager.func_179114_b((ClientState.clientTicks + partial) * 5, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179109_b(-0.5F, -0.5F, 0.0F);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x - ringW, y + ringH, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x + ringW, y + ringH, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x + ringW, y - ringH, -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(x - ringW, y - ringH, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
		float x2 = Utils.lerp(w * 0.5f, x, 0.5f);
		float y2 = Utils.lerp(h * 0.5f, y, 0.5f);
		ringW = 0.150d * w;
		ringH = 0.200d * h;
		bindTex(mc, RING_2_TEX);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
		// The texture matrix is still selected here. The middle ring is turned by the value
		// interpolated between the two player fields, so it follows the player rather than time.
		GlStateManager.func_179096_D();
		GlStateManager.func_179109_b(0.5F, 0.5F, 0.0F);
		GlStateManager.func_179114_b(player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partial, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179109_b(-0.5F, -0.5F, 0.0F);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x2 - ringW, y2 + ringH, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x2 + ringW, y2 + ringH, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x2 + ringW, y2 - ringH, -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(x2 - ringW, y2 - ringH, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
		// GL_MODELVIEW is selected again only after the last turned ring is drawn, and repeat
		// wrapping is set back on the bound texture before the outer ring.
		GlStateManager.func_179096_D();
		GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
		// A weight of 0.05 instead of 0.5 makes the outer ring follow the cursor much less than
		// the middle ring does.
		float x3 = Utils.lerp(w * 0.5f, x, 0.05f);
		float y3 = Utils.lerp(h * 0.5f, y, 0.05f);
	    ringW = 0.193d * w;
	    ringH = 0.247d * h;
	    bindTex(mc, RING_1_TEX);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(x3 - ringW, y3 + ringH, -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(x3 + ringW, y3 + ringH, -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(x3 + ringW, y3 - ringH, -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(x3 - ringW, y3 - ringH, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	}

	/**
	 * Stretches VISOR_TEX over the whole screen, tinted white at alpha a.
	 */
	@Override
	public void renderVisorMain(float w, float h, float offX, float offY, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		GL11.glColor4f(1, 1, 1, a);
		bindTex(mc, VISOR_TEX);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(+0,   h,  -290).func_187315_a(0, 1).func_181675_d();
	    buf.func_181662_b(w,    h,  -290).func_187315_a(1, 1).func_181675_d();
	    buf.func_181662_b(w, 0.0d,  -290).func_187315_a(1, 0).func_181675_d();
	    buf.func_181662_b(+0, 0.0d, -290).func_187315_a(0, 0).func_181675_d();
	    t.func_78381_a();
	}

	/**
	 * Empty body, so this HUD draws no radar here.
	 */
	@Override
	public void renderRadar(float w, float h, List<float[]> blips, EntityPlayer player, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf) {}

	@Override
	public void renderHazard(float w, float h, float hazard, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		bindTex(mc, BAR_TEX);
		// The bar spans 0.210w to 0.244w and grows up from 0.651h by 0.302h times hazard, cropping
		// the texture through v from 1 to 1 - hazard. At hazard 0.5 its top is at 0.5h.
		double height = h * (0.651d - 0.302d * hazard);
	    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	    buf.func_181662_b(0.210d * w, 0.651d * h, -290).func_187315_a(0, 1         ).func_181675_d();
	    buf.func_181662_b(0.244d * w, 0.651d * h, -290).func_187315_a(1, 1         ).func_181675_d();
	    buf.func_181662_b(0.244d * w, height,     -290).func_187315_a(1, 1.0f - hazard).func_181675_d();
	    buf.func_181662_b(0.210d * w, height,     -290).func_187315_a(0, 1.0f - hazard).func_181675_d();
	    t.func_78381_a();
		// (1 - hazard) times 10 is formatted by X_X and given a trailing space, then right-aligned
		// to 0.153w, 3 pixels above mid-height. The warning appears once hazard reaches 0.8, drawn
		// with a leading space at 0.275w, right of the bar.
		String hazardTxt = X_X.format((1f - hazard) * 10f) + " ";
	    int x = (int) (0.153d * w) - f.func_78256_a(hazardTxt);
	    f.func_78276_b(hazardTxt, x, (int) (h / 2f) - 3, (((int) (a * 255)) * 16777216) + 8388607);
	    if (hazard >= 0.8f)
	    {
	    	String s =  " " + Translator.translate("hud.mc4.warning");
	        f.func_78276_b(s, (int) (0.275 * w), (int) (h / 2f) - 3, (((int) (a * 255)) << 24) + 16760576); //0xFFBF00
	    }
	}

	@Override
	public void renderMissiles(float w, float h, int missiles, int maxMissiles, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		// The count is formatted by XXX and printed at 0.846w. The bar below is drawn only when
		// missiles is above zero.
		String str = " " + XXX.format(missiles) + "/" + XXX.format(maxMissiles);
		int x = (int) (0.846d * w);
	    f.func_78276_b(str, x, (int) (h / 2f) - 3, (((int) (a * 255)) * 16777216) + 8388607);
		if (missiles > 0)
		{
			// A zero maxMissiles gives a full bar instead of a division by zero. With 2 of 4
			// missiles the bar top is at h times (0.651 - 0.151), which is 0.5h.
			float missile = maxMissiles == 0 ? 1f : ((float) missiles / (float) maxMissiles);
			bindTex(mc, BAR_TEX);
			double height = h * (0.651d - 0.302d * missile);
		    buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		    // u is reversed so this bar mirrors the hazard bar on the left.
		    buf.func_181662_b(0.756d * w, 0.651d * h, -290).func_187315_a(1, 1          ).func_181675_d();
		    buf.func_181662_b(0.790d * w, 0.651d * h, -290).func_187315_a(0, 1          ).func_181675_d();
		    buf.func_181662_b(0.790d * w, height,     -290).func_187315_a(0, 1.0f - missile).func_181675_d();
		    buf.func_181662_b(0.756d * w, height,     -290).func_187315_a(1, 1.0f - missile).func_181675_d();
		    t.func_78381_a();
	    }
	}
}
