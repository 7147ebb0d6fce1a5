/*
 * Draws the static ObjModel for a landing pad tile entity in opaque white. The model is centred on
 * the block in x and z, with its origin on the block's lower y face. The calls around renderAll
 * are undone in reverse order inside a single push/pop pair.
 */
package velranor.mc4.client.renderer.tileentity;

import velranor.mc4.client.util.ObjModel;
import velranor.mc4.tileentity.TileEntityLandingPad;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class TileEntityLandingPadRenderer extends TileEntitySpecialRenderer<TileEntityLandingPad>
{
    /**
     * Static and never assigned in this class; it must be set before the first render, since
     * renderAll is called on it without a null check.
     */
    public static ObjModel model;

    @Override
    public void func_192841_a(TileEntityLandingPad tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5D, y, z + 0.5D);
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c(1.0f, 1.0F, 1.0F, 1.0F);
        model.renderAll();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }
}
