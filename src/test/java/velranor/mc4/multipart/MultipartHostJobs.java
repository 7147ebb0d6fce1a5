package velranor.mc4.multipart;

import host.ExampleHost;
import velranor.mc4.multipart.spiderball.EnumSpiderballRailType;
import velranor.mc4.multipart.spiderball.ItemPartSpiderballRail;
import velranor.mc4.multipart.spiderball.PartSpiderballRail;

import java.util.ArrayList;
import java.util.List;

import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Multipart jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class MultipartHostJobs
{
	/**
	 * The player uses a stack of the registered rail item on the given sides of a stone block at
	 * the given hit points (x, y, z per side): the face, mode and type of the rail part each use
	 * leaves in the space on that side; then the count left in the stack.
	 */
	public static List<String> railParts(int[] sides, double[] hits)
	{
		World world = ExampleHost.Game.world;
		EntityPlayer player = ExampleHost.Game.player;
		// The item is looked up by its registry name, so the job checks the item as registered.
		ItemPartSpiderballRail item = (ItemPartSpiderballRail) Item.func_111206_d("mc4:spiderball_rail");
		// Sixteen rails; the test makes nine uses, so 7 should be left.
		ItemStack stack = item.setType(new ItemStack(item, 16), EnumSpiderballRailType.TALLON_IV);
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		BlockPos pos = new BlockPos(0, 100, 0);
		// Every use clicks this one stone block; each rail goes into the space on the clicked
		// side.
		world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		List<String> parts = new ArrayList<>();
		for (int i = 0; i < sides.length; i++)
		{
			EnumFacing side = EnumFacing.values()[sides[i]];
			// Hit points are read three at a time, x, y and z for use i.
			item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, side, (float) hits[i * 3], (float) hits[i * 3 + 1], (float) hits[i * 3 + 2]);
			// Repeated uses on the same side share one multipart tile, so the part just placed is
			// the last in its list.
			List<TMultiPart> placed = ((TileMultipart) world.func_175625_s(pos.func_177972_a(side))).parts;
			PartSpiderballRail part = (PartSpiderballRail) placed.get(placed.size() - 1);
			parts.add(part.face + " " + part.mode + " " + part.railType);
		}
		parts.add("left " + stack.func_190916_E());
		return parts;
	}
}
