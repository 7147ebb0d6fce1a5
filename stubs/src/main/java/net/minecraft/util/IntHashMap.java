// Stand-in for the game's map by int key (net.minecraft.util.IntHashMap): plain, see README.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class IntHashMap<V>
{
	private final Map<Integer, V> map = new HashMap<>();

	@Nullable
	public V func_76041_a(int key)
	{
		return this.map.get(key);
	}

	public void func_76038_a(int key, V value)
	{
		this.map.put(key, value);
	}
}
