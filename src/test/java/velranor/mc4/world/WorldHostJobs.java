package velranor.mc4.world;

import host.ExampleHost;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4World;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.Chunk;

/** World jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class WorldHostJobs
{
	/**
	 * Each of the three dimensions' worlds as the server makes them: its kind's name, whether it
	 * is a surface world and one can respawn there (config default), then with respawn "here".
	 */
	public static List<String> dimensions()
	{
		ConfigWorld config = ConfigWorld.INSTANCE;
		List<String> seen = new ArrayList<>();
		// The three dimensions in the fixed order that both the lines and the kinds check use.
		int[] ids = {config.tallonIVID.val, config.aetherID.val, config.darkAetherID.val};
		WorldProvider[] providers = new WorldProvider[ids.length];
		for (int i = 0; i < providers.length; i++)
		{
			providers[i] = ExampleHost.Game.server.func_71218_a(ids[i]).field_73011_w;
			seen.add(providers[i].func_186058_p().func_186065_b() + " surface=" + providers[i].func_76569_d() + " respawn=" + providers[i].func_76567_e());
		}
		seen.add("kinds " + (providers[0].func_186058_p() == MC4World.tallonIV) + " " + (providers[1].func_186058_p() == MC4World.aether) + " " + (providers[2].func_186058_p() == MC4World.darkAether));
		// Changes the shared config for the rest of this boot. The provider reads it at the call,
		// so the same object now reports true.
		config.respawnTallonIVVal.set("here");
		seen.add("tallon respawn here=" + providers[0].func_76567_e());
		return seen;
	}

	/**
	 * The Aether as the server makes it: the ground top at the world's middle and the mod's ores
	 * in the chunks around, below it.
	 */
	public static String aetherGround()
	{
		World aether = ExampleHost.Game.server.func_71218_a(ConfigWorld.INSTANCE.aetherID.val);
		// Ground top at column 0, 0 only. Its height bounds the ore search in every column.
		BlockPos top = aether.func_175645_m(new BlockPos(0, 0, 0));
		Set<String> ores = new TreeSet<>();
		// Covers x and z from -16 to 31, the chunks -1 to 1 on each axis: 48 by 48 columns.
		for (int x = -16; x < 32; x++) for (int z = -16; z < 32; z++) for (int y = 0; y < top.func_177956_o(); y++)
		{
			String name = String.valueOf(aether.func_180495_p(new BlockPos(x, y, z)).func_177230_c().getRegistryName());
			if (name.startsWith("mc4:") && name.contains("ore")) ores.add(name);
		}
		return "top " + top.func_177956_o() + " " + ores;
	}

	/**
	 * Tallon IV's generator fills chunk (3, -2): the lowest and highest ground top over the chunk,
	 * whether any column has air below its top, and the names of the blocks used.
	 */
	public static List<String> tallonChunk()
	{
		Chunk chunk = ExampleHost.Game.server.func_71218_a(ConfigWorld.INSTANCE.tallonIVID.val).func_72964_e(3, -2);
		// Starts above and below any possible top, so the first column sets both.
		int low = 256, high = 0;
		boolean holes = false;
		Set<String> blocks = new TreeSet<>();
		for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++)
		{
			// Steps down past air. A column of only air ends at 0.
			int top = 255;
			while (top > 0 && chunk.func_186032_a(x, top, z).func_177230_c() == Blocks.field_150350_a) top--;
			low = Math.min(low, top);
			high = Math.max(high, top);
			// Air at or below the top marks a hole, and any hole fails the "solid" check.
			for (int y = 0; y <= top; y++)
			{
				IBlockState state = chunk.func_186032_a(x, y, z);
				if (state.func_177230_c() == Blocks.field_150350_a) holes = true;
				else blocks.add(String.valueOf(state.func_177230_c().getRegistryName()));
			}
		}
		List<String> seen = new ArrayList<>();
		seen.add(low + ".." + high + (holes ? " holes" : " solid"));
		seen.add(String.valueOf(blocks));
		seen.add(chunk.func_177412_p() == null ? "no world" : "chunk " + chunk.field_76635_g + "," + chunk.field_76647_h);
		return seen;
	}

	/**
	 * The Dark Aether's chunk (1, 1) as the server makes and decorates it (with the chunks around):
	 * the first dead-wood trunk found, as the block under it, its height and the block on top.
	 */
	public static String darkTree()
	{
		World dark = ExampleHost.Game.server.func_71218_a(ConfigWorld.INSTANCE.darkAetherID.val);
		// Loads chunks 0 to 2 on both axes so that chunk 1, 1 has all its neighbours and gets
		// decorated.
		for (int x = 0; x < 3; x++) for (int z = 0; z < 3; z++) dark.func_72964_e(x, z);
		for (int x = 16; x < 32; x++) for (int z = 16; z < 32; z++) for (int y = 1; y < 255; y++)
		{
			BlockPos pos = new BlockPos(x, y, z);
			// A trunk's base is dead wood with something other than dead wood below it.
			if (dark.func_180495_p(pos).func_177230_c() != MC4Blocks.DEAD_WOOD || dark.func_180495_p(pos.func_177977_b()).func_177230_c() == MC4Blocks.DEAD_WOOD) continue;
			int height = 0;
			while (dark.func_180495_p(pos.func_177982_a(0, height, 0)).func_177230_c() == MC4Blocks.DEAD_WOOD) height++;
			return dark.func_180495_p(pos.func_177977_b()).func_177230_c().getRegistryName() + " " + height + " " + dark.func_180495_p(pos.func_177982_a(0, height, 0)).func_177230_c().getRegistryName();
		}
		return "no tree";
	}
}
