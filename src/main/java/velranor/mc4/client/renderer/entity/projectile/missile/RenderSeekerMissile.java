/*
 * Draws a seeker missile with the shared ModelMissile at half size under one fixed texture,
 * oriented by the matrix from the entity's getRotationTransformation.
 */
package velranor.mc4.client.renderer.entity.projectile.missile;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.ModelMissile;
import velranor.mc4.entity.projectile.missile.EntitySeekerMissile;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSeekerMissile extends RenderBeamBase<EntitySeekerMissile>
{
    public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/missile/seeker_missile.png");
    
    public ModelMissile missile = new ModelMissile();

    public RenderSeekerMissile(RenderManager renderManager)
    {
        super(renderManager);
        // Set after super(...) returns, so this 0 is the value this renderer keeps.
        this.field_76989_e = 0;
    }

    @Override
	protected ResourceLocation func_110775_a(EntitySeekerMissile entity)
    {
        return TEXTURE;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void render(EntitySeekerMissile entity, float yaw, float partialTickTime)
    {
        GlStateManager.func_179094_E();
        func_180548_c(entity);
        // The rotation and then the 0.5 factor are applied before the model call, all inside the
        // func_179094_E and func_179121_F pair.
        MCMSUtil.glMultMatrix(entity.getRotationTransformation());
        GlStateManager.func_179152_a(.5f, .5f, .5f);
        // 0.0625 is 1/16.
        missile.func_78088_a(entity, 0, 0, 0, 0, 0, .0625f);
        GlStateManager.func_179121_F();
    }
}
