/*
 * Draws the morph-ball HUD, made up of a hazard panel, an optional hazard meter, an energy bar
 * with tank boxes or a tank count, and bomb and power-bomb icons at the top right. renderHUD tints
 * with the HUD alpha, calls the pieces in a fixed order, then restores opaque white. Every piece
 * shares one Tessellator and BufferBuilder, so each batch opens a quad batch, adds four vertices
 * per quad, and draws before the next one begins. All positions are fractions of the screen size w
 * and h; textured quads sit at depth -290 and untextured bars at -190.
 */
package velranor.mc4.client.renderer.hud.legacy;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class HUDLegacyMorphBall
{
	/**
	 * One shared renderer; the class holds no per-call state, so every call reuses it.
	 */
	public static final HUDLegacyMorphBall INSTANCE = new HUDLegacyMorphBall();
	public static final ResourceLocation HAZARD = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/hazard.png");
	public static final ResourceLocation HAZARDICON = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/hazard_icon.png");
	public static final ResourceLocation HAZARDMETER = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/hazard_meter.png");
	public static final ResourceLocation BOMBON = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/bomb_on.png");
	public static final ResourceLocation BOMBOFF = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/bomb_off.png");
	public static final ResourceLocation POWERBOMBON = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/powerbomb_on.png");
	public static final ResourceLocation POWERBOMBOFF = new ResourceLocation("mc4", "textures/gui/visors/legacy/morphball/powerbomb_off.png");

	/**
	 * A hazardLevel of zero or less skips the meter. Above zero it sets both the meter width and
	 * its texture u-coordinate.
	 */
	public void renderHUD(float w, float h, float offX, float offY, float partial, EntityPlayer player, IMC4Player mc4Player, float hazardLevel, float r, float g, float b, float a)
	{
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer f = mc.field_71466_p;
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder buf = t.func_178180_c();
		// Every textured quad drawn below is tinted with this alpha until the colour is reset at
		// the end.
		GlStateManager.func_179131_c(1, 1, 1, a);
		renderVisorMain(w, h, offX, offY, player, partial, r, g, b, a, mc, t, buf);
		if (hazardLevel > 0) renderHazard(w, h, hazardLevel, r, g, b, a, mc, f, t, buf);
		// split energy into full tanks and the remainder of the current tank
		float energy = mc4Player.energyLevel().get();
		// Splits energy into whole 100-unit tanks and the remainder, e.g. 345 gives tanks 3 and
		// energy 45.
		int tanks = MathHelper.func_76141_d(energy / 100);
		energy -= tanks * 100;
		renderEnergy(w, h, energy, tanks, mc4Player.getNumEnergyTanks(), mc4Player.getWorldConfiguration().maxEnergyTanks().get(), r, g, b, a, f, t, buf);
		// canBomb is true only while the player has no beam state, and it chooses the ON or OFF
		// icon textures.
		renderBombs(w, h, Upgrades.morphBallBombs.isActive(mc4Player), mc4Player.powerBombCount().get(), mc4Player.getMaxPowerBombCount(), mc4Player.getBeamState() == null, r, g, b, a, mc, f, t, buf);
		// Restores full opacity so rendering after the HUD is not faded.
		GlStateManager.func_179131_c(1, 1, 1, 1);
	}

	public void renderVisorMain(float w, float h, float offX, float offY, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
		HUDLegacyCombat.bindTex(mc, HAZARD);
		// Each vertex puts texture v=1 at the bottom edge and v=0 at the top, so the image is
		// drawn upright across the lower-left strip.
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(.098 * w, .981 * h, -290).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(.411 * w, .981 * h, -290).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(.411 * w, .908 * h, -290).func_187315_a(1, 0).func_181675_d();
		buf.func_181662_b(.098 * w, .908 * h, -290).func_187315_a(0, 0).func_181675_d();
		t.func_78381_a();
	}
	
	public void renderHazard(float w, float h, float hazard, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		HUDLegacyCombat.bindTex(mc, HAZARDICON);
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(.116 * w, .969 * h, -290).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(.130 * w, .969 * h, -290).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(.130 * w, .920 * h, -290).func_187315_a(1, 0).func_181675_d();
		buf.func_181662_b(.116 * w, .920 * h, -290).func_187315_a(0, 0).func_181675_d();
		t.func_78381_a();
		// The meter runs from .171w to .411w. For hazard 0.5, hx = .171 + .12 = .291, and u ends
		// at 0.5, so the texture is cropped rather than squeezed.
		double hx = .171 + .240 * hazard;
		HUDLegacyCombat.bindTex(mc, HAZARDMETER);
		buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(.171 * w, .956 * h, -290).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(hx * w,   .956 * h, -290).func_187315_a(hazard, 1).func_181675_d();
		buf.func_181662_b(hx * w,   .937 * h, -290).func_187315_a(hazard, 0).func_181675_d();
		buf.func_181662_b(.171 * w, .937 * h, -290).func_187315_a(0, 0).func_181675_d();
		t.func_78381_a();
	}
	
	public void renderBombs(float w, float h, boolean hasBomb, int powerBombs, int maxPowerBombs, boolean canBomb, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		double bw, ey;
		// bw is a cursor moving right to left from .905w, and each element is placed just left of
		// the previous one.
		bw = .905 * w;
		ey = .044 * h;
		if (maxPowerBombs > 0)
		{
			// The result is " count/max" with a leading space that pads the text from the icon.
			String s = " " + IHUD.XX.format(powerBombs) + "/" + IHUD.XX.format(maxPowerBombs);
			bw -= f.func_78256_a(s);
			// The text is placed about the vertical middle of the .056h-tall icon. Its colour
			// packs the alpha into the top byte over a fixed RGB.
			f.func_78276_b(s, (int) bw, (int) (ey + (.028 * h) - (3.5d)), (int) (a * 0xFF) << 24 | 0x7FFFFF);
			double x2 = bw;
			bw -= (.031 * w);
			HUDLegacyCombat.bindTex(mc, canBomb ? POWERBOMBON : POWERBOMBOFF);
			buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
			buf.func_181662_b(bw, ey + (.056 * h), -290).func_187315_a(0, 1).func_181675_d();
			buf.func_181662_b(x2, ey + (.056 * h), -290).func_187315_a(1, 1).func_181675_d();
			buf.func_181662_b(x2, ey, -290).func_187315_a(1, 0).func_181675_d();
			buf.func_181662_b(bw, ey, -290).func_187315_a(0, 0).func_181675_d();
			t.func_78381_a();
			// A 1-pixel separator bar is drawn untextured, two pixels left of the icon; texturing
			// is turned back on afterwards.
			GlStateManager.func_179131_c(.5f, 1, 1, a);
			GlStateManager.func_179090_x();
			buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
			buf.func_181662_b(bw - 2, ey + (.056 * h), -190).func_181675_d();
			buf.func_181662_b(bw - 1, ey + (.056 * h), -190).func_181675_d();
			buf.func_181662_b(bw - 1, ey, -190).func_181675_d();
			buf.func_181662_b(bw - 2, ey, -190).func_181675_d();
			t.func_78381_a();
			GlStateManager.func_179098_w();
			GlStateManager.func_179131_c(1, 1, 1, a);
			// Leaves a 3-pixel gap before the bomb icon, which starts from the updated cursor.
			bw -= 3;
		}
		if (hasBomb)
		{
			double x2 = bw;
			// The bomb icon is .019w wide and .033h tall, and its right edge sits at the cursor.
			bw -= (.019 * w);
			HUDLegacyCombat.bindTex(mc, canBomb ? BOMBON : BOMBOFF);
			buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
			buf.func_181662_b(bw, ey + (.033 * h), -290).func_187315_a(0, 1).func_181675_d();
			buf.func_181662_b(x2, ey + (.033 * h), -290).func_187315_a(1, 1).func_181675_d();
			buf.func_181662_b(x2, ey, -290).func_187315_a(1, 0).func_181675_d();
			buf.func_181662_b(bw, ey, -290).func_187315_a(0, 0).func_181675_d();
			t.func_78381_a();
		}
	}
	
	public void renderEnergy(float w, float h, float energy, int tanks, int maxTanks, int globalMaxTanks, float r, float g, float b, float a, FontRenderer f, Tessellator t, BufferBuilder buf)
	{
		float ey = .044f * h;
		String energyStr = IHUD.XX.format(MathHelper.func_76141_d(energy));
        // The bar starts after the number text plus a 3-pixel gap and always ends at .395w.
        double x1 = 0.095 * w + f.func_78256_a(energyStr) + 3;
        // The filled length is proportional to the remainder energy. For example, with x1=100 and
        // .395w=300, energy 45 gives x2 = 100 + 200*0.45 = 190.
        double x2 = x1 + ((0.395 * w) - x1) * energy / 100;
        GlStateManager.func_179090_x();
		GlStateManager.func_179131_c(.5f, 1, 1, a);
		buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
		buf.func_181662_b(x1, ey + 3, -190).func_181675_d();
		buf.func_181662_b(x2, ey + 3, -190).func_181675_d();
		buf.func_181662_b(x2, ey, -190).func_181675_d();
		buf.func_181662_b(x1, ey, -190).func_181675_d();
		t.func_78381_a();
		// This darker batch draws the empty rest of the bar and also a 1-pixel tick just left of
		// x1 that rises 4 pixels above it.
		GlStateManager.func_179131_c(.25f, .5f, .5f, a);
		buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
		buf.func_181662_b(x2, ey + 3, -190).func_181675_d();
		buf.func_181662_b(0.395 * w, ey + 3, -190).func_181675_d();
		buf.func_181662_b(0.395 * w, ey, -190).func_181675_d();
		buf.func_181662_b(x2, ey, -190).func_181675_d();
		buf.func_181662_b(x1 - 2, ey + 3, -190).func_181675_d();
		buf.func_181662_b(x1 - 1, ey + 3, -190).func_181675_d();
		buf.func_181662_b(x1 - 1, ey - 4, -190).func_181675_d();
		buf.func_181662_b(x1 - 2, ey - 4, -190).func_181675_d();
		t.func_78381_a();
        GlStateManager.func_179131_c(1, 1, 1, a);
        GlStateManager.func_179098_w();
		f.func_78276_b(energyStr, (int) (0.095 * w), (int) (ey - 3), (int) (a * 0xFF) << 24 | 0x3F7F7F);
        // Tank boxes are drawn only when both the player's and the world's maximum are at most 20;
        // otherwise a text count is shown.
        if (maxTanks <= 20 && globalMaxTanks <= 20)
        {
			GlStateManager.func_179090_x();
			GlStateManager.func_179131_c(.5f, 1, 1, a);
			buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
			// The span is split into one slot per possible tank, sized by the larger maximum, with
			// 1-pixel gaps. For example, a 200-pixel span with 10 slots gives 201/10 - 1 = 19.1
			// pixels per box.
			double w2 = (((0.395 * w) - x1 + 1) / Math.max(globalMaxTanks, maxTanks)) - 1;
			double x = x1;
			// Filled boxes come first; x carries on so that the empty boxes continue right after
			// them.
			for (int i = 0; i < tanks; i++)
			{
				buf.func_181662_b(x, ey - 1, -190).func_181675_d();
				buf.func_181662_b(x + w2, ey - 1, -190).func_181675_d();
				buf.func_181662_b(x + w2, ey - 4, -190).func_181675_d();
				buf.func_181662_b(x, ey - 4, -190).func_181675_d();
				x += w2 + 1;
			}
			t.func_78381_a();
			GlStateManager.func_179131_c(.25f, .5f, .5f, a);
			buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
			// Empty boxes fill up to maxTanks. If tanks is already at or above maxTanks, this loop
			// adds nothing.
			for (int i = tanks; i < maxTanks; i++)
			{
				buf.func_181662_b(x, ey - 1, -190).func_181675_d();
				buf.func_181662_b(x + w2, ey - 1, -190).func_181675_d();
				buf.func_181662_b(x + w2, ey - 4, -190).func_181675_d();
				buf.func_181662_b(x, ey - 4, -190).func_181675_d();
				x += w2 + 1;
			}
			t.func_78381_a();
	        GlStateManager.func_179131_c(1, 1, 1, a);
	        GlStateManager.func_179098_w();
        }
        else
        {
			String str = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
			// The count is centred on .245w, 9 pixels above the bar.
			f.func_78276_b(str, (int) (0.245 * w - f.func_78256_a(str) / 2), (int) (ey - 9), (int) (a * 0xFF) << 24 | 0x3F7F7F);
        }
	}
}
