/*
 * Plays the hypermode request sound and stops it, marking it done, if ClientState.hyperHeld reads
 * 0 before it reaches 12. Once 12 is seen, the request is latched and the sound is left to finish.
 */
package velranor.mc4.client.audio;

import velranor.mc4.client.ClientState;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(value = Side.CLIENT)
public class MovingSoundHypermodeRequest extends StaticSoundTickable
{
	public boolean requested = false;

	public MovingSoundHypermodeRequest() 
	{
		super(MC4Sounds.HYPERMODE_REQUEST.sound, SoundCategory.PLAYERS);
	}

	public void setDone()
	{
		Minecraft.func_71410_x().func_147118_V().func_147683_b(this);
		this.donePlaying = true;
	}

	@Override
	public void func_73660_a()
	{
		if (!requested)
		{
			// Zero is checked first, so 0 always stops the sound. Only the exact value 12 latches
			// requested, and after that the tick does nothing.
			if (ClientState.hyperHeld == 0) setDone();
			else if (ClientState.hyperHeld == 12) requested = true;
		}
	}
}
