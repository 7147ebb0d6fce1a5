/*
 * Draws one translucent DARK_AURA sphere around a dark portal tile entity, scaled ×6 and centred
 * on the block. The texture scrolls vertically with a phase from the clock plus the tile's
 * hashCode. The sphere is drawn twice, first with front faces culled and then with back faces
 * culled, so the inside is laid down before the outside blends over it.
 */
package velranor.mc4.client.renderer.tileentity;

import org.lwjgl.opengl.GL11;

import velranor.mc4.Main;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.tileentity.TileEntityDarkPortal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.GlStateManager.CullFace;
import net.minecraft.client.renderer.GlStateManager.DestFactor;
import net.minecraft.client.renderer.GlStateManager.SourceFactor;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

public class TileEntityDarkPortalRenderer extends TileEntitySpecialRenderer<TileEntityDarkPortal>
{
    public static final ResourceLocation DARK_AURA = new ResourceLocation("mc4", "textures/entities/dark_aura.png");
    
    @Override
    public void func_192841_a(TileEntityDarkPortal tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // Each setup branch is paired with the matching teardown branch near the end of the
        // method. Adding an early return between them would leave this state active for other
        // renderers.
        if (!Main.isViveCraft) GlStateManager.func_179132_a(true);
        else
        {
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
        }
        Minecraft.func_71410_x().field_71460_t.func_175072_h();
        GlStateManager.func_179094_E(); ////push
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.5F);
        GlStateManager.func_179128_n(GL11.GL_TEXTURE);
        GlStateManager.func_179094_E(); ////push
        // The result lies in (-10, 0] for a non-negative sum. The modulo makes the scroll wrap
        // every 40000 clock units, and hashCode shifts each portal's phase.
        float offset = (Minecraft.func_71386_F() + tile.hashCode()) % 40000L * -0.00025F;
        GlStateManager.func_179109_b(0.0F, offset, 0.0F);
        // With the translation applied first, texture coordinates become 16·t + offset.
        GlStateManager.func_179152_a(16.0F, 16.0F, 16.0F);
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179152_a(6.0F, 6.0F, 6.0F);
        GlStateManager.func_187407_a(CullFace.FRONT);
        GlStateManager.func_179094_E(); ////push
        Minecraft.func_71410_x().func_110434_K().func_110577_a(DARK_AURA);
        ClientProxy.sphere.renderAll();
        GlStateManager.func_179121_F(); ////pop
        GlStateManager.func_187407_a(CullFace.BACK);
        GlStateManager.func_179094_E(); ////push
        Minecraft.func_71410_x().func_110434_K().func_110577_a(DARK_AURA);
        ClientProxy.sphere.renderAll();
        GlStateManager.func_179121_F(); ////pop
        // The texture-matrix pop must come before the modelview pop, matching the push order
        // above; each pop acts only on the currently selected matrix mode.
        GlStateManager.func_179128_n(GL11.GL_TEXTURE);
        GlStateManager.func_179121_F(); ////pop
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179121_F(); ////pop
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        if (!Main.isViveCraft) GlStateManager.func_179132_a(false);
        else GlStateManager.func_179084_k();
        Minecraft.func_71410_x().field_71460_t.func_180436_i();
    }
}
