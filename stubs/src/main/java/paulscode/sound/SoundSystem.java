// Stand-in for the paulscode sound library's SoundSystem (paulscode.sound.SoundSystem): no audio, the listener calls do nothing, see README.
package paulscode.sound;

public class SoundSystem
{
	public void setListenerPosition(float x, float y, float z)
	{
	}

	public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ)
	{
	}
}
