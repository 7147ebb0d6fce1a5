/*
 * Control handle for one looping sound: playback, pause, volume, pitch and category.
 */
package mc4.api.client.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;

public interface ISoundLoop extends velranor.custombgm.api.ISoundLoop
{
	public void playSound();
	
	public void stopSound();
	
	public boolean isStopped();
	
	public void pauseSound();
	
	public void resumeSound();
	
	public void setVolume(float volume);
	
	public float getVolume();
	
	public void updateCategoryVolume();
	
	public SoundCategory getCategory();
	
	public void setPitch(float pitch);
	
	/**
	 * MASTER always gives 1; any other category reads its volume from the game settings.
	 */
	public static float getCategoryVolume(SoundCategory category)
	{
		return category == SoundCategory.MASTER ? 1 : Minecraft.func_71410_x().field_71474_y.func_186711_a(category);
	}
}
