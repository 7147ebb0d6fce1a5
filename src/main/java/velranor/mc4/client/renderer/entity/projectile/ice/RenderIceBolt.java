/*
 * Draws the plain ice bolt as four textured strips fanned around a shared axis, plus a square end
 * cap, oriented by the matrix from the entity's getRotationTransformation. render brackets its
 * drawing between func_179094_E/func_179091_B and their closing calls in reverse order. It flushes
 * the cap first, then flushes one strip per loop pass. It shares its texture path with
 * RenderChargedIceBolt, and every vertex coordinate here is half of that renderer's, so the bolt
 * is half the size.
 */
package velranor.mc4.client.renderer.entity.projectile.ice;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.ice.EntityIceBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderIceBolt extends RenderBeamBase<EntityIceBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/ice/bolt.png");

	public RenderIceBolt(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.0F;
	}

	/**
	 * Returns one constant whatever the entity, so every ice bolt shares the bolt texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityIceBolt entity)
	{
		return TEXTURE;
	}

	/**
	 * The entity's matrix comes before the fixed 90-degree turn about y, so the strips' local x
	 * axis follows it.
	 */
	@Override
	public void render(EntityIceBolt entity, float yaw, float partialTickTime)
	{
		this.func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90.0f, 0.0f, 1.0f, 0.0f);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Strips use the top half of the texture (V 0 to 0.5) at full width, and the cap uses the
		// lower half from U 0 to 0.3125.
		float quadMinU = 0.0F;
		float quadMaxU = 1.0F;
		float quadMinV = 0.0F;
		float quadMaxV = 0.5F;
		float beamMinU = 0.0F;
		float beamMaxU = 0.3125F;
		float beamMinV = 0.5F;
		float beamMaxV = 1.0F;
        // Vertex coordinates are in units of this value: a strip 8 long and 2 wide measures 8 ×
        // 0.05625 = 0.45 by 2 × 0.05625 = 0.1125.
        float scale = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179152_a(scale, scale, scale);
		GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
		// A 2×2 cap at x = -3.5, which is 7/8 of the strips' half-length of 4. It is emitted
		// twice, the second time with the corners reversed and -scale, so both faces get vertices.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		buffer.func_181662_b(-3.5D, -1D, -1D).func_187315_a(beamMinU, beamMinV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D, -1D,  1D).func_187315_a(beamMaxU, beamMinV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D,  1D,  1D).func_187315_a(beamMaxU, beamMaxV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D,  1D, -1D).func_187315_a(beamMinU, beamMaxV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D,  1D, -1D).func_187315_a(beamMinU, beamMinV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D,  1D,  1D).func_187315_a(beamMaxU, beamMinV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D, -1D,  1D).func_187315_a(beamMaxU, beamMaxV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-3.5D, -1D, -1D).func_187315_a(beamMinU, beamMaxV).func_181663_c(-scale,  0,  0).func_181675_d();
		tessellator.func_78381_a();
		// Each of the four passes repeats the 90-degree call about x before emitting, so the
		// strips sit 90 degrees apart and the calls total 360. Each strip spans x -4 to 4 in the
		// x-y plane.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90.0f, 1.0f, 0.0f, 0.0f);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			buffer.func_181662_b(-4D, -1D, 0).func_187315_a(quadMinU, quadMinV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b( 4D, -1D, 0).func_187315_a(quadMaxU, quadMinV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b( 4D,  1D, 0).func_187315_a(quadMaxU, quadMaxV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b(-4D,  1D, 0).func_187315_a(quadMinU, quadMaxV).func_181663_c(0, 0, scale).func_181675_d();
			tessellator.func_78381_a();
		}
		// Reverse order of the opening func_179091_B and func_179094_E; keep the pairs together
		// when editing the body.
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
