/*
 * Draws a combat-style heads-up display in which every position is a fraction of the screen width
 * and height, and every vertex sits at depth -290. renderHUD fetches one Tessellator and
 * BufferBuilder per frame and passes them to each helper, which fills a quad batch and draws it
 * straight away. The call order in renderHUD sets the layering, and it also carries shared colour
 * state: renderHazard sets no colour of its own and inherits whatever the previous helper left.
 * Textured parts bind through bindTex, while the energy bar turns texturing off for its flat quads
 * and back on before drawing text.
 */
package velranor.mc4.client.renderer.hud.legacy;

import velranor.api.core.client.Translator;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;

import java.util.List;

import javax.annotation.Nullable;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

/**
 * Holds no instance fields, only static constants, so the shared INSTANCE can serve every frame.
 */
public class HUDLegacyCombat implements IHUD
{
	public static final HUDLegacyCombat INSTANCE = new HUDLegacyCombat();

	/**
	 * Texture locations in the mc4 namespace; the hazard meter texture is also used for the
	 * missile meter, drawn mirrored there.
	 */
	public static final ResourceLocation VISOR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combat/hud.png");
	public static final ResourceLocation HAZARD_METER_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combat/hazard_meter.png");
	public static final ResourceLocation HAZARD_ICON_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combat/hazard_icon.png");
	public static final ResourceLocation MISSILE_ICON_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combat/missile_icon.png");
	public static final ResourceLocation RADAR_TEX = new ResourceLocation("mc4", "textures/gui/legacy/radar.png");
	public static final ResourceLocation RADAR_DOT_TEX = new ResourceLocation("mc4", "textures/gui/dot.png");
	public static final ResourceLocation CROSSHAIR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/normalreticule.png");

	@Override
	public void renderHUD(float w, float h, float offX, float offY, float partial, EntityPlayer player, IMC4Player mc4Player, ResourceLocation visorBase, ResourceLocation visorIcon, ResourceLocation beamBase, @Nullable ResourceLocation beamIcon, float hazardLevel, boolean enableRadar, List<float[]> radarBlips, boolean renderCrosshair, float crosshairX, float crosshairY, float r, float g, float b, float a)
	{
		// Client, font, tessellator and buffer are fetched on every call, and the same buffer is
		// reused for each batch below.
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer f = mc.field_71466_p;
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder buf = t.func_178180_c();
		// The crosshair is drawn first, so the frame and gauges drawn after it end up on top of
		// it.
		if (renderCrosshair) renderCursor(w, h, offX, offY, crosshairX, crosshairY, player, partial, r, g, b, a, mc, t, buf);
		renderVisorMain(w, h, offX, offY, player, partial, r, g, b, a, mc, t, buf);
		// A hazard level of zero or below skips the meter completely.
		if (hazardLevel > 0.0f) renderHazard(w, h, hazardLevel, r, g, b, a, mc, f, t, buf);
		float energy = mc4Player.energyLevel().get();
		// Splits stored energy into full tanks and a remainder, e.g. 357 gives tanks = floor(3.57)
		// = 3 and energy = 357 - 300 = 57.
		int tanks = MathHelper.func_76141_d(energy / 100f);
		energy -= tanks * 100;
		renderEnergy(w, h, energy, tanks, mc4Player.getNumEnergyTanks(), mc4Player.getWorldConfiguration().maxEnergyTanks().get(), r, g, b, a, f, t, buf);
		if (enableRadar) renderRadar(w, h, radarBlips, player, r, g, b, a, mc, f, t, buf);
		// This guard means renderMissiles never divides by a zero maximum.
		if (mc4Player.getMaxMissileCount() > 0) renderMissiles(w, h, mc4Player.missileCount().get(), mc4Player.getMaxMissileCount(), r, g, b, a, mc, f, t, buf);
		renderVisor(w, h, visorBase, visorIcon, r, g, b, a, mc, t, buf);
		renderBeam(w, h, beamBase, beamIcon, r, g, b, a, mc, t, buf);

		// Resets the colour to opaque white so the last helper's alpha does not tint anything
		// drawn afterwards.
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
	}

