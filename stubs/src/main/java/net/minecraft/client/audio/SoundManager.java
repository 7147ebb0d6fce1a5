// Stand-in for the sound manager (net.minecraft.client.audio.SoundManager): no sound system is started; see README.
package net.minecraft.client.audio;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class SoundManager
{
	/** The sound system; none runs here. */
	public Object field_148620_e;
	/** Whether the sound system has loaded: never. */
	public boolean field_148617_f;

	/** Where the listener was last set (the entity's eyes), once the sound system has loaded. */
	public Vec3d listener;

	public void func_148615_a(Entity entity, float partialTicks)
	{
		if (this.field_148617_f && entity != null) this.listener = entity.func_174824_e(partialTicks);
	}
}
