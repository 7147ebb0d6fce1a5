/*
 * Draws the plasma bolt as a cross of textured quads oriented by the entity's rotation transform,
 * without changing shader state. The constructor zeroes an inherited field, and func_110775_a
 * returns the shared plasma bolt texture. render applies the entity rotation, tilts 45 degrees,
 * scales and shifts the geometry, then emits four quads at accumulating 90-degree turns about x.
 */
package velranor.mc4.client.renderer.entity.projectile.plasma;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.plasma.EntityPlasmaBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderPlasmaBolt extends RenderBeamBase<EntityPlasmaBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/plasma/bolt.png");

	public RenderPlasmaBolt(RenderManager renderManager)
	{
		super(renderManager);
		// Written after super runs, so this value replaces the base constructor's value.
		super.field_76989_e = 0.0f;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityPlasmaBolt entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityPlasmaBolt entity, float yaw, float partialTickTime) {
		func_180548_c(entity);
		GlStateManager.func_179094_E();
		// Comes before the model transforms so they act in the entity's own frame.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90, 0.0F, 1.0F, 0.0F); //rotate so the front is the front of the object
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		float u1 = 0;
		// Samples only the left half of the texture width, u 0..0.5.
		float u2 = 0.5f;
		float v1 = 0;
		float v2 = 1;
		// The 64 by 4 unit quad becomes 3.6 by 0.225 at this factor.
		float scale = 0.05625f;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45, 1, 0, 0);
		GlStateManager.func_179152_a(scale, scale, scale);
		// Applied in scaled units: -4 * 0.05625 = -0.225 along x.
		GlStateManager.func_179109_b(-4F, 0, 0);
		// Because the rotation is never reset, the quads sit at 135, 225, 315 and 45 degrees: two
		// crossed planes, each covered once facing each way.
		for (int i = 0; i < 4; i++) {
			GlStateManager.func_179114_b(90, 1, 0, 0);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// Integer division gives x -32..32 and y -2..2.
			buffer.func_181662_b(-64 / 2, -4 / 2, 0).func_187315_a(u1, v1).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b( 64 / 2, -4 / 2, 0).func_187315_a(u2, v1).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b( 64 / 2,  4 / 2, 0).func_187315_a(u2, v2).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b(-64 / 2,  4 / 2, 0).func_187315_a(u1, v2).func_181663_c(0f, 0f, scale).func_181675_d();
			// Each quad is finished before the next turn so it keeps its own rotation.
			tessellator.func_78381_a();
		}
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