	public void renderCursor(float w, float h, float offX, float offY, float x, float y, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		// The crosshair is a square centred on (x, y) whose half-size is 10% of the smaller screen
		// side, e.g. 400x300 gives a radius of 30 and a 60x60 quad.
		float radius = Math.min(w, h) * 0.1f;
		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		bindTex(mc, CROSSHAIR_TEX);

		// Each vertex carries a position and texture coordinates, and v = 1 goes on the larger
		// screen y so the texture appears upright.
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(x - radius, y + radius, -290).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(x + radius, y + radius, -290).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(x + radius, y - radius, -290).func_187315_a(1, 0).func_181675_d();
		buf.func_181662_b(x - radius, y - radius, -290).func_187315_a(0, 0).func_181675_d();
		t.func_78381_a();
	}

	public void renderVisorMain(float w, float h, float offX, float offY, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		// Stretches the frame texture over the whole screen from (0, 0) to (w, h).
		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		bindTex(mc, VISOR_TEX);

		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(0, h, -290).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(w, h, -290).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(w, 0, -290).func_187315_a(1, 0).func_181675_d();
		buf.func_181662_b(0, 0, -290).func_187315_a(0, 0).func_181675_d();
		t.func_78381_a();
	}

	public void renderHazard(float w, float h, float hazard, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		// The top of the fill moves from 0.603h when hazard is 0 up to 0.304h when hazard is 1,
		// e.g. 0.5 gives 0.4535h.
		double hy = 0.603 - 0.299 * hazard;

		// No colour is set here, so the meter uses the white-at-alpha-a colour left by
		// renderVisorMain; moving this call earlier in renderHUD would change its tint.
		bindTex(mc, HAZARD_METER_TEX);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(0.105 * w, 0.603 * h, -290).func_187315_a(0,1).func_181675_d();
		buf.func_181662_b(0.113 * w, 0.603 * h, -290).func_187315_a(1,1).func_181675_d();
		// The top vertices use v = 1 - hazard, so only the bottom share of the texture is shown,
		// matching the fill height rather than squeezing the whole image.
		buf.func_181662_b(0.113 * w, hy * h, -290).func_187315_a(1,1 - hazard).func_181675_d();
		buf.func_181662_b(0.105 * w, hy * h, -290).func_187315_a(0,1 - hazard).func_181675_d();
		t.func_78381_a();
		bindTex(mc, HAZARD_ICON_TEX);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		// The icon is 0.056h tall and centred on hy, so it rides on the top edge of the fill.
		buf.func_181662_b(0.118 * w, (hy + 0.028) * h, -290).func_187315_a(0,1).func_181675_d();
		buf.func_181662_b(0.146 * w, (hy + 0.028) * h, -290).func_187315_a(1,1).func_181675_d();
		buf.func_181662_b(0.146 * w, (hy - 0.028) * h, -290).func_187315_a(1,0).func_181675_d();
		buf.func_181662_b(0.118 * w, (hy - 0.028) * h, -290).func_187315_a(0,0).func_181675_d();
		t.func_78381_a();
		// The warning text only appears once hazard reaches 0.8.
		if (hazard >= 0.8f)
		{
			String s = " " + Translator.translate("hud.mc4.warning");
			// Alpha is packed into the top byte above an amber RGB value; the text starts at the
			// icon's right edge, and its leading space gives a small gap.
			f.func_78276_b(s, (int) (0.146 * w), ((int) (hy * h)) - 3, (((int) (a * 255f)) << 24) + 0xFFBF00);
		}
	}

