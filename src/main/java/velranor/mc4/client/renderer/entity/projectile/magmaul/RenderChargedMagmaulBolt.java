/*
 * Draws the charged magmaul bolt as the shared ClientProxy.sphere mesh at a quarter scale,
 * oriented by the entity's rotation transformation. The values 1, 0.5, 0, 1 are applied just
 * before the draw. Each state call before the sphere is matched by one after it, in reverse order.
 * render never calls func_180548_c.
 */
package velranor.mc4.client.renderer.entity.projectile.magmaul;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.entity.projectile.magmaul.EntityChargedMagmaulBolt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderChargedMagmaulBolt extends RenderBeamBase<EntityChargedMagmaulBolt>
{
	public RenderChargedMagmaulBolt(RenderManager manager)
	{
		super(manager);
		// Assigned after super(manager), so it overrides any value the base constructor gives this
		// field.
		this.field_76989_e = 0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityChargedMagmaulBolt entity)
	{
		// render in this class never calls func_180548_c, so it does not use this value.
		return null;
	}

	@Override
	public void render(EntityChargedMagmaulBolt entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179147_l();
		GlStateManager.func_179090_x();
		GlStateManager.func_179140_f();
		Minecraft.func_71410_x().field_71460_t.func_175072_h();
		// A sphere mesh of radius r is drawn at r/4.
		GlStateManager.func_179152_a(1/4F, 1/4F, 1/4F);
		GlStateManager.func_179131_c(1F, 0.5F, 0F, 1F);
		ClientProxy.sphere.renderAll();
		// The values go back to 1 before the other state is restored, so the tint set above does
		// not carry into later draws.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179145_e();
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
}
