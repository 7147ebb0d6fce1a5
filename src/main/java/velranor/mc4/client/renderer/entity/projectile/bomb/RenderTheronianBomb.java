/*
 * Draws a Theronian bomb's blast as a large, expanding, fading white ellipsoid built from
 * ClientProxy.sphere, with 16 ray fans drawn between its inner and outer passes. func_76986_a
 * derives a growth factor rad from the entity's field_70173_aa and scales the sphere by it. It
 * draws the back faces, calls renderRays with a Random seeded from the persistent ID, and then
 * draws the front faces. renderRays draws inside that scaled matrix, so its rays, 5 units long
 * before scaling, grow along with the sphere.
 */
package velranor.mc4.client.renderer.entity.projectile.bomb;

import velranor.mc4.client.ClientProxy;
import velranor.mc4.entity.projectile.bomb.EntityTheronianBomb;
import velranor.mc4.plugin.Plugin;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

public class RenderTheronianBomb extends Render<EntityTheronianBomb>
{
    public RenderTheronianBomb(RenderManager manager)
    {
        super(manager);
    }

    @Override
    public void func_76986_a(EntityTheronianBomb entity, double x, double y, double z, float unused, float partial)
    {
        if (ClientProxy.sphere == null) return;
        // The effect starts from tick 0, with no delay before the first frame.
        if (entity.field_70173_aa >= 0)
        {
            GlStateManager.func_179090_x();
            GlStateManager.func_179103_j(GL11.GL_SMOOTH);
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179094_E();
            Minecraft.func_71410_x().field_71460_t.func_175072_h();
            GlStateManager.func_179147_l();
            GlStateManager.func_179137_b(x, y, z);
            // rad grows by 1 every 100 ticks; e.g. tick 50 with partial 0 gives rad 0.5, scale
            // factors 75, 50 and 75, and alpha 0.5 × (1 − 0.125) = 0.4375. At tick 100 alpha
            // reaches 0.
            double rad = (entity.field_70173_aa + partial - 0F) / 100D;
            double hrad = rad * 150;
            double vrad = rad * 100;
            GlStateManager.func_179139_a(hrad, vrad, hrad);
            float alpha = 0.5F * (1 - (float) (rad * rad * rad));
            // The same persistent ID gives the same random sequence each frame, so the rays hold
            // their directions for this entity.
            Random random = new Random(entity.getPersistentID().hashCode());
            GlStateManager.func_179131_c(1F, 1F, 1F, alpha);
            // The inner faces are drawn first, then the rays, then the outer faces, which layers
            // the rays between the two sphere passes.
            GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
            this.renderRays(random, rad);
            // The white colour is restated so the outer pass matches the inner one after the ray
            // pass.
            GlStateManager.func_179131_c(1F, 1F, 1F, alpha);
            ClientProxy.sphere.renderAll();
            Minecraft.func_71410_x().field_71460_t.func_180436_i();
            GlStateManager.func_179121_F();
            // Depth writes go back to the state of the pass this entity renders in: on in pass 0
            // (Vivecraft), off in the translucent pass 1.
            GlStateManager.func_179132_a(Plugin.isVivecraft());
            GlStateManager.func_179103_j(GL11.GL_FLAT);
            GlStateManager.func_179098_w();
        }
    }

    /**
     * Draws 16 fans from the origin, each ray flushed as its own tessellator draw, with additive
     * blending and depth writes off throughout.
     */
    public void renderRays(Random rand, double rad) {
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        GlStateManager.func_179118_c();
        GlStateManager.func_179132_a(false);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexbuffer = tessellator.func_178180_c();
        // ri rises from 0 at rad 0.8 to 1 at rad 1 (rad 0.9 gives 0.5) and adds to the raw length
        // and width of every ray.
        float ri = 0F;
        if (rad > 0.8F) {
            ri = ((float) rad - 0.8F) / 0.2F;
        }
        GlStateManager.func_179094_E();

        // Rotations accumulate across rays because no matrix is pushed per ray. The final rotation
        // adds rad × 30 degrees, so the whole burst turns as the blast grows. Every ray takes
        // exactly 8 values from rand.
        for (int i1 = 0; i1 < 16; ++i1) {
            GlStateManager.func_179114_b(rand.nextFloat() * 360F, 1F, 0F, 0F);
            GlStateManager.func_179114_b(rand.nextFloat() * 360F, 0F, 1F, 0F);
            GlStateManager.func_179114_b(rand.nextFloat() * 360F, 0F, 0F, 1F);
            GlStateManager.func_179114_b(rand.nextFloat() * 360F, 1F, 0F, 0F);
            GlStateManager.func_179114_b(rand.nextFloat() * 360F, 0F, 1F, 0F);
            GlStateManager.func_179114_b(rand.nextFloat() * 360F + (float)rad * 30F, 0F, 0F, 1F);
            vertexbuffer.func_181668_a(6, DefaultVertexFormats.field_181706_f);
            float f3 = rand.nextFloat() * 20F + 5F + ri * 10F;
            float f4 = rand.nextFloat() * 2F + 1F + ri * 2F;
            // The centre vertex fades with alpha 1 − rad and the rim vertices have alpha 0, so the
            // rays thin out toward their tips and vanish as rad reaches 1.
            vertexbuffer.func_181662_b(0D, 0D, 0D).func_181666_a(1F, 1F, 1F, 1F - (float) rad).func_181675_d();
            // The numerator 5 sets each ray's length to 5 before the outer scale; e.g. f3 12 and
            // f4 5 give length 13, so f3 becomes 60/13 ≈ 4.62 and f4 becomes 25/13 ≈ 1.92.
            float m = 5F / MathHelper.func_76129_c(f4 * f4 + f3 * f3);
            f3 *= m;
            f4 *= m;
            // The rim points lie at height f3 and distance f4 from the Y axis, because 0.866² +
            // 0.5² ≈ 1.
            vertexbuffer.func_181662_b((double)(-0.866F * f4), (double)f3, (double)(-0.5F * f4)).func_181666_a(1F, 1F, 0.5F, 0F).func_181675_d();
            vertexbuffer.func_181662_b((double)(0.866F * f4), (double)f3, (double)(-0.5F * f4)).func_181666_a(1F, 1F, 0.5F, 0F).func_181675_d();
            vertexbuffer.func_181662_b((double)(-0.866F * f4), (double)f3, (double)(-0.5F * f4)).func_181666_a(1F, 1F, 0.5F, 0F).func_181675_d();
            tessellator.func_78381_a();
        }

        GlStateManager.func_179121_F();
        // Depth writes are switched back on before returning, so the outer sphere pass that
        // follows writes depth.
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179141_d();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityTheronianBomb entity) {
        return null;
    }
}
