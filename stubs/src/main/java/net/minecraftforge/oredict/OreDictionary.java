// Stand-in for the loader's ore dictionary (net.minecraftforge.oredict.OreDictionary): plain, see README.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Ore names, each with an id and the item stacks registered under it; damage WILDCARD_VALUE matches any damage. */
public class OreDictionary
{
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> ID_TO_NAME = new ArrayList<>();
	private static final Map<String, Integer> NAME_TO_ID = new HashMap<>();
	private static final List<List<ItemStack>> ID_TO_STACK = new ArrayList<>();

	public static int getOreID(String name)
	{
		Integer id = NAME_TO_ID.get(name);
		if (id == null)
		{
			id = ID_TO_NAME.size();
			ID_TO_NAME.add(name);
			NAME_TO_ID.put(name, id);
			ID_TO_STACK.add(new ArrayList<>());
		}
		return id;
	}

	public static String getOreName(int id)
	{
		return id >= 0 && id < ID_TO_NAME.size() ? ID_TO_NAME.get(id) : "Unknown";
	}

	public static void registerOre(String name, Item ore)
	{
		registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, ItemStack ore)
	{
		if (name == null || name.isEmpty() || ore == null || ore.func_190926_b()) throw new IllegalArgumentException("Invalid ore registration: " + name + " " + ore);
		// No OreRegisterEvent is posted here; the loader's class posts one on the Forge event bus
		// for each registration.
		ID_TO_STACK.get(getOreID(name)).add(ore.func_77946_l());
	}

	public static List<ItemStack> getOres(String name)
	{
		return Collections.unmodifiableList(ID_TO_STACK.get(getOreID(name)));
	}

	/** The ids of the names the stack is registered under. */
	public static int[] getOreIDs(ItemStack stack)
	{
		if (stack == null || stack.func_190926_b()) throw new IllegalArgumentException("Stack can not be invalid!");
		List<Integer> ids = new ArrayList<>();
		for (int id = 0; id < ID_TO_STACK.size(); id++)
		{
			for (ItemStack ore : ID_TO_STACK.get(id))
			{
				if (itemMatches(ore, stack, false))
				{
					ids.add(id);
					break;
				}
			}
		}
		return ids.stream().mapToInt(Integer::intValue).toArray();
	}

	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
	{
		if (input.func_190926_b() != target.func_190926_b()) return false;
		return target.func_77973_b() == input.func_77973_b() && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}
}
