/*
 * Draws a hyper missile with the shared ModelMissile at half size, oriented by the entity's own
 * rotation matrix. When shaders are active, it sets MainShader's hypermode-disable flag for the
 * draw and clears it afterwards.
 */
package velranor.mc4.client.renderer.entity.projectile.missile;

import gallador.api.ShaderRegistry;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.api.client.shaders.MainShader;
import velranor.mc4.client.model.entity.projectile.ModelMissile;
import velranor.mc4.entity.projectile.missile.EntityHyperMissile;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderHyperMissile extends RenderBeamBase<EntityHyperMissile>
{
    public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/missile/hyper_missile.png");
    
    public ModelMissile missile = new ModelMissile();

    public RenderHyperMissile(RenderManager renderManager)
    {
        super(renderManager);
        // Set after super(...) returns, so this 0 is the value this renderer keeps.
        this.field_76989_e = 0;
    }

    @Override
	protected ResourceLocation func_110775_a(EntityHyperMissile entity)
    {
        return TEXTURE;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void render(EntityHyperMissile entity, float yaw, float partialTickTime)
    {
        // Both flag changes test ShaderRegistry.shadersActive, so with shaders off MainShader is
        // not touched at all.
        if (ShaderRegistry.shadersActive)
        {
            MainShader.INSTANCE.setHypermodeDisable(true);
        }
        GlStateManager.func_179094_E();
        func_180548_c(entity);
        // The matrix from getRotationTransformation and the 0.5 factor both sit between
        // func_179094_E and func_179121_F, around the model call.
        MCMSUtil.glMultMatrix(entity.getRotationTransformation());
        GlStateManager.func_179152_a(.5f, .5f, .5f);
        // 0.0625 is 1/16, the last argument of the model's func_78088_a.
        missile.func_78088_a(entity, 0, 0, 0, 0, 0, .0625f);
        GlStateManager.func_179121_F();
        if (ShaderRegistry.shadersActive)
        {
            MainShader.INSTANCE.setHypermodeDisable(false);
        }
    }
}
