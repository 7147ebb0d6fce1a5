/*
 * Draws the charged hyper bolt as a cross of flat textured quads, oriented by the entity's own
 * rotation transform. The constructor zeroes an inherited field and func_110775_a always supplies
 * the one texture. render disables the main shader's hypermode first when shaders are active, then
 * applies the entity rotation and fixed model transforms. It emits four rotated quads and finally
 * restores the hypermode flag under the same check.
 */
package velranor.mc4.client.renderer.entity.projectile.phazon;

import gallador.api.ShaderRegistry;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.api.client.shaders.MainShader;
import velranor.mc4.entity.projectile.phazon.EntityChargedHyperBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderChargedHyperBolt extends RenderBeamBase<EntityChargedHyperBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/phazon/charged_hyper_bolt.png");

	public RenderChargedHyperBolt(RenderManager renderManager)
	{
		super(renderManager);
		// Assigned after the super constructor so it overrides any value the base class gave this
		// field.
		super.field_76989_e = 0.0f;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityChargedHyperBolt entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntityChargedHyperBolt entity, float yaw, float partialTickTime) {
		// Paired with the call at the end of the method; both read shadersActive, so nothing
		// touches the shader while shaders are inactive.
		if (ShaderRegistry.shadersActive) MainShader.INSTANCE.setHypermodeDisable(true);
		func_180548_c(entity);
		GlStateManager.func_179094_E();
		// Multiplied in before any model-space transform, so the rotations, scale and shift below
		// act in the entity's own frame.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90, 0.0F, 1.0F, 0.0F); //rotate so the front is the front of the object
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		float u1 = 0;
		float u2 = 1;
		float v1 = 0;
		float v2 = 1;
		// Vertex coordinates below are in model units multiplied by this: the 96 by 6 quad comes
		// out 96 * 0.05625 = 5.4 by 6 * 0.05625 = 0.3375.
		float scale = 0.05625f;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45, 1, 0, 0);
		GlStateManager.func_179152_a(scale, scale, scale);
		// Applied after the scale, so the shift is in scaled units: -4 * 0.05625 = -0.225 along
		// the quad's long x axis.
		GlStateManager.func_179109_b(-4F, 0, 0);
		// Rotations accumulate across passes: after the initial 45 degrees, the quads sit at 135,
		// 225, 315 and 405 (45) degrees about x. That gives two perpendicular planes, each covered
		// once facing each way.
		for (int i = 0; i < 4; i++) {
			GlStateManager.func_179114_b(90, 1, 0, 0);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// Integer division: -96 / 2 is -48 and 6 / 2 is 3, so the quad spans x -48..48 and y
			// -3..3 and maps the full texture, u and v 0..1.
			buffer.func_181662_b(-96 / 2, -6 / 2, 0).func_187315_a(u1, v1).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b( 96 / 2, -6 / 2, 0).func_187315_a(u2, v1).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b( 96 / 2,  6 / 2, 0).func_187315_a(u2, v2).func_181663_c(0f, 0f, scale).func_181675_d();
			buffer.func_181662_b(-96 / 2,  6 / 2, 0).func_187315_a(u1, v2).func_181663_c(0f, 0f, scale).func_181675_d();
			// Finished inside the loop so each quad is drawn under the rotation of its own pass;
			// batching all four would place them all at the last rotation.
			tessellator.func_78381_a();
		}
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
		if (ShaderRegistry.shadersActive) MainShader.INSTANCE.setHypermodeDisable(false);
	}
}
