/*
 * Draws the ice spreader projectile as four long textured strips fanned around a shared axis, plus
 * a square end cap, oriented by the entity's getRotationTransformation matrix. render brackets its
 * drawing between func_179094_E/func_179091_B and their closing calls in reverse order. It flushes
 * the cap first, then flushes one strip per loop pass. The steps match the ice bolt renderers, but
 * this one uses its own texture, narrower UV regions and strips eight times as long as the plain
 * bolt's.
 */
package velranor.mc4.client.renderer.entity.projectile.ice;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.ice.EntityIceSpreader;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderIceSpreader extends RenderBeamBase<EntityIceSpreader>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/ice/ice_spreader.png");

	public RenderIceSpreader(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.0F;
	}

	/**
	 * Returns one constant whatever the entity, so every spreader shares the ice_spreader texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityIceSpreader entity)
	{
		return TEXTURE;
	}

	/**
	 * The entity's matrix comes before the fixed 90-degree turn about y, so the strips' local x
	 * axis follows it.
	 */
	@Override
	public void render(EntityIceSpreader entity, float yaw, float partialTickTime)
	{
		this.func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90.0f, 0.0f, 1.0f, 0.0f);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Strips read only the top-left quarter of the texture (U and V 0 to 0.5), and the cap
		// reads the lower half from U 0 to 0.15625.
		float quadMinU = 0.0F;
		float quadMaxU = 0.5F;
		float quadMinV = 0.0F;
		float quadMaxV = 0.5F;
		float beamMinU = 0.0F;
		float beamMaxU = 0.15625F;
		float beamMinV = 0.5F;
		float beamMaxV = 1.0F;
        // Vertex coordinates are in units of this value: a strip 64 long and 4 wide measures 64 ×
        // 0.05625 = 3.6 by 4 × 0.05625 = 0.225.
        float scale = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179152_a(scale, scale, scale);
		GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
		// A 4×4 cap at x = -28, which is 7/8 of the strips' half-length of 32, as in the bolt
		// renderers. The second copy reverses the corners and carries -scale, so both faces get
		// vertices.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		buffer.func_181662_b(-28D, -2D, -2D).func_187315_a(beamMinU, beamMinV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D, -2D,  2D).func_187315_a(beamMaxU, beamMinV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D,  2D,  2D).func_187315_a(beamMaxU, beamMaxV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D,  2D, -2D).func_187315_a(beamMinU, beamMaxV).func_181663_c( scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D,  2D, -2D).func_187315_a(beamMinU, beamMinV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D,  2D,  2D).func_187315_a(beamMaxU, beamMinV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D, -2D,  2D).func_187315_a(beamMaxU, beamMaxV).func_181663_c(-scale,  0,  0).func_181675_d();
		buffer.func_181662_b(-28D, -2D, -2D).func_187315_a(beamMinU, beamMaxV).func_181663_c(-scale,  0,  0).func_181675_d();
		tessellator.func_78381_a();
		// Each of the four passes repeats the 90-degree call about x before emitting, so the
		// strips sit 90 degrees apart and the calls total 360. Each strip spans x -32 to 32 in the
		// x-y plane.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90.0f, 1.0f, 0.0f, 0.0f);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			buffer.func_181662_b(-32D, -2D, 0).func_187315_a(quadMinU, quadMinV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b( 32D, -2D, 0).func_187315_a(quadMaxU, quadMinV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b( 32D,  2D, 0).func_187315_a(quadMaxU, quadMaxV).func_181663_c(0, 0, scale).func_181675_d();
			buffer.func_181662_b(-32D,  2D, 0).func_187315_a(quadMinU, quadMaxV).func_181663_c(0, 0, scale).func_181675_d();
			tessellator.func_78381_a();
		}
		// Reverse order of the opening func_179091_B and func_179094_E; keep the pairs together
		// when editing the body.
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