	public void renderRadar(float w, float h, List<float[]> radarBlips, EntityPlayer player, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		// The radar is centred at 17.5% of the width and 18.5% of the height, with separate
		// horizontal and vertical radii.
		double centerX = w * 0.175;
		double centerY = h * 0.185;
		double rX = w * 0.04;
		double rY = h * 0.07;
		// The background quad is one unit larger than the radii on each side, so blips at the edge
		// still land on it.
		double rX2 = rX + 1;
		double rY2 = rY + 1;
		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		bindTex(mc, RADAR_TEX);

		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(centerX - rX2, centerY + rY2, -290).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(centerX + rX2, centerY + rY2, -290).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(centerX + rX2, centerY - rY2, -290).func_187315_a(1, 0).func_181675_d();
		buf.func_181662_b(centerX - rX2, centerY - rY2, -290).func_187315_a(0, 0).func_181675_d();
		t.func_78381_a();

		bindTex(mc, RADAR_DOT_TEX);
		// This format adds a colour per vertex, so every blip shares one batch and one draw; an
		// empty list just draws an empty batch.
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
		radarBlips.forEach(data ->
		{
			// Each blip array needs at least six entries: x and y offsets scaled by the radii (so
			// values from -1 to 1 stay inside them), then red, green, blue and alpha.
			double x = centerX + (rX * data[0]);
			double y = centerY + (rY * data[1]);
			float r2 = data[2];
			float g2 = data[3];
			float b2 = data[4];
			// Blip alpha is multiplied by the HUD alpha so blips fade with the rest of the
			// display.
			float a2 = data[5] * a;
			buf.func_181662_b(x - 1, y + 1, -290).func_187315_a(0, 1).func_181666_a(r2, g2, b2, a2).func_181675_d();
			buf.func_181662_b(x + 1, y + 1, -290).func_187315_a(1, 1).func_181666_a(r2, g2, b2, a2).func_181675_d();
			buf.func_181662_b(x + 1, y - 1, -290).func_187315_a(1, 0).func_181666_a(r2, g2, b2, a2).func_181675_d();
			buf.func_181662_b(x - 1, y - 1, -290).func_187315_a(0, 0).func_181666_a(r2, g2, b2, a2).func_181675_d();
		});
		t.func_78381_a();
	}

