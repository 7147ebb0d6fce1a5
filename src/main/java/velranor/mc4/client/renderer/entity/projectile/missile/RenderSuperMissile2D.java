/*
 * Draws the 2D super missile with the shared ModelMissile at half size, oriented by the entity's
 * rotation matrix. Its texture is chosen from three fields by the entity's ice type.
 */
package velranor.mc4.client.renderer.entity.projectile.missile;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.ModelMissile;
import velranor.mc4.entity.projectile.missile.EntitySuperMissile2D;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSuperMissile2D extends RenderBeamBase<EntitySuperMissile2D>
{
    public static final ResourceLocation TEXTURE_NORMAL = new ResourceLocation("mc4", "textures/entities/projectile/missile/super_missile_2d.png");
    public static final ResourceLocation TEXTURE_ICE = new ResourceLocation("mc4", "textures/entities/projectile/missile/ice_missile_2d.png");
    public static final ResourceLocation TEXTURE_DIFFUSION = new ResourceLocation("mc4", "textures/entities/projectile/missile/ice_missile_2d.png");
    
    public ModelMissile missile = new ModelMissile();

    public RenderSuperMissile2D(RenderManager renderManager)
    {
        super(renderManager);
        // Set after super(...) returns, so this 0 is what this renderer keeps.
        this.field_76989_e = 0;
    }

    @Override
	protected ResourceLocation func_110775_a(EntitySuperMissile2D entity)
    {
    	// Type 1 selects TEXTURE_ICE and 2 selects TEXTURE_DIFFUSION; 0 and every other value, for
    	// example -1, return TEXTURE_NORMAL through the shared case.
    	switch(entity.getIceType())
    	{
    	case 0:
    	default:
    		return TEXTURE_NORMAL;
    	case 1:
    		return TEXTURE_ICE;
    	case 2:
    		return TEXTURE_DIFFUSION;
    	}
    }

    @SuppressWarnings("deprecation")
    @Override
    public void render(EntitySuperMissile2D entity, float yaw, float partialTickTime)
    {
        GlStateManager.func_179094_E();
        func_180548_c(entity);
        // The entity's matrix goes in first, then the 0.5 factor, both between func_179094_E and
        // func_179121_F and before the model call.
        MCMSUtil.glMultMatrix(entity.getRotationTransformation());
        GlStateManager.func_179152_a(.5f, .5f, .5f);
        // 0.0625 is 1/16, passed as the model's last argument.
        missile.func_78088_a(entity, 0, 0, 0, 0, 0, .0625f);
        GlStateManager.func_179121_F();
    }
}
