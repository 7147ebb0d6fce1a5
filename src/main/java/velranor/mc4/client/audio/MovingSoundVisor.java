/*
 * Loops the given visor's sound at a quarter of full volume at the player's position. It never
 * reports itself done and its tick is empty, so it keeps playing until the sound handler stops it.
 */
package velranor.mc4.client.audio;

import velranor.mc4.api.type.VisorType;

import net.minecraft.client.audio.ITickableSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MovingSoundVisor extends StaticSound implements ITickableSound
{
	public final VisorType visor;

	public MovingSoundVisor(VisorType type)
	{
		super(type.getSound(), SoundCategory.PLAYERS);
		this.visor = type;
		this.volume = 0.25F;
		this.repeat = true;
	}

	@Override
	public boolean func_147667_k()
	{
		// Always false, so this sound never ends on its own.
		return false;
	}

	@Override
	public void func_73660_a() {}
}
