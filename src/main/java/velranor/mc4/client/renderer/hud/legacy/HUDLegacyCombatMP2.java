/*
 * Draws one visor style's full-screen overlay plus its hazard, energy and missile readouts, all as
 * quads at depth -290 placed by fractions of the screen size w and h. Each method starts a quad
 * batch, adds vertices, flushes it through the Tessellator, and then draws any text with the
 * FontRenderer. The texture and tint state is set before each batch and set back to white at alpha
 * a afterwards, so a caller's next draw does not inherit it. No instance state is kept, so the
 * single INSTANCE can be shared.
 */
package velranor.mc4.client.renderer.hud.legacy;

import velranor.api.core.client.Translator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

public class HUDLegacyCombatMP2  extends HUDLegacyCombat
{
	public static final HUDLegacyCombatMP2 INSTANCE = new HUDLegacyCombatMP2();
	
    /**
     * Visor art is stretched over the whole screen; the icon and meter textures fill small fixed
     * boxes placed by fractions of w and h.
     */
    private static final ResourceLocation VISOR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combatmp2/hud.png");
    private static final ResourceLocation HAZARD_ICON_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combatmp2/hazard_icon.png");
    private static final ResourceLocation HAZARD_METER_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/combatmp2/hazard_meter.png");
    
    @Override
    public void renderVisorMain(float w, float h, float offX, float offY, final EntityPlayer player, float partial, float r, float g, final float b, final float a, Minecraft mc, final Tessellator t, final BufferBuilder buf)
    {
        // Only a from the tint arguments reaches this draw; r, g and b are ignored, and the whole
        // texture maps onto the rectangle from (0, 0) to (w, h).
        GlStateManager.func_179131_c(1, 1, 1, a);
        bindTex(mc, VISOR_TEX);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(0, h, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(w, h, -290).func_187315_a(1, 1).func_181675_d();
        buf.func_181662_b(w, 0, -290).func_187315_a(1, 0).func_181675_d();
        buf.func_181662_b(0, 0, -290).func_187315_a(0, 0).func_181675_d();
        t.func_78381_a();
    }

    @Override
    public void renderHazard(float w, float h, float hazard, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
    {
        bindTex(mc, HAZARD_ICON_TEX);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // The icon box spans 0.091w to 0.106w and 0.259h to 0.302h, about 6 by 13 units on a 400
        // by 300 screen.
        buf.func_181662_b(0.091 * w, 0.302 * h, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(0.106 * w, 0.302 * h, -290).func_187315_a(1, 1).func_181675_d();
        buf.func_181662_b(0.106 * w, 0.259 * h, -290).func_187315_a(1, 0).func_181675_d();
        buf.func_181662_b(0.091 * w, 0.259 * h, -290).func_187315_a(0, 0).func_181675_d();
        t.func_78381_a();
        bindTex(mc, HAZARD_METER_TEX);
        // The meter's bottom stays at 0.637h and its top rises with hazard: 0 gives hy = 0.637
        // (zero height), 0.5 gives 0.504, and 1 gives 0.371, so hazard is read as a 0 to 1
        // fraction.
        double hy = 0.637 - 0.266 * hazard;
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(0.118 * w, 0.637 * h, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(0.128 * w, 0.637 * h, -290).func_187315_a(1, 1).func_181675_d();
        // The top texture row is 1 - hazard, so only the lower part of the meter image is shown
        // and it is cropped, not squashed; at hazard 0.5 rows 0.5 to 1 are drawn.
        buf.func_181662_b(0.128 * w, hy * h, -290).func_187315_a(1, 1 - hazard).func_181675_d();
        buf.func_181662_b(0.118 * w, hy * h, -290).func_187315_a(0, 1 - hazard).func_181675_d();
        t.func_78381_a();
        // From 0.8 upward a warning is printed level with the meter's top edge, just right of the
        // meter at 0.128w and 3 units higher.
        if (hazard >= 0.8f)
        {
            String s = " " + Translator.translate("hud.mc4.warning");
            // The packed colour puts alpha from a in the top byte over fixed bytes 255, 191 and 0;
            // at a = 1 the sum is 0xFFFFBF00, negative as an int but with the same bit pattern.
            f.func_78276_b(s, (int) (0.128 * w), ((int) (hy * h)) - 3, (((int) (a * 255)) << 24) + (255 << 16) + (191 << 8));
        }
    }
    
    @Override
    public void renderEnergy(float w, float h, float energy, int tanks, int maxTanks, int globalMaxTanks, float r, float g, float b, float a, FontRenderer f, Tessellator t, BufferBuilder buf)
    {
        float ey = 0.14f * h;
        String energyStr = XX.format(MathHelper.func_76141_d(energy));
        // The bar starts 3 units after the number text, which begins at 0.35w, and ends at 0.65w;
        // energy is a 0 to 100 share of that span, e.g. w = 400 and 12-unit text give x1 = 155
        // and, at energy 50, x2 = 207.5.
        double x1 = 0.35 * w + f.func_78256_a(energyStr) + 3, x2 = x1 + ((0.65 * w) - x1) * energy / 100;
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c(0.5f, 1, 1, a);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
        buf.func_181662_b(x1, ey + 3, -290).func_181675_d();
        buf.func_181662_b(x2, ey + 3, -290).func_181675_d();
        buf.func_181662_b(x2, ey, -290).func_181675_d();
        buf.func_181662_b(x1, ey, -290).func_181675_d();
        t.func_78381_a();
        // The second batch uses the dimmer (0.25, 0.5, 0.5) tint for the unfilled rest of the bar
        // and also for a 1-unit tick at x1 - 2 that reaches from ey - 4 to ey + 3.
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
        // These two calls come before the number is drawn, so the text is not drawn with the bar's
        // untextured state or tint.
        GlStateManager.func_179131_c(1, 1, 1, a);
        GlStateManager.func_179098_w();
        f.func_78276_b(energyStr, (int) (0.35 * w), (int) (ey - 3), (((int) (a * 255)) * (1 << 24)) + (127 << 16) + (255 << 8) + 255);
        // Segments are drawn only when neither tank count exceeds 20; otherwise a tanks/maxTanks
        // counter replaces them.
        if (maxTanks <= 20 && globalMaxTanks <= 20)
        {
        	GlStateManager.func_179090_x();
            GlStateManager.func_179131_c(0.5f, 1, 1, a);
            buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
            // Segment width splits the bar into max(globalMaxTanks, maxTanks) slots with 1-unit
            // gaps, so a full set ends exactly at 0.65w; a 105-unit span with 4 slots gives w2 =
            // 25.5 and segments starting at x1, x1 + 26.5, x1 + 53 and x1 + 79.5.
            double w2 = ((0.65 * w) - x1 + 1) / Math.max(globalMaxTanks, maxTanks) - 1, x = x1;
            for (int i = 0; i < tanks; i++)
            {
                buf.func_181662_b(x, ey - 1, -290).func_181675_d();
                buf.func_181662_b(x + w2, ey - 1, -290).func_181675_d();
                buf.func_181662_b(x + w2, ey - 4, -290).func_181675_d();
                buf.func_181662_b(x, ey - 4, -290).func_181675_d();
                x += w2 + 1;
            }
            t.func_78381_a();
            GlStateManager.func_179131_c(0.25f, 0.5f, 0.5f, a);
            buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
            // Empty slots continue from where the filled loop left x, covering the range from
            // tanks up to maxTanks; slots past maxTanks up to globalMaxTanks are left blank.
            for (int i = tanks; i < maxTanks; i++)
            {
                buf.func_181662_b(x, ey - 1, -290).func_181675_d();
                buf.func_181662_b(x + w2, ey - 1, -290).func_181675_d();
                buf.func_181662_b(x + w2, ey - 4, -290).func_181675_d();
                buf.func_181662_b(x, ey - 4, -290).func_181675_d();
                x += w2 + 1;
            }
            t.func_78381_a();
            GlStateManager.func_179131_c(1, 1, 1, a);
            GlStateManager.func_179098_w();
        }
        else
        {
        	buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        	// The counter text is centred on 0.5w and sits 9 units above the bar.
        	String s = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
        	f.func_78276_b(s, (int) (0.5 * w - f.func_78256_a(s) / 2), (int) (ey - 9), (((int) (a * 255)) * (1 << 24)) + (127 << 16) + (255 << 8) + 255);
        	t.func_78381_a();
        }
    }
    
    @Override
    public void renderMissiles(float w, float h, int missiles, int maxMissiles, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
    {
        GlStateManager.func_179131_c(0.5f, 1, 1, a);
        String mis = XXX.format(missiles), maxMis = XXX.format(maxMissiles);
        // Both numbers are left-aligned at x1, which is set by the wider of the two strings, so
        // the divider line under the first number is as long as that wider string and ends at
        // 0.867w.
        double x2 = 0.867 * w, x1 = x2 - Math.max(f.func_78256_a(mis), f.func_78256_a(maxMis)); int x = (int) x1;
        GlStateManager.func_179090_x();
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
        buf.func_181662_b(x1, 0.287 * h, -290).func_181675_d();
        buf.func_181662_b(x2, 0.287 * h, -290).func_181675_d();
        buf.func_181662_b(x2, 0.283 * h, -290).func_181675_d();
        buf.func_181662_b(x1, 0.283 * h, -290).func_181675_d();
        t.func_78381_a();
        GlStateManager.func_179098_w();
        // The current count sits 7 units above the divider and the maximum sits 2 units below it,
        // like a fraction.
        f.func_78276_b(mis, x, (int) (0.283 * h) - 7, (((int) (a * 255)) * (1 << 24)) + (127 << 16) + (255 << 8) + 255);
        f.func_78276_b(maxMis, x, (int) (0.287 * h) + 2, (((int) (a * 255)) * (1 << 24)) + (127 << 16) + (255 << 8) + 255);
    }
}
