package velranor.mc4.properties;

import host.ExampleHost;
import velranor.mc4.init.MC4Blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

/** Property jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class PropertiesHostJobs
{
	/** The x-ray colour (as hex, or none) the default config gives each state. */
	public static List<String> xRayColors()
	{
		List<String> colors = new ArrayList<>();
		// The order matches the expected list in PropertiesInHostTest.
		for (IBlockState state : new IBlockState[] {MC4Blocks.DARK_COAL_ORE, MC4Blocks.DARK_IRON_ORE, MC4Blocks.DARK_DIAMOND_ORE, MC4Blocks.DARK_LIT_REDSTONE_ORE, MC4Blocks.DARK_STONE, MC4Blocks.DARK_NICKEL_ORE, Blocks.field_150365_q.func_176223_P(), Blocks.field_150412_bA.func_176223_P(), Blocks.field_150348_b.func_176223_P()})
		{
			// Always read at (0, 100, 0) with no extra context; a null result means the state has
			// no configured colour.
			float[] color = XRayColorsConfig.INSTANCE.getProperty(ExampleHost.Game.world, new BlockPos(0, 100, 0), state, null);
			// Each component from 0 to 1 is scaled to 0 to 255 and rounded: {1, 0.8, 0.4} gives
			// 255, 204, 102, or "ffcc66".
			colors.add(color == null ? "none" : String.format("%02x%02x%02x", Math.round(color[0] * 255), Math.round(color[1] * 255), Math.round(color[2] * 255)));
		}
		return colors;
	}
}
