/*
 * Draws up to three nested translucent sphere shells around a dark crystal tile entity, one for
 * each size tier (size, size2, size3), each with its own aura texture. Sizes are interpolated
 * between the last two ticks. The sphere texture scrolls by a clock value offset by the tile's
 * hash, so neighbouring crystals pulse out of phase. Each shell is drawn in two culling passes,
 * and the state set up at the start is undone at the end in reverse order.
 */
package velranor.mc4.client.renderer.tileentity;

import org.lwjgl.opengl.GL11;

import velranor.mc4.Main;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.tileentity.TileEntityDarkCrystal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.GlStateManager.CullFace;
import net.minecraft.client.renderer.GlStateManager.DestFactor;
import net.minecraft.client.renderer.GlStateManager.SourceFactor;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

public class TileEntityDarkCrystalRenderer extends TileEntitySpecialRenderer<TileEntityDarkCrystal>
{
    /**
     * Texture for the smallest tier. Each tier's texture is bound just before its draw because all
     * three tiers share the single ClientProxy.sphere mesh.
     */
    public static final ResourceLocation DARK_AURA = new ResourceLocation("mc4", "textures/entities/dark_aura.png");
    public static final ResourceLocation ENERGIZED_DARK_AURA = new ResourceLocation("mc4", "textures/entities/energized_dark_aura.png");
    public static final ResourceLocation SUPERCHARGED_DARK_AURA = new ResourceLocation("mc4", "textures/entities/supercharged_dark_aura.png");
    
    @Override
    public void func_192841_a(TileEntityDarkCrystal tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // The non-ViveCraft and ViveCraft branches set up different state (ViveCraft enables
        // SRC_ALPHA/ONE_MINUS_SRC_ALPHA blending), and each is undone by its own branch at the end
        // of the method, so changing one side means changing the matching teardown.
        if (!Main.isViveCraft) GlStateManager.func_179132_a(true);
        else
        {
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
        }
        // Linear interpolation by partialTicks smooths growth between ticks. For example, prevSize
        // 1, size 2 and partialTicks 0.25 give 1.25.
        float size = tile.prevSize + (tile.size - tile.prevSize) * partialTicks;
        float size2 = tile.prevSize2 + (tile.size2 - tile.prevSize2) * partialTicks;
        float size3 = tile.prevSize3 + (tile.size3 - tile.prevSize3) * partialTicks;
        Minecraft.func_71410_x().field_71460_t.func_175072_h();
        GlStateManager.func_179094_E(); ////push
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.5F);
        GlStateManager.func_179128_n(GL11.GL_TEXTURE);
        GlStateManager.func_179094_E(); ////push
        // The clock plus hashCode is reduced modulo 40000 and scaled by -0.00025, giving an offset
        // in (-10, 0]; a remainder of 20000 gives -5. A negative sum leaves a negative remainder
        // and so a positive offset.
        float offset = (Minecraft.func_71386_F() + tile.hashCode()) % 40000L * -0.00025F;
        GlStateManager.func_179109_b(0.0F, offset, 0.0F);
        // Because the translation is applied before this scale, texture coordinates become 16·t +
        // offset, so the texture tiles 16 times over the sphere while scrolling vertically.
        GlStateManager.func_179152_a(16.0F, 16.0F, 16.0F);
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179152_a(6.0F, 6.0F, 6.0F);
        // Culling front faces first draws the inner side of every shell before any outer side, so
        // the translucent far halves are laid down before the near halves blend over them.
        GlStateManager.func_187407_a(CullFace.FRONT);
        // A tier is skipped when its size equals a later tier's size, so two coincident spheres
        // are never blended on top of each other. With size == size2, only the energized shell is
        // drawn.
        if (size > 0.0F && size != size2 && size != size3)
        {
            GlStateManager.func_179094_E(); ////push
            GlStateManager.func_179152_a(size, size, size);
            // No colour call precedes this draw inside the branch, so the 0.5 alpha set earlier
            // still applies to this inner shell.
            Minecraft.func_71410_x().func_110434_K().func_110577_a(DARK_AURA);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_179121_F(); ////pop
        }
        if (size2 > 0.0F && size2 != size3)
        {
            GlStateManager.func_179094_E(); ////push
            GlStateManager.func_179152_a(size2, size2, size2);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.25F);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(ENERGIZED_DARK_AURA);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_179121_F(); ////pop
        }
        if (size3 > 0.0F)
        {
            GlStateManager.func_179094_E(); ////push
            GlStateManager.func_179152_a(size3, size3, size3);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.25F);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(SUPERCHARGED_DARK_AURA);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_179121_F(); ////pop
        }
        // The second pass draws the outer sides in the reverse tier order from the first pass.
        GlStateManager.func_187407_a(CullFace.BACK);
        if (size3 > 0.0F)
        {
            GlStateManager.func_179094_E(); ////push
            GlStateManager.func_179152_a(size3, size3, size3);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.25F);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(SUPERCHARGED_DARK_AURA);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_179121_F(); ////pop
        }
        if (size2 > 0.0F && size2 != size3)
        {
            GlStateManager.func_179094_E(); ////push
            GlStateManager.func_179152_a(size2, size2, size2);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.25F);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(ENERGIZED_DARK_AURA);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_179121_F(); ////pop
        }
        if (size > 0.0F && size != size2 && size != size3)
        {
            GlStateManager.func_179094_E(); ////push
            GlStateManager.func_179152_a(size, size, size);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.25F);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(DARK_AURA);
            ClientProxy.sphere.renderAll();
            GlStateManager.func_179121_F(); ////pop
        }
        // The matrix mode must be switched back to texture before popping; otherwise the pop
        // removes the modelview entry and the scroll and ×16 scale stay on the texture matrix.
        GlStateManager.func_179128_n(GL11.GL_TEXTURE);
        GlStateManager.func_179121_F(); ////pop
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179121_F(); ////pop
        // Resets the colour to opaque white so later rendering is not left at alpha 0.25.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        if (!Main.isViveCraft) GlStateManager.func_179132_a(false);
        else GlStateManager.func_179084_k();
        Minecraft.func_71410_x().field_71460_t.func_180436_i();
    }
}
