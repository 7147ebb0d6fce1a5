/*
 * Draws the charged bolt with the same model and texture as the regular bolt, only larger.
 */
package velranor.mc4.client.renderer.entity.projectile.annihilator;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.annihilator.ModelAnnihilatorBolt;
import velranor.mc4.entity.projectile.annihilator.EntityChargedAnnihilatorBolt;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderChargedAnnihilatorBolt extends RenderBeamBase<EntityChargedAnnihilatorBolt>
{
	/**
	 * Same texture path as the regular bolt.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/annihilator/bolt.png");
	public final ModelAnnihilatorBolt model = new ModelAnnihilatorBolt();

	public RenderChargedAnnihilatorBolt(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityChargedAnnihilatorBolt entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityChargedAnnihilatorBolt entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		// The entity's rotation matrix orients the model before the texture is bound.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		this.func_180548_c(entity);
		// 0.2 per model unit against the regular bolt's 1/16 makes this one 3.2 times as large,
		// since 0.2 / 0.0625 = 3.2; all other inputs stay at zero.
		this.model.func_78088_a(entity, 0, 0, 0, 0, 0, 0.2f);
		GlStateManager.func_179121_F();
	}
}
