/*
 * Implements ISound for a sound that sits on the local player with no distance falloff: each
 * position getter reads the player captured at construction, and attenuation is NONE. The sound
 * handler must call func_184366_a before the volume or pitch getters. That call resolves the sound
 * event and picks the concrete Sound, and both getters multiply their public fields by that
 * Sound's own values, so they read a null sound until it has run.
 */
package velranor.mc4.client.audio;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.Sound;
import net.minecraft.client.audio.SoundEventAccessor;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class StaticSound implements ISound
{
	protected Sound sound;
	@Nullable
	private SoundEventAccessor soundEvent;
	public SoundCategory category;
	public ResourceLocation positionedSoundLocation;
	public float volume = 1, pitch = 1;
	public boolean repeat;
	public int repeatDelay;
	public final EntityPlayer player;

	public StaticSound(@Nonnull SoundEvent soundIn, SoundCategory categoryIn)
	{
		this(soundIn.func_187503_a(), categoryIn);
	}

	public StaticSound(ResourceLocation soundId, SoundCategory categoryIn)
	{
		this.positionedSoundLocation = soundId;
		this.category = categoryIn;
		// The player is read once here, so the position getters keep following this player object
		// even if the client's player later changes.
		this.player = Minecraft.func_71410_x().field_71439_g;
	}

	@Nonnull
	public ResourceLocation func_147650_b()
	{
		return this.positionedSoundLocation;
	}

	@Nonnull
	public SoundEventAccessor func_184366_a(@Nonnull SoundHandler soundHandlerIn)
	{
		this.soundEvent = soundHandlerIn.func_184398_a(this.positionedSoundLocation);

		// When the location has no registered event, sound falls back to the handler's missing
		// sound so the volume and pitch getters still have a Sound to read. The null accessor is
		// still returned.
		if (this.soundEvent == null)
		{
			this.sound = SoundHandler.field_147700_a;
		}
		else
		{
			this.sound = this.soundEvent.func_148720_g();
		}

		return this.soundEvent;
	}

	@Nonnull
	public Sound func_184364_b()
	{
		return this.sound;
	}

	@Nonnull
	public SoundCategory func_184365_d()
	{
		return this.category;
	}

	public boolean func_147657_c()
	{
		return this.repeat;
	}

	public int func_147652_d()
	{
		return this.repeatDelay;
	}

	public float func_147653_e()
	{
		return this.volume * this.sound.func_188724_c();
	}

	public float func_147655_f()
	{
		return this.pitch * this.sound.func_188725_d();
	}

	public float func_147649_g()
	{
		return (float)this.player.field_70165_t;
	}

	public float func_147654_h()
	{
		return (float)this.player.field_70163_u;
	}

	public float func_147651_i()
	{
		return (float)this.player.field_70161_v;
	}

	@Nonnull
	public AttenuationType func_147656_j()
	{
		return AttenuationType.NONE;
	}
}
