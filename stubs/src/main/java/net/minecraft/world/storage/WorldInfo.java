// Stand-in for the game's world settings (net.minecraft.world.storage.WorldInfo): plain, see README.
package net.minecraft.world.storage;

/** Seed, generator options and the map-features flag of a world; the host sets them. */
public class WorldInfo
{
	private long field_76100_a;
	private String field_82576_c = "";
	private boolean field_76112_q = true;

	public WorldInfo(long seed, String generatorOptions, boolean mapFeatures)
	{
		this.field_76100_a = seed;
		this.field_82576_c = generatorOptions;
		this.field_76112_q = mapFeatures;
	}

	public long func_76063_b()
	{
		return this.field_76100_a;
	}

	public String func_82571_y()
	{
		return this.field_82576_c;
	}

	public boolean func_76089_r()
	{
		return this.field_76112_q;
	}
}
