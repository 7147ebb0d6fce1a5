/*
 * Draws a pulse projectile from quads written vertex by vertex rather than from a model. render
 * orients the drawing by two pairs of entity fields blended by partialTickTime. It then buffers a
 * small double-sided cap, followed by four long strips; each strip is drawn and turned 90 degrees
 * about x before the next is buffered. The strip and cap images sit in separate bands of one
 * texture, chosen by V fractions of 32.
 */
package velranor.mc4.client.renderer.entity.projectile.misc;

import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.misc.EntityPulse;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class RenderPulse extends RenderBeamBase<EntityPulse>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/cmamar_pulse.png");

	public RenderPulse(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	public ResourceLocation func_110775_a(EntityPulse entity)
	{
		return TEXTURE;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void render(EntityPulse entity, float yaw, float partialTickTime)
	{
		func_180548_c(entity);
		GlStateManager.func_179094_E();
		// Blends field_70126_B toward field_70177_z by partialTickTime: 10 and 30 at 0.5 give 20,
		// and subtracting 90 gives -70.
		GlStateManager.func_179114_b(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTickTime - 90.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTickTime, 0.0F, 0.0F, 1.0F);
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder buffer = t.func_178180_c();
		// With frame 0, the strips read V 0 to 5/32 (0.15625) and the cap reads 5/32 to 10/32
		// (0.3125); each step of frame would shift both by 10/32.
		final byte frame = 0;
		final float minU = 0.0F;
		final float maxU = 0.5F;
		final float minV = (0 + frame * 10) / 32.0F;
		final float maxV = (5 + frame * 10) / 32.0F;
		final float sideMinU = 0.0F;
		final float sideMaxU = 0.15625F;
		final float sideMinV = (5 + frame * 10) / 32.0F;
		final float sideMaxV = (10 + frame * 10) / 32.0F;
		// Passed as all three arguments of func_179152_a and used as the length of every normal.
		final float size = 0.05625F;
		GlStateManager.func_179091_B();
		final float wobble = 0.0F;
		if (wobble > 0.0F)
		{
			final float wobbleAngle = -MathHelper.func_76126_a(wobble * 3.0F) * wobble;
			GlStateManager.func_179114_b(wobbleAngle, 0.0F, 0.0F, 1.0F);
		}
		// This 45-degree start plus the loop's four 90-degree turns puts the strips at 135, 225,
		// 315 and 45 degrees.
		GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179152_a(size, size, size);
		GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		// The cap is one square at x = -3.5 written twice, the second time with reversed corner
		// order and a negated normal, so it has a face on each side.
		buffer.func_181662_b(-3.5, -1.0, -1.0).func_187315_a(sideMinU, sideMinV).func_181663_c(size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5, -1.0,  1.0).func_187315_a(sideMaxU, sideMinV).func_181663_c(size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5,  1.0,  1.0).func_187315_a(sideMaxU, sideMaxV).func_181663_c(size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5,  1.0, -1.0).func_187315_a(sideMinU, sideMaxV).func_181663_c(size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5,  1.0, -1.0).func_187315_a(sideMinU, sideMinV).func_181663_c(-size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5,  1.0,  1.0).func_187315_a(sideMaxU, sideMinV).func_181663_c(-size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5, -1.0,  1.0).func_187315_a(sideMaxU, sideMaxV).func_181663_c(-size, 0.0F, 0.0F).func_181675_d();;
		buffer.func_181662_b(-3.5, -1.0, -1.0).func_187315_a(sideMinU, sideMaxV).func_181663_c(-size, 0.0F, 0.0F).func_181675_d();;
		// Each pass draws what is already buffered before turning the GL matrix, so every plane is
		// drawn with its own rotation; the last plane is drawn after the loop.
		for (int i = 0; i < 4; ++i)
		{
			// The first pass flushes the two cap quads, which are drawn under the 45-degree turn
			// only.
			t.func_78381_a();
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// Strips 180 degrees apart share a plane with opposite facing, so the four passes form
			// two crossed, double-sided planes of 8 by 2 units.
			buffer.func_181662_b(-4.0, -1.0, 0.0).func_187315_a(minU, minV).func_181663_c(0.0F, 0.0F, size).func_181675_d();;
			buffer.func_181662_b( 4.0, -1.0, 0.0).func_187315_a(maxU, minV).func_181663_c(0.0F, 0.0F, size).func_181675_d();;
			buffer.func_181662_b( 4.0,  1.0, 0.0).func_187315_a(maxU, maxV).func_181663_c(0.0F, 0.0F, size).func_181675_d();;
			buffer.func_181662_b(-4.0,  1.0, 0.0).func_187315_a(minU, maxV).func_181663_c(0.0F, 0.0F, size).func_181675_d();;
		}
		// Draws the fourth strip, which the loop buffered but did not flush.
		t.func_78381_a();
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
