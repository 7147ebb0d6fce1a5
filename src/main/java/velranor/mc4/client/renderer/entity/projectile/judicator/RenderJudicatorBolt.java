/*
 * Draws a pink projectile bolt from untextured geometry: a four-sided pyramid tip with a flat back
 * cap, and two crossed planes that trail behind and fade to transparent. The render method applies
 * the entity's rotation transform and scales everything to sixteenths of a block. It enables
 * blending so the fading alpha shows, and turns off texture, lighting and the light map. The
 * pyramid is drawn first with one global color and per-vertex normals, and a second batch carries
 * per-vertex color for the cap and the trail. All state is restored and the matrix is popped at
 * the end.
 */
package velranor.mc4.client.renderer.entity.projectile.judicator;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderJudicatorBolt<T extends EntityMetroidProjectile> extends RenderBeamBase<T>
{
	public RenderJudicatorBolt(RenderManager renderManager)
	{
		super(renderManager);
		// A shadow size of zero means no ground shadow is drawn under the bolt.
		field_76989_e = 0;
	}

	@Override
	protected ResourceLocation func_110775_a(T entity)
	{
		// No texture is needed, because texturing is disabled for the whole draw.
		return null;
	}
	
	@Override
	public void render(T entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		// This orients the local axes by the entity's rotation. The push above and the pop at the
		// end keep that orientation from reaching later renders.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179147_l(); // enable blend
		GlStateManager.func_179090_x(); // disable texture
		GlStateManager.func_179140_f(); // disable lighting
		Minecraft.func_71410_x().field_71460_t.func_175072_h(); // disable light map
		// After this scale one unit is 1/16 of a block, so a scale of 1 gives a tip 1/16 of a
		// block across, and a length of 16 gives one block of trail.
		GlStateManager.func_179152_a(0.0625F, 0.0625F, 0.0625F);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// The first batch's vertices carry no color, so this global color tints the whole pyramid.
		GL11.glColor4d(1, 0.25, 0.75, 1);
		buffer.func_181668_a(GL11.GL_TRIANGLES, DefaultVertexFormats.field_181708_h);
		double scale = 1.0;
		// A value of 1/sqrt(3) makes (±n, ±n, -n) unit length, since 3 * (1/3) = 1, and each
		// triangle's normal points diagonally out of its face.
		float normal = (float) (1.0 / Math.sqrt(3.0));
		// Four triangles share the apex at z = -1 and run round the diamond x = ±1, y = ±1 at z =
		// 0. Together they form a pyramid pointing along -z with an open base.
		buffer.func_181662_b(0, 0, -scale).func_181663_c(normal, normal, -normal).func_181675_d();
		buffer.func_181662_b(0, scale, 0).func_181663_c(normal, normal, -normal).func_181675_d();
		buffer.func_181662_b(scale, 0, 0).func_181663_c(normal, normal, -normal).func_181675_d();
		buffer.func_181662_b(0, 0, -scale).func_181663_c(-normal, normal, -normal).func_181675_d();
		buffer.func_181662_b(-scale, 0, 0).func_181663_c(-normal, normal, -normal).func_181675_d();
		buffer.func_181662_b(0, scale, 0).func_181663_c(-normal, normal, -normal).func_181675_d();
		buffer.func_181662_b(0, 0, -scale).func_181663_c(-normal, -normal, -normal).func_181675_d();
		buffer.func_181662_b(0, -scale, 0).func_181663_c(-normal, -normal, -normal).func_181675_d();
		buffer.func_181662_b(-scale, 0, 0).func_181663_c(-normal, -normal, -normal).func_181675_d();
		buffer.func_181662_b(0, 0, -scale).func_181663_c(normal, -normal, -normal).func_181675_d();
		buffer.func_181662_b(scale, 0, 0).func_181663_c(normal, -normal, -normal).func_181675_d();
		buffer.func_181662_b(0, -scale, 0).func_181663_c(normal, -normal, -normal).func_181675_d();
		tessellator.func_78381_a();
		// The color is reset to white because the next batch supplies its own color on every
		// vertex.
		GL11.glColor4d(1, 1, 1, 1);
		// Every vertex in this batch must give position, UV, color and normal in that order to
		// match the format. The UVs are all zero because texturing is off.
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181712_l);
		// This diamond closes the pyramid's base at z = 0 and faces +z.
		buffer.func_181662_b( scale, 0, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, 0, 1).func_181675_d();
		buffer.func_181662_b(0,  scale, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, 0, 1).func_181675_d();
		buffer.func_181662_b(-scale, 0, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, 0, 1).func_181675_d();
		buffer.func_181662_b(0, -scale, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, 0, 1).func_181675_d();
		// Each trail plane is one unit wide and sixteen long, running from z = 0 back along +z,
		// away from the tip.
		double halfWidth = 0.5;
		double length = 16;
		// trail planes, fading out along their length
		buffer.func_181662_b( halfWidth, 0, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(1, 0, 0).func_181675_d();
		buffer.func_181662_b( halfWidth, 0, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(1, 0, 0).func_181675_d();
		buffer.func_181662_b(-halfWidth, 0, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(1, 0, 0).func_181675_d();
		buffer.func_181662_b(-halfWidth, 0,0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(1, 0, 0).func_181675_d();
		// The same plane is emitted again with reversed winding, so each side has a face wound
		// toward it.
		buffer.func_181662_b( halfWidth, 0, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(-1, 0, 0).func_181675_d();
		buffer.func_181662_b( halfWidth, 0, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(-1, 0, 0).func_181675_d();
		buffer.func_181662_b(-halfWidth, 0, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(-1, 0, 0).func_181675_d();
		buffer.func_181662_b(-halfWidth, 0, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(-1, 0, 0).func_181675_d();
		// The second plane lies in y-z, crossed with the first in x-z, so the trail keeps its
		// width when seen from any side.
		buffer.func_181662_b(0,  halfWidth, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(0, 1, 0).func_181675_d();
		buffer.func_181662_b(0,  halfWidth, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, 1, 0).func_181675_d();
		buffer.func_181662_b(0, -halfWidth, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, 1, 0).func_181675_d();
		buffer.func_181662_b(0, -halfWidth, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(0, 1, 0).func_181675_d();
		buffer.func_181662_b(0,  halfWidth, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, -1, 0).func_181675_d();
		buffer.func_181662_b(0,  halfWidth, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(0, -1, 0).func_181675_d();
		buffer.func_181662_b(0, -halfWidth, length).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 0).func_181663_c(0, -1, 0).func_181675_d();
		buffer.func_181662_b(0, -halfWidth, 0).func_187315_a(0, 0).func_181666_a(1, 0.25f, 0.75f, 1).func_181663_c(0, -1, 0).func_181675_d();
		//finish
		tessellator.func_78381_a();
		// These calls undo the setup in turn: lighting, light map and texture back on, blend off,
		// then the matrix pop removes the rotation and the scale.
		GlStateManager.func_179145_e();
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
}
