// Stand-in for the game's block materials (net.minecraft.block.material.Material): plain, see README.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(MapColor.field_151660_b, false, false, EnumPushReaction.NORMAL);
	public static final Material field_151577_b = new Material(MapColor.field_151661_c, true, false, EnumPushReaction.NORMAL);
	public static final Material field_151578_c = new Material(MapColor.field_151664_l, true, false, EnumPushReaction.NORMAL);
	public static final Material field_151575_d = new Material(MapColor.field_151663_o, true, false, EnumPushReaction.NORMAL);
	public static final Material field_151576_e = new Material(MapColor.field_151665_m, true, false, EnumPushReaction.NORMAL);
	public static final Material field_151573_f = new Material(MapColor.field_151668_h, true, false, EnumPushReaction.NORMAL);
	public static final Material field_151586_h = new Material(MapColor.field_151662_n, false, true, EnumPushReaction.DESTROY);
	public static final Material field_151587_i = new Material(MapColor.field_151656_f, false, true, EnumPushReaction.DESTROY);
	public static final Material field_151585_k = new Material(MapColor.field_151651_C, false, false, EnumPushReaction.DESTROY);
	public static final Material field_151582_l = new Material(MapColor.field_151669_i, false, false, EnumPushReaction.DESTROY);
	public static final Material field_151592_s = new Material(MapColor.field_151660_b, true, false, EnumPushReaction.NORMAL);
	public static final Material field_151567_E = new Material(MapColor.field_151660_b, false, false, EnumPushReaction.BLOCK);

	private final boolean solid;
	private final boolean liquid;
	private final EnumPushReaction field_186275_J;

	/**
	 * Drops the colour, which the game's material keeps as its map colour, and holds none of its
	 * other flags.
	 */
	private Material(MapColor color, boolean solid, boolean liquid, EnumPushReaction push)
	{
		this.solid = solid;
		this.liquid = liquid;
		this.field_186275_J = push;
	}

	public boolean func_76224_d()
	{
		return this.liquid;
	}

	public boolean func_76220_a()
	{
		return this.solid;
	}

	public boolean func_76230_c()
	{
		return this.solid;
	}

	public EnumPushReaction func_186274_m()
	{
		return this.field_186275_J;
	}
}
