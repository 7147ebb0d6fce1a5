// Stand-in for the game's map colours (net.minecraft.block.material.MapColor): plain, see README.
package net.minecraft.block.material;

public class MapColor
{
	public static final MapColor field_151660_b = new MapColor(0, 0);
	public static final MapColor field_151661_c = new MapColor(1, 8368696);
	public static final MapColor field_151658_d = new MapColor(2, 16247203);
	public static final MapColor field_151656_f = new MapColor(4, 16711680);
	public static final MapColor field_151668_h = new MapColor(6, 10987431);
	public static final MapColor field_151669_i = new MapColor(7, 31744);
	public static final MapColor field_151666_j = new MapColor(8, 16777215);
	public static final MapColor field_151664_l = new MapColor(10, 9923917);
	public static final MapColor field_151665_m = new MapColor(11, 7368816);
	public static final MapColor field_151662_n = new MapColor(12, 4210943);
	public static final MapColor field_151663_o = new MapColor(13, 9402184);
	public static final MapColor field_151676_q = new MapColor(15, 14188339);
	public static final MapColor field_151674_s = new MapColor(17, 6724056);
	public static final MapColor field_151670_w = new MapColor(21, 5000268);
	public static final MapColor field_151678_z = new MapColor(24, 8339378);
	public static final MapColor field_151649_A = new MapColor(25, 3361970);
	public static final MapColor field_151650_B = new MapColor(26, 6704179);
	public static final MapColor field_151651_C = new MapColor(27, 6717235);
	public static final MapColor field_151645_D = new MapColor(28, 10040115);
	public static final MapColor field_151646_E = new MapColor(29, 1644825);
	public static final MapColor field_151647_F = new MapColor(30, 16445005);
	public static final MapColor field_151654_J = new MapColor(34, 8476209);

	/**
	 * Drops both values; the game's colour keeps them and registers itself in its colour table at
	 * that index.
	 */
	private MapColor(int index, int color)
	{
	}
}
