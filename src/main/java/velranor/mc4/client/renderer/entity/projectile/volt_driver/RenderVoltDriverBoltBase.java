/*
 * Draws a volt driver bolt as untextured yellow light: eight random spark lines from its center
 * and two translucent nested spheres, all sized by the radius each subclass returns from
 * getRadius. render first pushes a matrix oriented by the entity's rotation. It then enables
 * blending, turns off texturing, lighting and the lightmap, draws, and restores that state in
 * reverse.
 */
package velranor.mc4.client.renderer.entity.projectile.volt_driver;

import org.lwjgl.opengl.GL11;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public abstract class RenderVoltDriverBoltBase<T extends EntityMetroidProjectile> extends RenderBeamBase<T>
{
	public RenderVoltDriverBoltBase(RenderManager renderManager)
	{
		super(renderManager);
		// Shadow size zero, so no shadow is drawn under the bolt.
		this.field_76989_e = 0;
	}

	@Override
    protected ResourceLocation func_110775_a(T entity)
    {
        // Returns null: render draws with texturing off and never binds a texture.
        return null;
    }

	public abstract float getRadius(T entity, float partialTickTime);

	@Override
    public void render(T entity, float yaw, float partialTickTime)
    {
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179147_l();
		GlStateManager.func_179090_x();
		GlStateManager.func_179140_f();
		Minecraft.func_71410_x().field_71460_t.func_175072_h();
		float radius = getRadius(entity, partialTickTime);
		GlStateManager.func_179131_c(1F, 1F, 0F, 1F);
		final Tessellator tessellator = Tessellator.func_178181_a();
		final BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
		// From here on one model unit equals the radius, so the unit-length sparks and both
		// spheres grow with it.
		GlStateManager.func_179152_a(radius, radius, radius);
		// random spark lines from the center to points on the unit sphere
		for (int i = 0; i < 8; ++i)
		{
	        // Angles are picked fresh every frame, so the sparks flicker; y turns around the
	        // vertical axis and p is measured down from +Y.
	        double y = Math.random() * 2D * Math.PI;
	        double p = Math.random() * Math.PI;
	        final double cY = Math.cos(y);
	        final double sY = Math.sin(y);
	        final double cP = Math.cos(p);
	        final double sP = Math.sin(p);
			buffer.func_181662_b(0D, 0D, 0D).func_181675_d();
			buffer.func_181662_b(cY * sP, cP, sY * sP).func_181675_d();
		}
		tessellator.func_78381_a();
		// Scaling is cumulative: the inner white sphere sits at half the radius, and the later 2.0
		// brings the outer yellow one back to the full radius, e.g. 0.25 and 0.5 for the charged
		// bolt.
		GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
		GlStateManager.func_179131_c(1F, 1F, 1F, 0.8F);
		ClientProxy.sphere.renderAll();
		GlStateManager.func_179152_a(2.0F, 2.0F, 2.0F);
		GlStateManager.func_179131_c(1F, 1F, 0F, 0.5F);
		ClientProxy.sphere.renderAll();
		// Color goes back to opaque white and the disabled state is re-enabled before the pop, so
		// later renders don't inherit the tint or the unlit, untextured state.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179145_e();
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
}
