/*
 * Draws the super-missile projectile by placing a ModelMissile, textured with one fixed sheet, in
 * the entity's rotated frame.
 */
package velranor.mc4.client.renderer.entity.projectile.power;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.ModelMissile;
import velranor.mc4.entity.projectile.power.EntitySuperMissile;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSuperMissile extends RenderBeamBase<EntitySuperMissile>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/power/super_missile.png");
	public ModelMissile missile = new ModelMissile();

	public RenderSuperMissile(RenderManager renderManager)
	{
		super(renderManager);
		field_76989_e = 0.0F;
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntitySuperMissile entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntitySuperMissile entity, float yaw, float partialTickTime)
	{
		// The transform is opened first so the rotation and scale below are undone by the closing
		// call.
		GlStateManager.func_179094_E();
		func_180548_c(entity);
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		// Halves the model in each axis before drawing it.
		GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
		// Only the last argument is non-zero; it is the per-unit scale 0.0625, which is 1/16.
		this.missile.func_78088_a(entity, 0F, 0F, 0F, 0F, 0F, 0.0625F);
		GlStateManager.func_179121_F();
	}
}
