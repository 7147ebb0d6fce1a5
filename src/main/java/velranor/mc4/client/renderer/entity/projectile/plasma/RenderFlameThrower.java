/*
 * Draws the flamethrower projectile as a short cross of textured quads with a square cap at its
 * back end, aligned to the entity's rotation. func_110775_a returns one texture that holds two
 * regions: a strip for the cross faces and a square for the cap. render applies the entity
 * rotation and fixed transforms, draws the two cap quads in one batch, and then draws four cross
 * quads, one per 90-degree turn. It does not change shader state.
 */
package velranor.mc4.client.renderer.entity.projectile.plasma;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.plasma.EntityFlameThrower;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderFlameThrower extends RenderBeamBase<EntityFlameThrower>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/plasma/flame_thrower.png");

	public RenderFlameThrower(RenderManager renderManager)
	{
		super(renderManager);
		// Assigned after super so it overrides the base class's value for this field.
		super.field_76989_e = 0.0f;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityFlameThrower entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityFlameThrower entity, float yaw, float partialTickTime) {
		func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90, 0.0F, 1.0F, 0.0F); //rotate so the front is the front of the object
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		float u1 = 0;
		// Cross quads sample u 0..0.5 and v 0..20/128, a strip 20/128 of the texture tall.
		float u2 = 0.5f;
		float v1 = 0;
		float v2 = 20f / 128f;
		// The cap uses a square region: u 0..20/128 and v 20/128..40/128, the block directly below
		// the cross strip's left end.
		float u3 = 0f;
		float u4 = 20f / 128f;
		float v3 = 20f / 128f;
		float v4 = 40f / 128f;
		// With this factor the 16 by 4 unit cross quads come out 0.9 by 0.225, and the 4 by 4 cap
		// comes out 0.225 square.
		float scale = 0.05625f;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45, 1, 0, 0);
		GlStateManager.func_179152_a(scale, scale, scale);
		// In scaled units, so the whole projectile moves -0.225 along x.
		GlStateManager.func_179109_b(-4F, 0, 0);
		// The cap lies in the y-z plane at x = -14 / 2 = -7, just inside the cross's rear edge at
		// x = -8. It is drawn before the loop's rotations, which turn about x and so would only
		// spin it in its own plane.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		buffer.func_181662_b(-14 / 2, -4 / 2, -4 / 2).func_187315_a(u3, v3).func_181663_c(scale, 0f, 0f).func_181675_d();
		buffer.func_181662_b(-14 / 2, -4 / 2,  4 / 2).func_187315_a(u4, v3).func_181663_c(scale, 0f, 0f).func_181675_d();
		buffer.func_181662_b(-14 / 2,  4 / 2,  4 / 2).func_187315_a(u4, v4).func_181663_c(scale, 0f, 0f).func_181675_d();
		buffer.func_181662_b(-14 / 2,  4 / 2, -4 / 2).func_187315_a(u3, v4).func_181663_c(scale, 0f, 0f).func_181675_d();
		// The second cap quad mirrors the first in y, which reverses its winding, and carries the
		// opposite x direction in the last triple, so the cap is covered facing both ways.
		buffer.func_181662_b(-14 / 2,  4 / 2, -4 / 2).func_187315_a(u3, v3).func_181663_c(-scale, 0f, 0f).func_181675_d();
		buffer.func_181662_b(-14 / 2,  4 / 2,  4 / 2).func_187315_a(u4, v3).func_181663_c(-scale, 0f, 0f).func_181675_d();
		buffer.func_181662_b(-14 / 2, -4 / 2,  4 / 2).func_187315_a(u4, v4).func_181663_c(-scale, 0f, 0f).func_181675_d();
		buffer.func_181662_b(-14 / 2, -4 / 2, -4 / 2).func_187315_a(u3, v4).func_181663_c(-scale, 0f, 0f).func_181675_d();
		tessellator.func_78381_a();
		// Each 90-degree turn adds to the previous one, placing the quads at 135, 225, 315 and 45
		// degrees about x.
		for (int i = 0; i < 4; i++) {
			GlStateManager.func_179114_b(90, 1, 0, 0);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// Integer halves give x -8..8 and y -2..2 for each cross quad.
			buffer.func_181662_b(-16 / 2, -4 / 2, 0).func_187315_a(u1, v1).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b( 16 / 2, -4 / 2, 0).func_187315_a(u2, v1).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b( 16 / 2,  4 / 2, 0).func_187315_a(u2, v2).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b(-16 / 2,  4 / 2, 0).func_187315_a(u1, v2).func_181663_c(0f, 0f, scale).func_181675_d();
			// Drawn per pass so each quad takes the rotation in force at that pass.
			tessellator.func_78381_a();
		}
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
