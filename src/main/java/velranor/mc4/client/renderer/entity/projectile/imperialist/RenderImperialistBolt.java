/*
 * Draws a bolt projectile as a flat red beam with a diamond cross-section, with no texture or
 * lighting. The render method places the beam at the entity and turns it to the entity's yaw and
 * pitch. It takes the beam's length from entity.dis and, once ticks plus the partial tick pass 10,
 * shortens it by 8 per tick, drawing nothing when no length is left. The culling check always
 * reports the bolt as visible.
 */
package velranor.mc4.client.renderer.entity.projectile.imperialist;

import velranor.mc4.entity.projectile.imperialist.EntityImperialistBolt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderImperialistBolt extends Render<EntityImperialistBolt>
{
	public RenderImperialistBolt(RenderManager renderManager)
	{
		super(renderManager);
	}

	/**
	 * No texture is bound, since texturing stays off while the beam is drawn.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityImperialistBolt entity)
	{
		return null;
	}

	@Override
	public void func_76986_a(EntityImperialistBolt entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		// For example, with dis 20 at tick 11.5 the length is 20 - 1.5*8 = 8, and at tick 12.5 it
		// reaches 0, so nothing is drawn.
		double l = entity.dis;
		float tick = entity.ticks + partialTickTime;
		if (tick > 10)
		{
			l -= ((tick - 10) * 8);
			if (l <= 0) return;
		}
		// Texture, lighting and light map are switched back on at the end, after the matrix pop,
		// so the translate and rotations do not carry into later renders.
		GlStateManager.func_179090_x();
		GlStateManager.func_179094_E();
		GlStateManager.func_179140_f();
		Minecraft.func_71410_x().field_71460_t.func_175072_h();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179114_b(-90 - (float)entity.yaw, 0, 1, 0);
		GlStateManager.func_179114_b((float)-entity.pitch, 0, 0, 1);
		// This offset uses the full dis, not l, so the x=0 end stays fixed and shrinking pulls in
		// the x=l end.
		GlStateManager.func_179137_b(-entity.dis * 0.5F, 0, 0);
		GlStateManager.func_179131_c(1, 0, 0, 1);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
		// Faces
		double scale = 1.0 / 16;
		buffer.func_181662_b(0, 0, scale).func_181675_d();
		buffer.func_181662_b(0, scale, 0).func_181675_d();
		buffer.func_181662_b(0, 0, -scale).func_181675_d();
		buffer.func_181662_b(0, -scale, 0).func_181675_d();
		buffer.func_181662_b(0, scale, 0).func_181675_d();
		buffer.func_181662_b(0, 0, scale).func_181675_d();
		buffer.func_181662_b(l, 0, scale).func_181675_d();
		buffer.func_181662_b(l, scale, 0).func_181675_d();
		buffer.func_181662_b(0, 0, scale).func_181675_d();
		buffer.func_181662_b(0, -scale, 0).func_181675_d();
		buffer.func_181662_b(l, -scale, 0).func_181675_d();
		buffer.func_181662_b(l, 0, scale).func_181675_d();
		buffer.func_181662_b(0, -scale, 0).func_181675_d();
		buffer.func_181662_b(0, 0, -scale).func_181675_d();
		buffer.func_181662_b(l, 0, -scale).func_181675_d();
		buffer.func_181662_b(l, -scale, 0).func_181675_d();
		buffer.func_181662_b(0, 0, -scale).func_181675_d();
		buffer.func_181662_b(0, scale, 0).func_181675_d();
		buffer.func_181662_b(l, scale, 0).func_181675_d();
		buffer.func_181662_b(l, 0, -scale).func_181675_d();
		buffer.func_181662_b(l, scale, 0).func_181675_d();
		buffer.func_181662_b(l, 0, scale).func_181675_d();
		buffer.func_181662_b(l, -scale, 0).func_181675_d();
		buffer.func_181662_b(l, 0, -scale).func_181675_d();
		tessellator.func_78381_a();
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		GlStateManager.func_179121_F();
		GlStateManager.func_179098_w();
		GlStateManager.func_179145_e();
	}

	/**
	 * The camera is ignored, so the bolt is drawn whether or not it is in view.
	 */
	@Override
	public boolean func_177071_a(EntityImperialistBolt entity, ICamera camera, double camX, double camY, double camZ)
	{
		// TODO check if beam in view, then only show if so
		return true;
	}
}
