/*
 * Draws the regular bolt with a fixed texture on a model turned by the entity's rotation matrix,
 * inside its own push/pop.
 */
package velranor.mc4.client.renderer.entity.projectile.annihilator;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.annihilator.ModelAnnihilatorBolt;
import velranor.mc4.entity.projectile.annihilator.EntityAnnihilatorBolt;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderAnnihilatorBolt extends RenderBeamBase<EntityAnnihilatorBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/annihilator/bolt.png");
	public final ModelAnnihilatorBolt model = new ModelAnnihilatorBolt();

	public RenderAnnihilatorBolt(RenderManager renderManager)
	{
		super(renderManager);
		// No shadow for the bolt.
		this.field_76989_e = 0.0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityAnnihilatorBolt entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityAnnihilatorBolt entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		// Only orientation is applied here; this render method receives no position arguments.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		this.func_180548_c(entity);
		// A model scale of 1/16 makes each model unit a sixteenth of a block. The zeroed arguments
		// hold every motion input of the model at zero.
		this.model.func_78088_a(entity, 0, 0, 0, 0, 0, 1 / 16f);
		GlStateManager.func_179121_F();
	}
}
