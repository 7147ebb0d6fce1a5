/*
 * Renders a darker visor style that reuses the parent's hazard, energy and missile readouts but
 * has its own visor image. It adds a cursor layer made of a mask, guide lines, a crosshair and two
 * rings, all of which follow the cursor to different degrees. Its radar override draws nothing.
 * Each layer is flushed as its own quad batch at depth -290, and the tint and texture state is set
 * back to white at alpha a between layers.
 */
package velranor.mc4.client.renderer.hud.legacy;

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
import org.lwjgl.opengl.GL12;

public class HUDLegacyDark extends HUDLegacyCombatMP2
{
	public static final HUDLegacyDark INSTANCE = new HUDLegacyDark();
	
    public static final ResourceLocation VISOR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/dark/hud.png");
    public static final ResourceLocation MASK_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/dark/mask.png");
    public static final ResourceLocation RING_1_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/dark/ring_1.png");
    public static final ResourceLocation RING_2_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/dark/ring_2.png");
    public static final ResourceLocation CROSSHAIR_TEX = new ResourceLocation("mc4", "textures/gui/visors/legacy/dark/crosshair.png");

    @Override
    public void renderCursor(float w, float h, float offX, float offY, float x, float y, final EntityPlayer player, float partial, float r, float g, final float b, final float a, Minecraft mc, final Tessellator t, final BufferBuilder buf)
    {
    	//mask
    	GlStateManager.func_179131_c(0, 0, 0, 0.53f * a);
        // dX and dY measure the cursor's distance from the screen centre, scaled down to 5%: a
        // cursor at the right edge (x = w) gives dX = 0.025, and a centred cursor gives 0.
        float dX = ((x / w) - 0.5f) * 0.05f, dY = ((y / h) - 0.5f) * 0.05f;
        // The texture window grows by the overscan offX/offY and moves opposite to the cursor, so
        // the mask drifts slightly as the cursor moves and still covers the enlarged quad.
        float u1 = -dX - offX / w, v1 = -dY - offY / h, u2 = (-dX + 1) + offX / w, v2 = (-dY + 1) + offY / h;
        bindTex(mc, MASK_TEX);
        // The texture coordinates can fall outside 0 to 1, so edge clamping stretches the border
        // pixels instead of tiling the mask; repeat wrapping is set back once the mask is flushed.
        GL11.glTexParameteri(0x0DE1, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(0x0DE1, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(-offX, h + offY, -290).func_187315_a(u1, v2).func_181675_d();
        buf.func_181662_b(w + offX, h + offY, -290).func_187315_a(u2, v2).func_181675_d();
        buf.func_181662_b(w + offX, -offY, -290).func_187315_a(u2, v1).func_181675_d();
        buf.func_181662_b(-offX, -offY, -290).func_187315_a(u1, v1).func_181675_d();
        t.func_78381_a();
        GL11.glTexParameteri(0x0DE1, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(0x0DE1, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        //lines
        GlStateManager.func_179131_c(0.82f, 0.643f, 0.643f, 0.5f * a);
        GlStateManager.func_179090_x();
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
        // Each of the four bars keeps one end fixed and moves the other by (dX, dY), so the lines
        // lean toward the cursor as it moves.
        buf.func_181662_b(0.221 * w, 0.308 * h, -290).func_181675_d();
        buf.func_181662_b((0.270 + dX) * w, (0.299 + dY) * h, -290).func_181675_d();
        buf.func_181662_b((0.270 + dX) * w, (0.274 + dY) * h, -290).func_181675_d();
        buf.func_181662_b(0.221 * w, 0.284 * h, -290).func_181675_d();
        buf.func_181662_b((0.730 + dX) * w, (0.299 + dY) * h, -290).func_181675_d();
        buf.func_181662_b(0.779 * w, 0.308 * h, -290).func_181675_d();
        buf.func_181662_b(0.779 * w, 0.284 * h, -290).func_181675_d();
        buf.func_181662_b((0.730 + dX) * w, (0.274 + dY) * h, -290).func_181675_d();
        buf.func_181662_b((0.307 + dX) * w, (0.925 + dY) * h, -290).func_181675_d();
        buf.func_181662_b((0.318 + dX) * w, (0.928 + dY) * h, -290).func_181675_d();
        buf.func_181662_b(0.289 * w, 0.843 * h, -290).func_181675_d();
        buf.func_181662_b(0.283 * w, 0.847 * h, -290).func_181675_d();
        buf.func_181662_b((0.682 + dX) * w, (0.928 + dY) * h, -290).func_181675_d();
        buf.func_181662_b((0.694 + dX) * w, (0.925 + dY) * h, -290).func_181675_d();
        buf.func_181662_b(0.718 * w, 0.847 * h, -290).func_181675_d();
        buf.func_181662_b(0.712 * w, 0.843 * h, -290).func_181675_d();
        t.func_78381_a();
        GlStateManager.func_179098_w();
        //crosshair
        float radius = Math.min(w, h) * 0.10f;
        GlStateManager.func_179131_c(1, 1, 1, a);
        bindTex(mc, CROSSHAIR_TEX);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(x - radius, y + radius, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(x + radius, y + radius, -290).func_187315_a(1, 1).func_181675_d();
        buf.func_181662_b(x + radius, y - radius, -290).func_187315_a(1, 0).func_181675_d();
        buf.func_181662_b(x - radius, y - radius, -290).func_187315_a(0, 0).func_181675_d();
        t.func_78381_a();
        //ring 2
        double ringW = 0.0920 * w, ringH = 0.175 * h;
        // The inner ring is centred by Utils.lerp with factor 0.10 between the screen centre and
        // the cursor, and has half-size 0.092w by 0.175h.
        float x2 = Utils.lerp(w * 0.5f, x, 0.10f), y2 = Utils.lerp(h * 0.5f, y, 0.10f);
        bindTex(mc, RING_2_TEX);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(x2 - ringW, y2 + ringH, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(x2 + ringW, y2 + ringH, -290).func_187315_a(1, 1).func_181675_d();
        buf.func_181662_b(x2 + ringW, y2 - ringH, -290).func_187315_a(1, 0).func_181675_d();
        buf.func_181662_b(x2 - ringW, y2 - ringH, -290).func_187315_a(0, 0).func_181675_d();
        t.func_78381_a();
        //ring 1
        float x3 = Utils.lerp(w * 0.5f, x, 0.05f), y3 = Utils.lerp(h * 0.5f, y, 0.05f);
        ringW = 0.5 * w; ringH = 0.5 * h;
        bindTex(mc, RING_1_TEX);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(x3 - ringW, y3 + ringH, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(x3 + ringW, y3 + ringH, -290).func_187315_a(1, 1).func_181675_d();
        buf.func_181662_b(x3 + ringW, y3 - ringH, -290).func_187315_a(1, 0).func_181675_d();
        buf.func_181662_b(x3 - ringW, y3 - ringH, -290).func_187315_a(0, 0).func_181675_d();
        t.func_78381_a();
    }

    @Override
    public void renderVisorMain(float w, float h, float offX, float offY, final EntityPlayer player, float partial, float r, float g, final float b, final float a, Minecraft mc, final Tessellator t, final BufferBuilder buf)
    {
        // This override repeats the parent's full-screen draw because the parent binds its own
        // private visor texture; here the quad gets this class's VISOR_TEX.
        GlStateManager.func_179131_c(1, 1, 1, a);
        bindTex(mc, VISOR_TEX);
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(0, h, -290).func_187315_a(0, 1).func_181675_d();
        buf.func_181662_b(w, h, -290).func_187315_a(1, 1).func_181675_d();
        buf.func_181662_b(w, 0, -290).func_187315_a(1, 0).func_181675_d();
        buf.func_181662_b(0, 0, -290).func_187315_a(0, 0).func_181675_d();
        t.func_78381_a();
    }

    /**
     * The empty body leaves this visor style without a radar drawing.
     */
    @Override
    public void renderRadar(float w, float h, List<float[]> radarBlips, EntityPlayer player, float r, float g, float b, float a, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf)
    {
    }
}