	public void renderEnergy(float w, float h, float energy, int tanks, int maxTanks, int globalMaxTanks, float r, float g, float b, float a, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		float ey = 0.16f * h;
		String e = XX.format(MathHelper.func_76141_d(energy));
		// The bar starts 3 units past the number text and its fill is proportional to the
		// remainder, e.g. w = 400 with text 12 wide gives x1 = 155 and, for energy 57, x2 = 155 +
		// 105 * 0.57 = 214.85.
		double x1 = (0.35 * w) + f.func_78256_a(e) + 3;
		double x2 = x1 + ((0.65 * w - x1) * energy / 100);
		// Texturing is turned off for the flat coloured quads and turned back on before the text
		// is drawn.
		GlStateManager.func_179090_x();
		GlStateManager.func_179131_c(0.5f, 1f, 1f, a);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		buf.func_181662_b(x1, ey + 3, -290).func_181675_d();
		buf.func_181662_b(x2, ey + 3, -290).func_181675_d();
		buf.func_181662_b(x2, ey, -290).func_181675_d();
		buf.func_181662_b(x1, ey, -290).func_181675_d();
		t.func_78381_a();
		// Uses the darker colour for both the empty part of the bar and the one-unit tick just
		// left of x1; both are in one batch.
		GlStateManager.func_179131_c(0.25f, 0.5f, 0.5f, a);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		buf.func_181662_b(x2, ey + 3, -290).func_181675_d();
		buf.func_181662_b(0.65 * w, ey + 3, -290).func_181675_d();
		buf.func_181662_b(0.65 * w, ey, -290).func_181675_d();
		buf.func_181662_b(x2, ey, -290).func_181675_d();
		buf.func_181662_b(x1 - 2, ey + 3, -290).func_181675_d();
		buf.func_181662_b(x1 - 1, ey + 3, -290).func_181675_d();
		buf.func_181662_b(x1 - 1, ey - 4, -290).func_181675_d();
		buf.func_181662_b(x1 - 2, ey - 4, -290).func_181675_d();
		t.func_78381_a();
		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		GlStateManager.func_179098_w();
		// Multiplying alpha by 0x01000000 puts it in the top byte; values of 128 and above wrap to
		// a negative int, which still holds the right bits.
		f.func_78276_b(e, (int) (0.35 * w), (int) (ey - 3), ((int) (a * 255f)) * 0x01000000 + 0x003F7F7F);

		// If either the player's or the world's tank limit is above 20, a "tanks/maxTanks" count
		// centred at half width replaces the boxes.
		if ((maxTanks > 20) || (globalMaxTanks > 20))
		{
			e = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
			f.func_78276_b(e, (int) ((0.5 * w) - (f.func_78256_a(e) / 2)), (int) (ey - 9), ((int) (a * 255f)) * 0x01000000 + 0x003F7F7F);
		}
		else
		{
			GlStateManager.func_179090_x();
			GlStateManager.func_179131_c(0.5f, 1f, 1f, a);
			buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
			// Box width comes from the larger of the two limits, e.g. 105 units of room and a
			// limit of 10 gives w2 = 106 / 10 - 1 = 9.6, so ten boxes with 1-unit gaps end exactly
			// at 0.65w.
			double w2 = (((0.65 * w) - x1 + 1) / ((double) Math.max(globalMaxTanks, maxTanks))) - 1.0;
			x2 = x1;
			for (int i = 0; i < tanks; ++i)
			{
				buf.func_181662_b(x2, ey - 1, -290).func_181675_d();
				buf.func_181662_b(x2 + w2, ey - 1, -290).func_181675_d();
				buf.func_181662_b(x2 + w2, ey - 4, -290).func_181675_d();
				buf.func_181662_b(x2, ey - 4, -290).func_181675_d();
				x2 += w2 + 1;
			}
			t.func_78381_a();
			GlStateManager.func_179131_c(0.25f, 0.5f, 0.5f, a);
			buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
			// Continues from where the full boxes stopped, drawing dim slots up to maxTanks; if
			// tanks is already at or above maxTanks this draws nothing.
			for (int i = tanks; i < maxTanks; ++i)
			{
				buf.func_181662_b(x2, ey - 1, -290).func_181675_d();
				buf.func_181662_b(x2 + w2, ey - 1, -290).func_181675_d();
				buf.func_181662_b(x2 + w2, ey - 4, -290).func_181675_d();
				buf.func_181662_b(x2, ey - 4, -290).func_181675_d();
				x2 += w2 + 1;
			}
			t.func_78381_a();
			GlStateManager.func_179131_c(1f, 1f, 1f, a);
			GlStateManager.func_179098_w();
		}
	}

	public void renderMissiles(float w, float h, int missiles, int maxMissiles, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		// The missile fill ratio moves the icon along the same 0.603h to 0.304h range that the
		// hazard icon uses.
		float amnt = ((float) missiles) / maxMissiles;
		double hy = 0.603 - 0.299 * amnt;

		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		bindTex(mc, MISSILE_ICON_TEX);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(0.854 * w, (hy + 0.028) * h, -290).func_187315_a(0,1).func_181675_d();
		buf.func_181662_b(0.882 * w, (hy + 0.028) * h, -290).func_187315_a(1,1).func_181675_d();
		buf.func_181662_b(0.882 * w, (hy - 0.028) * h, -290).func_187315_a(1,0).func_181675_d();
		buf.func_181662_b(0.854 * w, (hy - 0.028) * h, -290).func_187315_a(0,0).func_181675_d();
		t.func_78381_a();
		// The count text ends at the icon's left edge because its own width is subtracted from x,
		// and the trailing space keeps a gap.
		String s = XXX.format(missiles) + "/" + XXX.format(maxMissiles) + " ";
		int w2 = f.func_78256_a(s);
		f.func_78276_b(s, (int) (0.854 * w) - w2, ((int) (hy * h)) - 3, (((int) (a * 255f)) << 24) + 0x7FFFFF);
		if (missiles > 0)
		{
			bindTex(mc, HAZARD_METER_TEX);
			buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
			// The u coordinates are swapped compared with the hazard meter, so the shared texture
			// is mirrored on this side.
			buf.func_181662_b(0.887 * w, 0.603 * h, -290).func_187315_a(1,1).func_181675_d();
			buf.func_181662_b(0.895 * w, 0.603 * h, -290).func_187315_a(0,1).func_181675_d();
			buf.func_181662_b(0.895 * w, hy * h, -290).func_187315_a(0,1 - amnt).func_181675_d();
			buf.func_181662_b(0.887 * w, hy * h, -290).func_187315_a(1,1 - amnt).func_181675_d();
			t.func_78381_a();
		}
	}

