/*
 * Draws the standard missile with the shared ModelMissile at half size, oriented by the entity's
 * rotation matrix. It picks one of three texture fields from the entity's ice type.
 */
package velranor.mc4.client.renderer.entity.projectile.missile;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.ModelMissile;
import velranor.mc4.entity.projectile.missile.EntityMissile;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderMissile extends RenderBeamBase<EntityMissile>
{
    public static final ResourceLocation TEXTURE_NORMAL = new ResourceLocation("mc4", "textures/entities/projectile/missile/missile.png");
    public static final ResourceLocation TEXTURE_ICE = new ResourceLocation("mc4", "textures/entities/projectile/missile/ice_missile.png");
    public static final ResourceLocation TEXTURE_DIFFUSION = new ResourceLocation("mc4", "textures/entities/projectile/missile/ice_missile.png");
    
    public ModelMissile missile = new ModelMissile();

    public RenderMissile(RenderManager renderManager)
    {
        super(renderManager);
        // Assigned after super(...) returns, so this 0 is the value this renderer keeps.
        this.field_76989_e = 0;
    }

    @Override
	protected ResourceLocation func_110775_a(EntityMissile entity)
    {
    	// A getIceType of 0, or any value other than 1 or 2, falls to TEXTURE_NORMAL, so a value
    	// of 5 still draws the normal texture; 1 selects TEXTURE_ICE and 2 selects
    	// TEXTURE_DIFFUSION.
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
    public void render(EntityMissile entity, float yaw, float partialTickTime)
    {
        GlStateManager.func_179094_E();
        func_180548_c(entity);
        // The entity's matrix is multiplied in between func_179094_E and func_179121_F, before the
        // 0.5 factor and the model call.
        MCMSUtil.glMultMatrix(entity.getRotationTransformation());
        GlStateManager.func_179152_a(.5f, .5f, .5f);
        // 0.0625 is 1/16.
        missile.func_78088_a(entity, 0, 0, 0, 0, 0, .0625f);
        GlStateManager.func_179121_F();
    }
}
