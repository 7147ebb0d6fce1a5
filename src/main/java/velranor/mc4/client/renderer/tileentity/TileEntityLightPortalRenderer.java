/*
 * Draws a light portal's aura as one translucent sphere around the block centre. It uses the
 * crystal renderer's state setup, time-based texture scroll and two culling passes, but with a
 * single fixed-size shell and texture. The sphere is drawn once with front faces culled and once
 * with back faces culled, both at the 0.5 alpha set before drawing.
 */
package velranor.mc4.client.renderer.tileentity;

import velranor.mc4.Main;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.tileentity.TileEntityLightPortal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

public class TileEntityLightPortalRenderer extends TileEntitySpecialRenderer<TileEntityLightPortal>
{
    public static final ResourceLocation LIGHT_AURA = new ResourceLocation("mc4", "textures/entities/light_aura.png");

    @Override
    public void func_192841_a(TileEntityLightPortal tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // The ViveCraft path blends with SRC_ALPHA / ONE_MINUS_SRC_ALPHA and turns blending off at
        // the end. The other path brackets the draw with func_179132_a(true) and
        // func_179132_a(false).
        if (!Main.isViveCraft) GlStateManager.func_179132_a(true);
        else
        {
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        }
        Minecraft.func_71410_x().field_71460_t.func_175072_h();
        GlStateManager.func_179094_E();
        {
            GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
            GlStateManager.func_179131_c(1, 1, 1, 0.5F);
            GlStateManager.func_179128_n(5890);
            GlStateManager.func_179094_E();
            {
                // The offset cycles every 40000 of func_71386_F plus hashCode, scaled by -0.00025
                // into a range of 0 to about -10. Portals with different hashes scroll out of
                // step.
                final float offset = (Minecraft.func_71386_F() + tile.hashCode()) % 40_000L * -2.5E-4F;
                GlStateManager.func_179109_b(0F, offset, 0F);
                GlStateManager.func_179152_a(16F, 16F, 16F);
                GlStateManager.func_179128_n(5888);
                // This 6x scale alone fixes the sphere's size; unlike the crystal, there is no
                // per-tile size.
                GlStateManager.func_179152_a(6F, 6F, 6F);
                // Inner surface first, then the outer surface after the switch to BACK culling.
                // Neither block sets a color, so both use the 0.5 alpha.
                GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
                {
                    GlStateManager.func_179094_E();
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
                {
                    GlStateManager.func_179094_E();
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(LIGHT_AURA);
                    ClientProxy.sphere.renderAll();
                    GlStateManager.func_179121_F();
                }
                GlStateManager.func_179128_n(5890); //revert the texture scroll
            }
            // Runs in the mode selected just above, so it pops the texture scroll. The next pop
            // removes the translate and the 6x scale.
            GlStateManager.func_179121_F();
            GlStateManager.func_179128_n(5888); //revert from scaled to original
        }
        GlStateManager.func_179121_F();
        GlStateManager.func_179131_c(1, 1, 1, 1);
        if (!Main.isViveCraft) GlStateManager.func_179132_a(false);
        else GlStateManager.func_179084_k();
        Minecraft.func_71410_x().field_71460_t.func_180436_i();
    }
}
