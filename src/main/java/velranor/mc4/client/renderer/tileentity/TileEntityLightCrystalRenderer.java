/*
 * Draws a light crystal's aura as up to three nested translucent spheres around the block centre,
 * one per size tier, each with its own texture scrolling over time. The tier sizes are the tile's
 * previous and current values, blended by partialTicks. The shells are drawn in two passes, first
 * with front faces culled and then with back faces culled, and the second pass takes them in
 * reverse order. The GL state set up before drawing is reverted at the end, so nothing leaks into
 * later rendering.
 */
package velranor.mc4.client.renderer.tileentity;

import velranor.mc4.Main;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.tileentity.TileEntityLightCrystal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

public class TileEntityLightCrystalRenderer extends TileEntitySpecialRenderer<TileEntityLightCrystal>
{
    /**
     * Textures for the three tiers: LIGHT_AURA goes with size, ENERGIZED with size2 and
     * SUPERCHARGED with size3.
     */
    public static final ResourceLocation LIGHT_AURA = new ResourceLocation("mc4", "textures/entities/light_aura.png");
    public static final ResourceLocation ENERGIZED_LIGHT_AURA = new ResourceLocation("mc4", "textures/entities/energized_light_aura.png");
    public static final ResourceLocation SUPERCHARGED_LIGHT_AURA = new ResourceLocation("mc4", "textures/entities/supercharged_light_aura.png");

    @Override
    public void func_192841_a(TileEntityLightCrystal tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // The two paths set up state differently. The normal path calls func_179132_a(true) and
        // reverses it with false at the end. The ViveCraft path instead sets SRC_ALPHA /
        // ONE_MINUS_SRC_ALPHA blending and turns it off with func_179084_k at the end, so keep
        // both ends in step.
        if (!Main.isViveCraft) GlStateManager.func_179132_a(true);
        else
        {
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        }
        // Linear blend between the last two tick values: prevSize 1, size 2 and partialTicks 0.25
        // give 1.25. The same formula drives size2 and size3.
        float size = tile.prevSize + (tile.size - tile.prevSize) * partialTicks;
        float size2 = tile.prevSize2 + (tile.size2 - tile.prevSize2) * partialTicks;
        float size3 = tile.prevSize3 + (tile.size3 - tile.prevSize3) * partialTicks;
        // Paired with func_180436_i at the end of the method, so all spheres are drawn between the
        // two calls.
        Minecraft.func_71410_x().field_71460_t.func_175072_h();
        GlStateManager.func_179094_E();
        {
            GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
            // Half alpha for the first shell drawn. The other blocks each set their own 0.25.
            GlStateManager.func_179131_c(1, 1, 1, 0.5F);
            GlStateManager.func_179128_n(5890);
            GlStateManager.func_179094_E();
            {
                // The sum wraps every 40000 and is scaled by -0.00025, so a sum of 12000 gives
                // -3.0 and the usual range is 0 to about -10. Adding hashCode makes crystals with
                // different hashes scroll out of step. Java's % keeps the sign, so a negative sum
                // gives a positive offset of up to about +10.
                final float offset = (Minecraft.func_71386_F() + tile.hashCode()) % 40_000L * -2.5E-4F;
                GlStateManager.func_179109_b(0F, offset, 0F);
                // This translate and scale act on the texture scroll that is reverted near the
                // end, not on the sphere geometry.
                GlStateManager.func_179152_a(16F, 16F, 16F);
                GlStateManager.func_179128_n(5888);
                // This scale lands on the matrix pushed before the block-centre translate. It is
                // removed by the last pop, not by the pop that ends the scroll.
                GlStateManager.func_179152_a(6F, 6F, 6F);
                // Culling front faces shows each sphere's inner surface. The back-culled pass
                // below draws the outer surfaces, taking the shells in reverse order.
                GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
                // A shell is skipped when its size is not positive or equals a later tier's size,
                // so coinciding tiers draw once with the later texture. For example, size = size2
                // = 2 and size3 = 0 leaves only the energized shell.
                if (size > 0 && size != size2 && size != size3) { //TODO render only the visible segments to prevent rendering colissions (we need to render inside stuff anyway since we don't have a depth buffer)
                    // This block sets no color of its own, so in this pass the base shell keeps
                    // the 0.5 alpha set above.
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(size, size, size);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                if (size2 > 0 && size2 != size3) {
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(size2, size2, size2);
                    GlStateManager.func_179131_c(1, 1, 1, 0.25F);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(ENERGIZED_LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                // The outermost tier has no equality check and draws whenever its size is
                // positive.
                if (size3 > 0) {
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(size3, size3, size3);
                    GlStateManager.func_179131_c(1, 1, 1, 0.25F);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(SUPERCHARGED_LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                // Outer surfaces now, outermost shell first, mirroring the pass above. Cull face
                // is left on BACK afterwards.
                GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
                if (size3 > 0) {
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(size3, size3, size3);
                    GlStateManager.func_179131_c(1, 1, 1, 0.25F);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(SUPERCHARGED_LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                if (size2 > 0 && size2 != size3) {
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(size2, size2, size2);
                    GlStateManager.func_179131_c(1, 1, 1, 0.25F);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(ENERGIZED_LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                if (size > 0 && size != size2 && size != size3) {
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(size, size, size);
                    GlStateManager.func_179131_c(1, 1, 1, 0.25F);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                GlStateManager.func_179128_n(5890); //revert the texture scroll
            }
            // Runs in the mode selected just above, so this pop removes the texture scroll pushed
            // earlier.
            GlStateManager.func_179121_F();
            GlStateManager.func_179128_n(5888); //revert from scaled to original
        }
        // Removes the block-centre translate and the 6x scale.
        GlStateManager.func_179121_F();
        // Returns color to opaque white so this method's alpha does not tint later rendering.
        GlStateManager.func_179131_c(1, 1, 1, 1);
        if (!Main.isViveCraft) GlStateManager.func_179132_a(false);
        else GlStateManager.func_179084_k();
        Minecraft.func_71410_x().field_71460_t.func_180436_i();
    }
}
