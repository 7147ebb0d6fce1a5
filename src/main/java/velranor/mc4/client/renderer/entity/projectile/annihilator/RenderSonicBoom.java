/*
 * Draws the sonic boom as a shatter model with its own texture, oriented by the entity's rotation
 * matrix and scaled well beyond the bolts, inside its own push/pop.
 */
package velranor.mc4.client.renderer.entity.projectile.annihilator;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.annihilator.ModelSonicBoomShatter;
import velranor.mc4.entity.projectile.annihilator.EntitySonicBoom;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSonicBoom extends RenderBeamBase<EntitySonicBoom>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/annihilator/sonic_boom.png");
	public final ModelSonicBoomShatter model = new ModelSonicBoomShatter();

	public RenderSonicBoom(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntitySonicBoom entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntitySonicBoom entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		// The extra 4x scale combines with the model scale of 0.2 below to give 0.8 per model
		// unit. That is 12.8 times the regular bolt's 1/16.
		GlStateManager.func_179152_a(4, 4, 4);
		this.func_180548_c(entity);
		// Zero animation inputs leave the shatter model in its resting shape.
		this.model.func_78088_a(entity, 0, 0, 0, 0, 0, 0.2f);
		GlStateManager.func_179121_F();
	}
}
