// Stand-in for the game's view renderer (net.minecraft.client.renderer.EntityRenderer): draws nothing; see README.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class EntityRenderer
{
	/** What the view looks at: the first block within reach (4.5) along the viewer's look, or none. */
	public void func_78473_a(float partialTicks)
	{
		Minecraft mc = Minecraft.func_71410_x();
		Entity viewer = mc.func_175606_aa();
		if (viewer == null || mc.field_71441_e == null) return;
		Vec3d eyes = viewer.func_174824_e(partialTicks), look = viewer.func_70040_Z();
		// Blocks only and always 4.5; the game also finds entities and reaches 5 in creative.
		mc.field_71476_x = mc.field_71441_e.func_147447_a(eyes, eyes.func_72441_c(look.field_72450_a * 4.5D, look.field_72448_b * 4.5D, look.field_72449_c * 4.5D), false, false, false);
	}

	/**
	 * One frame's view: with no screen open the mouse turns the player and the sound listener
	 * follows; then the in-game overlay unless the GUI is hidden. Nothing is drawn.
	 */
	public void func_181560_a(float partialTicks, long nanoTime)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71462_r == null && mc.field_71439_g != null)
		{
			mc.field_71417_B.func_74374_c();
			mc.field_71439_g.func_70082_c(mc.field_71417_B.field_74377_a, mc.field_71417_B.field_74375_b);
			mc.func_147118_V().func_147691_a(mc.field_71439_g, partialTicks);
		}
		if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null)
		{
			mc.field_71456_v.func_175180_a(partialTicks);
		}
	}

	public void func_180436_i()
	{
	}

	public void func_175072_h()
	{
	}

	public void func_78478_c()
	{
	}

	/** The field of view in degrees: the default 70, with no sprint, potion or underwater change. */
	public float func_78481_a(float partialTicks, boolean useFOVSetting)
	{
		return 70.0F;
	}
}
