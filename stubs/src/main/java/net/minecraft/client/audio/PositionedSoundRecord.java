// Stand-in for a sound played at a place or for the interface (net.minecraft.client.audio.PositionedSoundRecord): plain, see README.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord implements ISound
{
	protected final ResourceLocation location;
	protected final SoundCategory category;
	protected final float volume;
	protected final float pitch;
	protected final float x;
	protected final float y;
	protected final float z;
	protected final AttenuationType attenuation;
	/**
	 * Starts as the missing sound, so the volume and pitch getters work before func_184366_a is
	 * called; in the game the field starts null until that call sets it.
	 */
	protected Sound sound = SoundHandler.field_147700_a;

	public PositionedSoundRecord(SoundEvent event, SoundCategory category, float volume, float pitch, float x, float y, float z)
	{
		this(event.func_187503_a(), category, volume, pitch, x, y, z, AttenuationType.LINEAR);
	}

	private PositionedSoundRecord(ResourceLocation location, SoundCategory category, float volume, float pitch, float x, float y, float z, AttenuationType attenuation)
	{
		this.location = location;
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
		this.x = x;
		this.y = y;
		this.z = z;
		this.attenuation = attenuation;
	}

	/** A sound for the interface, heard everywhere at a quarter of full volume. */
	public static PositionedSoundRecord func_184371_a(SoundEvent event, float pitch)
	{
		return new PositionedSoundRecord(event.func_187503_a(), SoundCategory.MASTER, 0.25F, pitch, 0.0F, 0.0F, 0.0F, AttenuationType.NONE);
	}

	@Override
	public ResourceLocation func_147650_b()
	{
		return this.location;
	}

	@Override
	public SoundEventAccessor func_184366_a(SoundHandler handler)
	{
		SoundEventAccessor accessor = handler.func_184398_a(this.location);
		this.sound = accessor == null ? SoundHandler.field_147700_a : accessor.func_148720_g();
		return accessor;
	}

	@Override
	public Sound func_184364_b()
	{
		return this.sound;
	}

	@Override
	public SoundCategory func_184365_d()
	{
		return this.category;
	}

	@Override
	public boolean func_147657_c()
	{
		return false;
	}

	@Override
	public int func_147652_d()
	{
		return 0;
	}

	@Override
	public float func_147653_e()
	{
		return this.volume * this.sound.func_188724_c();
	}

	@Override
	public float func_147655_f()
	{
		return this.pitch * this.sound.func_188725_d();
	}

	@Override
	public float func_147649_g()
	{
		return this.x;
	}

	@Override
	public float func_147654_h()
	{
		return this.y;
	}

	@Override
	public float func_147651_i()
	{
		return this.z;
	}

	@Override
	public AttenuationType func_147656_j()
	{
		return this.attenuation;
	}
}
