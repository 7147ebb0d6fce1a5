/*
 * Draws the charged light bolt as textured quads built straight into a vertex buffer: one square
 * end cap, then four long fins spaced evenly around the bolt's axis. The entity's rotation
 * transformation orients the geometry. A fixed 90° turn about Y, a 45° tilt about X, a uniform
 * 0.05625 scale and a -4 unit shift then place it. The cap and the fins read separate regions of
 * one texture.
 */
package velranor.mc4.client.renderer.entity.projectile.light;

import org.lwjgl.opengl.GL11;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.light.EntityChargedLightBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderChargedLightBolt extends RenderBeamBase<EntityChargedLightBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/light/charged_bolt.png");

	public RenderChargedLightBolt(RenderManager manager)
	{
		super(manager);
		// Assigned after super(manager), so it overrides any value the base constructor gives this
		// field.
		this.field_76989_e = 0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityChargedLightBolt entity)
	{
		return TEXTURE;
	}

	/**
	 * The unsuffixed set and the 1 set cover the top half of the texture (V 0 to 0.5) for the
	 * fins. The 2 set covers a 0.3125-wide strip of the bottom half for the cap.
	 */
	private static final float minU = 0F;
	private static final float maxU = 1F;
	private static final float minV1 = 0F;
	private static final float maxV1 = 0.5F;
	private static final float minU2 = 0F;
	private static final float maxU2 = 0.3125F;
	private static final float minV2 = 0.5F;
	private static final float maxV2 = 1F;

	@Override
	public void render(EntityChargedLightBolt entity, float yaw, float partialTickTime)
	{
		// The texture is bound before any geometry is sent, so the cap and every fin sample
		// TEXTURE from func_110775_a.
		this.func_180548_c(entity);
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90F, 0F, 1F, 0F);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		float size = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45F, 1F, 0F, 0F);
		// Everything after this is scaled, including the -4 shift. A fin's 32 units come to 32 ×
		// 0.05625 = 1.8, and the shift to 4 × 0.05625 = 0.225.
		GlStateManager.func_179152_a(size, size, size);
		GlStateManager.func_179109_b(-4, 0, 0);
		// end cap, drawn facing both ways
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
		buffer.func_181662_b(-14, -4, -4).func_187315_a(minU2, minV2).func_181663_c(size, 0F, 0F).func_181675_d();
		buffer.func_181662_b(-14, -4, 4).func_187315_a(maxU2, minV2).func_181663_c(size, 0F, 0F).func_181675_d();
		buffer.func_181662_b(-14, 4, 4).func_187315_a(maxU2, maxV2).func_181663_c(size, 0F, 0F).func_181675_d();
		buffer.func_181662_b(-14, 4, -4).func_187315_a(minU2, maxV2).func_181663_c(size, 0F, 0F).func_181675_d();
		// These four vertices repeat the square in reverse order with the normal negated, so each
		// side of the cap gets its own face.
		buffer.func_181662_b(-14, 4, -4).func_187315_a(minU2, minV2).func_181663_c(-size, 0F, 0F).func_181675_d();
		buffer.func_181662_b(-14, 4, 4).func_187315_a(maxU2, minV2).func_181663_c(-size, 0F, 0F).func_181675_d();
		buffer.func_181662_b(-14, -4, 4).func_187315_a(maxU2, maxV2).func_181663_c(-size, 0F, 0F).func_181675_d();
		buffer.func_181662_b(-14, -4, -4).func_187315_a(minU2, maxV2).func_181663_c(-size, 0F, 0F).func_181675_d();
		tessellator.func_78381_a();
		// four fins rotated around the bolt's axis
		for (int i = 0; i < 4; ++i)
		{
			// Rotating before each fin, four times 90°, puts the fins at 135°, 225°, 315° and 405°
			// (the starting 45° again) and adds a full turn in total.
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
			// Each fin is a flat 32 by 8 unit quad in the z = 0 plane, centred on the axis, with
			// its normal along +z of the current rotation.
			buffer.func_181662_b(-16, -4, 0).func_187315_a(minU, minV1).func_181663_c(0F, 0F, size).func_181675_d();
			buffer.func_181662_b(16, -4, 0).func_187315_a(maxU, minV1).func_181663_c(0F, 0F, size).func_181675_d();
			buffer.func_181662_b(16, 4, 0).func_187315_a(maxU, maxV1).func_181663_c(0F, 0F, size).func_181675_d();
			buffer.func_181662_b(-16, 4, 0).func_187315_a(minU, maxV1).func_181663_c(0F, 0F, size).func_181675_d();
			tessellator.func_78381_a();
		}
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}
}
