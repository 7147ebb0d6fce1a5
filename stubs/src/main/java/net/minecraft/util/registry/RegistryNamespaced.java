// Stand-in for the game's registry by name and id (net.minecraft.util.registry.RegistryNamespaced): plain, see README.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class RegistryNamespaced<K, V>
{
	private final Map<K, V> byKey = new HashMap<>();
	private final List<V> byId = new ArrayList<>();
	private final Map<V, Integer> ids = new IdentityHashMap<>();

	/**
	 * Takes null key or value; the game throws for either.
	 */
	public synchronized void func_177775_a(int id, K key, V value)
	{
		while (this.byId.size() <= id) this.byId.add(null);
		this.byId.set(id, value);
		this.ids.put(value, id);
		this.byKey.put(key, value);
	}

	/** Stand-in helper: registers under the next free id unless the key is taken. */
	public synchronized void add(K key, V value)
	{
		if (!this.byKey.containsKey(key)) this.func_177775_a(this.byId.size(), key, value);
	}

	@Nullable
	public synchronized V func_82594_a(@Nullable K key)
	{
		return this.byKey.get(key);
	}

	@Nullable
	public synchronized V func_148754_a(int id)
	{
		return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
	}

	public synchronized int func_148757_b(@Nullable V value)
	{
		Integer id = this.ids.get(value);
		return id == null ? -1 : id;
	}
}
