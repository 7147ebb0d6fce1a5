// Stand-in for the game's block sound sets (net.minecraft.block.SoundType): plain, see README.
package net.minecraft.block;

public class SoundType
{
	public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F);
	public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F);
	public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F);
	public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F);
	public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F);
	public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F);
	public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F);

	/**
	 * Drops both values, which the game's sound type keeps.
	 */
	public SoundType(float volume, float pitch)
	{
	}
}
