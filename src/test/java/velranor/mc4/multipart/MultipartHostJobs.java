package velranor.mc4.multipart;

import host.ExampleHost;
import velranor.mc4.multipart.spiderball.EnumSpiderballRailType;
import velranor.mc4.multipart.spiderball.ItemPartSpiderballRail;
import velranor.mc4.multipart.spiderball.PartSpiderballRail;

import java.util.ArrayList;
import java.util.List;

import codechicken.lib.vec.Vector3;
import codechicken.multipart.MultiPartRegistry;
import codechicken.multipart.TMultiPart;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Multipart jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class MultipartHostJobs
{
	/**
	 * The registered rail item used on the given sides at the given hit points (x, y, z per side):
	 * the face and mode of each rail part made, and its type.
	 */
	public static List<String> railParts(int[] sides, double[] hits)
	{
		ItemPartSpiderballRail item = (ItemPartSpiderballRail) Item.func_111206_d("mc4:spiderball_rail");
		ItemStack stack = item.setType(new ItemStack(item), EnumSpiderballRailType.TALLON_IV);
		List<String> parts = new ArrayList<>();
		for (int i = 0; i < sides.length; i++)
		{
			PartSpiderballRail part = (PartSpiderballRail) item.newPart(stack, ExampleHost.Game.player, ExampleHost.Game.world, new BlockPos(0, 100, 0), sides[i], new Vector3(hits[i * 3], hits[i * 3 + 1], hits[i * 3 + 2]));
			parts.add(part.face + " " + part.mode + " " + part.railType);
		}
		return parts;
	}

	/** What the multipart registry makes for each of the mod's part types. */
	public static List<String> factoryParts()
	{
		List<String> made = new ArrayList<>();
		for (String type : new String[] {"spiderball_rail", "item_pipe", "fluid_pipe", "energy_pipe"})
		{
			TMultiPart part = MultiPartRegistry.createPart(new ResourceLocation("mc4", type), false);
			made.add(type + " " + (part == null ? "none" : part.getClass().getSimpleName() + " " + part.getType()));
		}
		return made;
	}
}
