/*
 * Draws the magmaul bolt as two layers of the shared ClientProxy.sphere mesh: an inner core at 1/8
 * scale using values 0.5, 0.25, 0, 1, then an outer shell using 1, 0.5, 0, 1. Setup and teardown
 * follow the same paired order as the charged magmaul renderer. func_110775_a returns null, and
 * render never calls func_180548_c.
 */
package velranor.mc4.client.renderer.entity.projectile.magmaul;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.entity.projectile.magmaul.EntityMagmaulBolt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderMagmaulBolt extends RenderBeamBase<EntityMagmaulBolt>
{
	public RenderMagmaulBolt(RenderManager manager)
	{
		super(manager);
		// Assigned after super(manager), so it overrides any value the base constructor gives this
		// field.
		this.field_76989_e = 0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityMagmaulBolt entity)
	{
		return null;
	}

	@Override
	public void render(EntityMagmaulBolt entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179147_l();
		GlStateManager.func_179090_x();
		GlStateManager.func_179140_f();
		Minecraft.func_71410_x().field_71460_t.func_175072_h();
		GlStateManager.func_179152_a(1/8F, 1/8F, 1/8F);
		GlStateManager.func_179131_c(0.5F, 0.25F, 0F, 1F);
		ClientProxy.sphere.renderAll();
		GlStateManager.func_179131_c(1F, 0.5F, 0F, 1F);
		// negative scale turns the sphere inside out for the outer shell
		GlStateManager.func_179139_a(-9 / 8.0, -9 / 8.0, -9 / 8.0);
		ClientProxy.sphere.renderAll();
		// The values go back to 1 before the other state is restored, so the outer tint does not
		// carry into later draws.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179145_e();
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
}
