/*
 * Draws the charged ice bolt as four textured strips fanned around a shared axis, plus a square
 * end cap, all oriented by the matrix that the entity returns from getRotationTransformation.
 * render opens with func_179094_E and func_179091_B and closes with the matching calls in reverse
 * order. Between them it emits the cap into the tessellator's buffer and flushes it, then emits
 * and flushes one strip per loop pass. It uses the same texture path as RenderIceBolt and draws
 * the same shapes at twice that renderer's coordinates.
 */
package velranor.mc4.client.renderer.entity.projectile.ice;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.ice.EntityChargedIceBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderChargedIceBolt extends RenderBeamBase<EntityChargedIceBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/ice/bolt.png");

	public RenderChargedIceBolt(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.0F;
	}

	/**
	 * Returns one constant whatever the entity, so every charged bolt shares the bolt texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityChargedIceBolt entity)
	{
		return TEXTURE;
	}

	/**
	 * The entity's matrix is applied before the fixed 90-degree turn about y, so the strips' local
	 * x axis follows that matrix.
	 */
	@Override
	public void render(EntityChargedIceBolt entity, float yaw, float partialTickTime)
	{
		this.func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90.0f, 0.0f, 1.0f, 0.0f);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Strips sample the top half of the texture (V 0 to 0.5) across its full width, and the
		// cap samples the lower half from U 0 to 0.3125.
		float quadMinU = 0.0F;
		float quadMaxU = 1.0F;
		float quadMinV = 0.0F;
		float quadMaxV = 0.5F;
		float beamMinU = 0.0F;
		float beamMaxU = 0.3125F;
		float beamMinV = 0.5F;
		float beamMaxV = 1.0F;
        // Vertex coordinates below are in units of this value: a strip 16 units long and 4 wide
        // measures 16 × 0.05625 = 0.9 by 4 × 0.05625 = 0.225.
        float scale = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179152_a(scale, scale, scale);
		GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
		// The cap is one 4×4 square at x = -7, emitted twice: the second copy lists the corners in
		// reverse order and carries -scale, so both faces get vertices. -7 is 7/8 of the strips'
		// half-length of 8.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		buffer.func_181662_b(-7D, -2D, -2D).func_187315_a(beamMinU, beamMinV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D, -2D,  2D).func_187315_a(beamMaxU, beamMinV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D,  2D,  2D).func_187315_a(beamMaxU, beamMaxV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D,  2D, -2D).func_187315_a(beamMinU, beamMaxV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D,  2D, -2D).func_187315_a(beamMinU, beamMinV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D,  2D,  2D).func_187315_a(beamMaxU, beamMinV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D, -2D,  2D).func_187315_a(beamMaxU, beamMaxV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-7D, -2D, -2D).func_187315_a(beamMinU, beamMaxV).func_181663_c(-scale,  0,  0).func_181675_d();
		tessellator.func_78381_a();
		// Each pass repeats the 90-degree call about x before emitting, so the four strips sit 90
		// degrees apart and the calls total 360. Each strip lies in the x-y plane from x -8 to 8.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90.0f, 1.0f, 0.0f, 0.0f);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			buffer.func_181662_b(-8D, -2D, 0).func_187315_a(quadMinU, quadMinV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b( 8D, -2D, 0).func_187315_a(quadMaxU, quadMinV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b( 8D,  2D, 0).func_187315_a(quadMaxU, quadMaxV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b(-8D,  2D, 0).func_187315_a(quadMinU, quadMaxV).func_181663_c(0, 0, scale).func_181675_d();
			tessellator.func_78381_a();
		}
		// Reverse order of the opening func_179091_B and func_179094_E; keep the pairs together
		// when editing the body.
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
