/*
 * A sound that keeps playing until outside code sets donePlaying; its per-tick update does
 * nothing, so the sound never ends itself.
 */
package velranor.mc4.client.audio;

import net.minecraft.client.audio.ITickableSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A StaticSound the sound handler ticks; it stops once donePlaying is set.
 */
@SideOnly(Side.CLIENT)
public class StaticSoundTickable extends StaticSound implements ITickableSound
{
	/**
	 * Starts false and is public, and no code here ever sets it.
	 */
	public boolean donePlaying = false;

	public StaticSoundTickable(SoundEvent sound, SoundCategory category)
	{
		super(sound, category);
	}

	@Override
	public boolean func_147667_k()
	{
		return this.donePlaying;
	}

	@Override
	public void func_73660_a() {}
}
