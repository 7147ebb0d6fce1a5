/*
 * Draws the plain light bolt as four thin textured fins at right angles around its axis, each fin
 * mapping the whole texture. Placement follows a fixed order: bind the texture, apply the entity's
 * rotation transformation, turn 90° about Y, tilt 45° about X, scale by 0.05625 and shift -4
 * units. Each fin is its own quad batch, drawn after a further 90° turn.
 */
package velranor.mc4.client.renderer.entity.projectile.light;

import org.lwjgl.opengl.GL11;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.light.EntityLightBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderLightBolt extends RenderBeamBase<EntityLightBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/light/bolt.png");

	public RenderLightBolt(RenderManager manager)
	{
		super(manager);
		// Assigned after super(manager), so it overrides any value the base constructor gives this
		// field.
		this.field_76989_e = 0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityLightBolt entity)
	{
		return TEXTURE;
	}

	private static final float minU = 0F;
	private static final float maxU = 1F;
	private static final float minV = 0F;
	private static final float maxV = 1F;

	@Override
	public void render(EntityLightBolt entity, float yaw, float partialTickTime)
	{
		this.func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90F, 0F, 1F, 0F);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		float size = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45F, 1F, 0F, 0F);
		GlStateManager.func_179152_a(size, size, size);
		// After the scale, a fin measures 64 × 0.05625 = 3.6 long by 4 × 0.05625 = 0.225 wide, and
		// this shift moves its centre 0.225 along the long axis.
		GlStateManager.func_179109_b(-4, 0, 0);
		// four fins rotated around the bolt's axis
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			// Each fin starts and flushes its own batch so that the rotation just above applies to
			// that fin alone.
			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
			buffer.func_181662_b(-32, -2, 0).func_187315_a(minU, minV).func_181663_c(0F, 0F, size).func_181675_d();
			buffer.func_181662_b(32, -2, 0).func_187315_a(maxU, minV).func_181663_c(0F, 0F, size).func_181675_d();
			buffer.func_181662_b(32, 2, 0).func_187315_a(maxU, maxV).func_181663_c(0F, 0F, size).func_181675_d();
			buffer.func_181662_b(-32, 2, 0).func_187315_a(minU, maxV).func_181663_c(0F, 0F, size).func_181675_d();
			tessellator.func_78381_a();
		}
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
