// Stand-in for the game's data fixer (net.minecraft.util.datafix.DataFixer): plain, see README.
package net.minecraft.util.datafix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the walkers registered per type; no old data is ever fixed. */
public class DataFixer
{
	private final Map<IFixType, List<IDataWalker>> field_188262_d = new HashMap<>();

	public void func_188258_a(IFixType type, IDataWalker walker)
	{
		this.field_188262_d.computeIfAbsent(type, k -> new ArrayList<>()).add(walker);
	}
}
