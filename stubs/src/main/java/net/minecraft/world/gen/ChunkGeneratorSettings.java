// Stand-in for the game's terrain settings (net.minecraft.world.gen.ChunkGeneratorSettings): plain, see README.
package net.minecraft.world.gen;

/** The ore settings with the game's defaults; generator options are not read (no terrain generation here). */
public class ChunkGeneratorSettings
{
	/** dirt: size, count, min and max height (lapis: centre and spread). */
	public final int field_177789_I = 33, field_177790_J = 10, field_177791_K = 0, field_177784_L = 256;
	/** gravel: size, count, min and max height (lapis: centre and spread). */
	public final int field_177785_M = 33, field_177786_N = 8, field_177787_O = 0, field_177797_P = 256;
	/** granite: size, count, min and max height (lapis: centre and spread). */
	public final int field_177796_Q = 33, field_177799_R = 10, field_177798_S = 0, field_177793_T = 80;
	/** diorite: size, count, min and max height (lapis: centre and spread). */
	public final int field_177792_U = 33, field_177795_V = 10, field_177794_W = 0, field_177801_X = 80;
	/** andesite: size, count, min and max height (lapis: centre and spread). */
	public final int field_177800_Y = 33, field_177802_Z = 10, field_177846_aa = 0, field_177847_ab = 80;
	/** coal: size, count, min and max height (lapis: centre and spread). */
	public final int field_177844_ac = 17, field_177845_ad = 20, field_177851_ae = 0, field_177853_af = 128;
	/** iron: size, count, min and max height (lapis: centre and spread). */
	public final int field_177848_ag = 9, field_177849_ah = 20, field_177832_ai = 0, field_177834_aj = 64;
	/** gold: size, count, min and max height (lapis: centre and spread). */
	public final int field_177828_ak = 9, field_177830_al = 2, field_177840_am = 0, field_177842_an = 32;
	/** redstone: size, count, min and max height (lapis: centre and spread). */
	public final int field_177836_ao = 8, field_177838_ap = 8, field_177818_aq = 0, field_177816_ar = 16;
	/** diamond: size, count, min and max height (lapis: centre and spread). */
	public final int field_177814_as = 8, field_177812_at = 1, field_177826_au = 0, field_177824_av = 16;
	/** lapis: size, count, min and max height (lapis: centre and spread). */
	public final int field_177822_aw = 7, field_177820_ax = 1, field_177807_ay = 16, field_177805_az = 16;

	public static class Factory
	{
		/**
		 * Ignores the options text; the game parses it as JSON, so custom ore settings are lost
		 * here.
		 */
		public static Factory func_177865_a(String json)
		{
			return new Factory();
		}

		public ChunkGeneratorSettings func_177864_b()
		{
			return new ChunkGeneratorSettings();
		}
	}
}