	public void renderVisor(float w, float h, ResourceLocation visorBase, ResourceLocation visor, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		// The frame behind the visor icon follows the HUD alpha, but the icon itself is drawn
		// fully opaque.
		bindTex(mc, visorBase);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(0.103 * w, 0.888 * h, -290).func_187315_a(0,1).func_181675_d();
		buf.func_181662_b(0.185 * w, 0.888 * h, -290).func_187315_a(1,1).func_181675_d();
		buf.func_181662_b(0.185 * w, 0.767 * h, -290).func_187315_a(1,0).func_181675_d();
		buf.func_181662_b(0.103 * w, 0.767 * h, -290).func_187315_a(0,0).func_181675_d();
		t.func_78381_a();
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
		bindTex(mc, visor);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		// The icon quad's left edge is taller than its right edge, so it is drawn as a skewed
		// trapezoid rather than a rectangle.
		buf.func_181662_b(0.117 * w, 0.879 * h, -290).func_187315_a(0,1).func_181675_d();
		buf.func_181662_b(0.177 * w, 0.861 * h, -290).func_187315_a(1,1).func_181675_d();
		buf.func_181662_b(0.177 * w, 0.787 * h, -290).func_187315_a(1,0).func_181675_d();
		buf.func_181662_b(0.117 * w, 0.805 * h, -290).func_187315_a(0,0).func_181675_d();
		t.func_78381_a();
	}

	public void renderBeam(float w, float h, ResourceLocation beamBase, ResourceLocation beam, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		GlStateManager.func_179131_c(1f, 1f, 1f, a);
		bindTex(mc, beamBase);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(0.815 * w, 0.888 * h, -290).func_187315_a(0,1).func_181675_d();
		buf.func_181662_b(0.897 * w, 0.888 * h, -290).func_187315_a(1,1).func_181675_d();
		buf.func_181662_b(0.897 * w, 0.767 * h, -290).func_187315_a(1,0).func_181675_d();
		buf.func_181662_b(0.815 * w, 0.767 * h, -290).func_187315_a(0,0).func_181675_d();
		t.func_78381_a();
		// The beam icon is nullable; only the base is drawn when it is absent.
		if (beam != null)
		{
			GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
			bindTex(mc, beam);
			buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
			// The beam icon swaps both the u coordinates and the taller side compared with the
			// visor icon, mirroring it across the screen.
			buf.func_181662_b(0.823 * w, 0.861 * h, -290).func_187315_a(1,1).func_181675_d();
			buf.func_181662_b(0.883 * w, 0.879 * h, -290).func_187315_a(0,1).func_181675_d();
			buf.func_181662_b(0.883 * w, 0.805 * h, -290).func_187315_a(0,0).func_181675_d();
			buf.func_181662_b(0.823 * w, 0.787 * h, -290).func_187315_a(1,0).func_181675_d();
			t.func_78381_a();
		}
	}

	/**
	 * Binds the texture and then sets linear minification and magnification filtering on it, so
	 * HUD textures scaled to any screen size are smoothed.
	 */
	public static void bindTex(Minecraft mc, ResourceLocation tex)
	{
		mc.field_71446_o.func_110577_a(tex);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
	}
}
