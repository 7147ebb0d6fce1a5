// Stand-in for the game's dimension provider (net.minecraft.world.WorldProvider): plain, see README.
package net.minecraft.world;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.IChunkGenerator;

/** Knows its world, dimension id and generator settings. */
public abstract class WorldProvider
{
	protected World field_76579_a;
	protected BiomeProvider field_76578_c;
	protected String field_82913_c = "";
	private int dimensionId;

	public final void func_76558_a(World world)
	{
		this.field_76579_a = world;
		this.field_82913_c = world.func_72912_H().func_82571_y();
		this.func_76572_b();
		this.func_76556_a();
	}

	/** Sets up the biome layout (the game's surface: one biome here, see BiomeProvider). */
	protected void func_76572_b()
	{
		this.field_76578_c = new BiomeProvider();
	}

	public BiomeProvider func_177499_m()
	{
		return this.field_76578_c;
	}

	/** The game's surface provider's kind; this mod's providers give their own. */
	public DimensionType func_186058_p()
	{
		return DimensionType.OVERWORLD;
	}

	protected void func_76556_a()
	{
	}

	public boolean func_76569_d()
	{
		return true;
	}

	public boolean func_76567_e()
	{
		return true;
	}

	public int func_76557_i()
	{
		return 64;
	}

	public float func_76571_f()
	{
		return 128.0F;
	}

	/**
	 * Null here, unlike the game's, which makes one; a world then gets empty chunks.
	 */
	public IChunkGenerator func_186060_c()
	{
		return null;
	}

	public int getDimension()
	{
		return this.dimensionId;
	}

	public void setDimension(int dim)
	{
		this.dimensionId = dim;
	}

	public int getRespawnDimension(EntityPlayerMP player)
	{
		return 0;
	}

	public static enum WorldSleepResult
	{
		ALLOW, DENY, BED_EXPLODES;
	}
}
