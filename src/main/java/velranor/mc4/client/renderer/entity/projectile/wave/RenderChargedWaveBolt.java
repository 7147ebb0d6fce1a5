/*
 * Draws the charged wave bolt as a textured arrow-style model: a small double-sided end cap plus
 * four fins crossed at right angles, all cut from one texture. render binds the texture and
 * orients the model by the entity's rotation. It then scales the model down and sends each piece
 * as its own quad batch, and finally undoes the normal rescaling and the pushed matrix.
 */
package velranor.mc4.client.renderer.entity.projectile.wave;

import org.lwjgl.opengl.GL11;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.wave.EntityChargedWaveBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderChargedWaveBolt extends RenderBeamBase<EntityChargedWaveBolt>
{
    public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/wave/charged_bolt.png");

    public RenderChargedWaveBolt(RenderManager renderManager)
    {
    	super(renderManager);
    	// Shadow size zero, so no shadow is drawn.
    	this.field_76989_e = 0;
    }

	@Override
	protected ResourceLocation func_110775_a(EntityChargedWaveBolt entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityChargedWaveBolt entity, float yaw, float partialTickTime)
	{
        func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90.0F, 0F, 1F, 0F);
        final Tessellator tessellator = Tessellator.func_178181_a();
        final BufferBuilder b = tessellator.func_178180_c();
        // The fins use the top half of the texture (v 0 to 0.5, full width), and the cap uses the
        // left 0.3125 of the bottom half.
        float u1 = 0.0F;
        float u2 = 1.0F;
        float v1 = 0.0F;
        float v2 = 0.5F;
        float u3 = 0.0F;
        float u4 = 0.3125F;
        float v3 = 0.5F;
        float v4 = 1.0F;
        float scale = 0.05625F;
        // Keeps normals at unit length under the 0.05625 scale that follows.
        GlStateManager.func_179091_B();
        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(scale, scale, scale);
        // In model units the -4 shift is 0.225 blocks, and fins spanning -7 to 7 are 14 × 0.05625
        // = 0.7875 blocks long.
        GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
        b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
        // End cap: a 4 by 8 quad in the plane x = -1.5 with a +X normal.
        b.func_181662_b(-1.5D, -4.0D, -2.0D).func_187315_a(u3, v3).func_181663_c(scale, 0, 0).func_181675_d();
        b.func_181662_b(-1.5D, -4.0D, 2.0D).func_187315_a(u4, v3).func_181663_c(scale, 0, 0).func_181675_d();
        b.func_181662_b(-1.5D, 4.0D, 2.0D).func_187315_a(u4, v4).func_181663_c(scale, 0, 0).func_181675_d();
        b.func_181662_b(-1.5D, 4.0D, -2.0D).func_187315_a(u3, v4).func_181663_c(scale, 0, 0).func_181675_d();
        // The same quad again with reversed winding and a -X normal, so the cap shows from both
        // sides.
        b.func_181662_b(-1.5D, 4.0D, -2.0D).func_187315_a(u3, v3).func_181663_c(-scale, 0, 0).func_181675_d();
        b.func_181662_b(-1.5D, 4.0D, 2.0D).func_187315_a(u4, v3).func_181663_c(-scale, 0, 0).func_181675_d();
        b.func_181662_b(-1.5D, -4.0D, 2.0D).func_187315_a(u4, v4).func_181663_c(-scale, 0, 0).func_181675_d();
        b.func_181662_b(-1.5D, -4.0D, -2.0D).func_187315_a(u3, v4).func_181663_c(-scale, 0, 0).func_181675_d();
        tessellator.func_78381_a();
        // Each pass adds 90° about X on top of the earlier 45°, so the four fins sit at 135°,
        // 225°, 315° and 45° and form an X-shaped cross.
        for (int i = 0; i < 4; ++i)
        {
            GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
            b.func_181662_b(-7.0D, -4.0D, 0.0D).func_187315_a(u1, v1).func_181663_c(0, 0, scale).func_181675_d();
            b.func_181662_b(7.0D, -4.0D, 0.0D).func_187315_a(u2, v1).func_181663_c(0, 0, scale).func_181675_d();
            b.func_181662_b(7.0D, 4.0D, 0.0D).func_187315_a(u2, v2).func_181663_c(0, 0, scale).func_181675_d();
            b.func_181662_b(-7.0D, 4.0D, 0.0D).func_187315_a(u1, v2).func_181663_c(0, 0, scale).func_181675_d();
            tessellator.func_78381_a();
        }
        // Undoes the setup in reverse order: normal rescaling first, then the outer matrix.
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
	}
}
