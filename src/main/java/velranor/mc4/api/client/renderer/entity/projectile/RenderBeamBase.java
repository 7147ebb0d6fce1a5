/*
 * Draws beam entities. If the local player has MC4 data whose visor has the echo attribute, and
 * the beam does not opt out through ISpecialEcho, it draws a textured one-unit square turned to
 * the beam's facing. Otherwise it hands off to the subclass's render. The push and pop around both
 * paths keep the translation to the beam's position from leaking into later draws.
 */
package velranor.mc4.api.client.renderer.entity.projectile;

import gallador.api.Passthrough;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.entity.projectile.ISpecialEcho;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public abstract class RenderBeamBase<T extends Entity> extends Render<T>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/echo.png");

	protected RenderBeamBase(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	public void func_76986_a(T beam, double x, double y, double z, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		// Set to false only when the echo square is drawn, so exactly one of the two paths runs.
		boolean render = true;
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (player != null)
		{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null && mc4Player.getVisorType().getAttribute(VisorAttributes.ECHO))
			{
				//render echo
				if (!(beam instanceof ISpecialEcho) || ((ISpecialEcho) beam).doesEcho())
				{
					render = false;
					// Blending is on only for the square and is turned off again at the end of
					// this branch.
					GlStateManager.func_179147_l();
					// Yaw and pitch are blended between the previous and current tick; for
					// example, a previous yaw of 10, a yaw of 30 and a partial tick of 0.5 give 20
					// degrees. Pitch turns about -x so that its sign lines up with the yaw turn.
					GlStateManager.func_179114_b(beam.field_70126_B + (beam.field_70177_z - beam.field_70126_B) * partialTickTime, 0, 1, 0);
					GlStateManager.func_179114_b(beam.field_70127_C + (beam.field_70125_A - beam.field_70127_C) * partialTickTime, -1, 0, 0);

					// Effects are paused only around the square's draw and resumed right after it.
					Passthrough.instance.disableEffects();
					Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
					Tessellator t = Tessellator.func_178181_a();
					BufferBuilder b = t.func_178180_c();
					// Mode 7 draws quads, and each vertex carries position, texture and normal to
					// match the calls below. The eight vertices form the same square twice, facing
					// +z and -z with opposite winding, so it shows from both sides.
					b.func_181668_a(7, DefaultVertexFormats.field_181710_j);
					b.func_181662_b(-0.5, -0.5, 0).func_187315_a(0, 0).func_181663_c(0, 0, 1).func_181675_d();
					b.func_181662_b(0.5, -0.5, 0).func_187315_a(1, 0).func_181663_c(0, 0, 1).func_181675_d();
					b.func_181662_b(0.5, 0.5, 0).func_187315_a(1, 1).func_181663_c(0, 0, 1).func_181675_d();
					b.func_181662_b(-0.5, 0.5, 0).func_187315_a(0, 1).func_181663_c(0, 0, 1).func_181675_d();
					b.func_181662_b(-0.5, -0.5, 0).func_187315_a(0, 0).func_181663_c(0, 0, -1).func_181675_d();
					b.func_181662_b(-0.5, 0.5, 0).func_187315_a(0, 1).func_181663_c(0, 0, -1).func_181675_d();
					b.func_181662_b(0.5, 0.5, 0).func_187315_a(1, 1).func_181663_c(0, 0, -1).func_181675_d();
					b.func_181662_b(0.5, -0.5, 0).func_187315_a(1, 0).func_181663_c(0, 0, -1).func_181675_d();
					t.func_78381_a();
					Passthrough.instance.reenableEffects();
					GlStateManager.func_179084_k();
				}
			}
		}
		if (render) render(beam, yaw, partialTickTime);
		GlStateManager.func_179121_F();
	}

	/**
	 * Subclasses draw the beam here, with the matrix already translated to its position; this is
	 * skipped when the echo square was drawn.
	 */
	public abstract void render(T beam, float yaw, float partialTickTime);
}
