// Stand-in for the game's potion holder (net.minecraft.init.MobEffects): plain, see README.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects
{
	/**
	 * Only fire resistance gets a colour here, while in the game each of these effects has its
	 * own.
	 */
	public static final Potion field_76424_c = create("speed", false, 0);
	public static final Potion field_76422_e = create("haste", false, 0);
	public static final Potion field_76420_g = create("strength", false, 0);
	public static final Potion field_76430_j = create("jump_boost", false, 0);
	public static final Potion field_76428_l = create("regeneration", false, 0);
	public static final Potion field_76429_m = create("resistance", false, 0);
	public static final Potion field_76426_n = create("fire_resistance", false, 0xE49A3A);

	private static Potion create(String name, boolean bad, int color)
	{
		Potion p = new Potion(bad, color) {};
		p.func_76390_b("effect." + name).setRegistryName("minecraft", name);
		return p;
	}
}
