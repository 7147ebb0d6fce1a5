// Stand-in for the sound handler (net.minecraft.client.audio.SoundHandler): keeps the playing sounds, plays nothing; see README.
package net.minecraft.client.audio;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler implements IResourceManagerReloadListener, ITickable
{
	public static final Sound field_147700_a = new Sound(1.0F, 1.0F);
	private final SoundManager field_147694_f = new SoundManager();
	private final Set<ISound> playing = new LinkedHashSet<>();
	private final Map<SoundCategory, Float> levels = new HashMap<>();

	/** The listener follows the entity (the view). */
	public void func_147691_a(EntityPlayer player, float partialTicks)
	{
		this.field_147694_f.func_148615_a(player, partialTicks);
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager)
	{
	}

	/** No sound event is known: no sounds.json ships, so every sound plays the missing sound (silently). */
	public SoundEventAccessor func_184398_a(ResourceLocation location)
	{
		return null;
	}

	/** Tells the loader's listeners (PlaySoundEvent), then keeps the sound they leave as playing. */
	public void func_147682_a(ISound sound)
	{
		if (sound == null) return;
		PlaySoundEvent event = new PlaySoundEvent(this.field_147694_f, sound);
		MinecraftForge.EVENT_BUS.post(event);
		sound = event.getResultSound();
		if (sound != null)
		{
			sound.func_184366_a(this);
			this.playing.add(sound);
		}
	}

	public void func_147683_b(ISound sound)
	{
		this.playing.remove(sound);
	}

	public boolean func_147692_c(ISound sound)
	{
		return this.playing.contains(sound);
	}

	public void func_184399_a(SoundCategory category, float volume)
	{
		this.levels.put(category, volume);
	}

	/** Ticks the tickable sounds and drops those that are done. */
	@Override
	public void func_73660_a()
	{
		for (ISound sound : this.playing.toArray(new ISound[0]))
		{
			// Only tickable sounds ever finish here; the others stay playing until stopped, unlike
			// the game, where they end with their file.
			if (sound instanceof ITickableSound)
			{
				ITickableSound tickable = (ITickableSound) sound;
				tickable.func_73660_a();
				if (tickable.func_147667_k())
				{
					this.playing.remove(sound);
				}
			}
		}
	}
}
