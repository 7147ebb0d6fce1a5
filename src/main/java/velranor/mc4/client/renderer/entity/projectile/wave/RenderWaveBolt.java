/*
 * Draws the wave bolt as an untextured magenta wavy trail with a small translucent ball at the end
 * of the trail, in the entity's rotated frame. The ball and each trail point take their height
 * from the same cosine of waveKey, the partial tick and an offset behind the bolt. Because of
 * that, the ball sits on the wave the line traces.
 */
package velranor.mc4.client.renderer.entity.projectile.wave;

import org.lwjgl.opengl.GL11;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.entity.projectile.wave.EntityWaveBolt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderWaveBolt extends RenderBeamBase<EntityWaveBolt>
{
    public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/wave/bolt.png");

    public RenderWaveBolt(RenderManager renderManager)
    {
    	super(renderManager);
    	this.field_76989_e = 0;
    }

	@Override
	protected ResourceLocation func_110775_a(EntityWaveBolt entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityWaveBolt entity, float yaw, float partialTickTime)
	{
        func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179147_l();
		GlStateManager.func_179090_x();
		GlStateManager.func_179140_f();
		Minecraft.func_71410_x().field_71460_t.func_175072_h();
		GlStateManager.func_179131_c(1F, 0.5F, 1F, 0.5F);
		final Tessellator tessellator = Tessellator.func_178181_a();
		final BufferBuilder b = tessellator.func_178180_c();
		float baseOffset = 0.5F;
		// Inner push, so the ball's offset and 0.05 scale don't carry into the line strip drawn
		// after the pop.
		GlStateManager.func_179094_E();
		// Height is -0.125·cos((waveKey + partialTick + offset)·beamSpeed·2π/1.5), which gives
		// amplitude 0.125 and repeats every 1.5/beamSpeed of waveKey; depth is -offset·beamSpeed,
		// e.g. -0.5 at beamSpeed 1.
		GlStateManager.func_179137_b(0, -0.125 * Math.cos((entity.waveKey + partialTickTime + baseOffset) * entity.beamSpeed() * Math.PI * 2D / 1.5), -baseOffset * entity.beamSpeed());
		GlStateManager.func_179152_a(0.05F, 0.05F, 0.05F);
		ClientProxy.sphere.renderAll();
		GlStateManager.func_179121_F();
		GlStateManager.func_179131_c(1F, 0F, 1F, 0.5F);
		b.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
		// Trail points every 0.05 of offset from 0 to about 0.5, the ball's own offset, using the
		// ball's formula.
		for (float offset = 0; offset <= 0.5F; offset += 0.05F)
			b.func_181662_b(0D, -0.125 * Math.cos((entity.waveKey + partialTickTime + offset) * entity.beamSpeed() * Math.PI * 2D / 1.5), -offset * entity.beamSpeed()).func_181675_d();
		tessellator.func_78381_a();
		// Resets the color to white and re-enables what was disabled before popping the outer
		// matrix.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179145_e();
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
}
