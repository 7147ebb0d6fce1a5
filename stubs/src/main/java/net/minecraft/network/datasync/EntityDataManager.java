// Stand-in for the game's entity data manager (net.minecraft.network.datasync.EntityDataManager): plain, see README.
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;

/** Stores each value under its parameter; keys are numbered per entity class, after its superclasses' keys. */
public class EntityDataManager
{
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<>();
	private final Entity field_187233_b;
	private final Map<DataParameter<?>, Object> values = new HashMap<>();
	private final Set<DataParameter<?>> dirty = new HashSet<>();

	public EntityDataManager(Entity entity)
	{
		this.field_187233_b = entity;
	}

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		synchronized (NEXT_ID)
		{
			// The game refuses ids above 254; the stub does not.
			int id = nextId(clazz);
			NEXT_ID.put(clazz, id + 1);
			return serializer.func_187161_a(id);
		}
	}

	private static int nextId(Class<?> clazz)
	{
		if (NEXT_ID.containsKey(clazz)) return NEXT_ID.get(clazz);
		Class<?> sup = clazz.getSuperclass();
		return sup != null && Entity.class.isAssignableFrom(sup) ? nextId(sup) : 0;
	}

	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		if (this.values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
		this.values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key)
	{
		if (!this.values.containsKey(key)) throw new NullPointerException("Data parameter " + key.func_187155_a() + " not registered for " + this.field_187233_b);
		return (T) this.values.get(key);
	}

	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		Object old = this.func_187225_a(key);
		if (!java.util.Objects.equals(old, value))
		{
			// Unlike the game, the entity is not notified.
			this.values.put(key, value);
			this.dirty.add(key);
		}
	}

	public <T> void func_187217_b(DataParameter<T> key)
	{
		this.dirty.add(key);
	}

	/** The changed values, each copied by its key's serializer, as the metadata message takes them; none is dirty after. */
	public List<DataEntry<?>> func_187221_b()
	{
		// Nothing changed gives an empty list, not the game's null.
		List<DataEntry<?>> entries = new ArrayList<>();
		for (DataParameter<?> key : this.dirty) entries.add(this.entry(key));
		this.dirty.clear();
		return entries;
	}

	/** Every value, each copied by its key's serializer, as the spawn message carries them. */
	public List<DataEntry<?>> func_187231_c()
	{
		List<DataEntry<?>> entries = new ArrayList<>();
		for (DataParameter<?> key : this.values.keySet()) entries.add(this.entry(key));
		return entries;
	}

	private <T> DataEntry<T> entry(DataParameter<T> key)
	{
		return new DataEntry<>(key, key.func_187156_b().func_192717_a(this.func_187225_a(key)));
	}

	/** The metadata message's values take the place of this manager's. */
	public void func_187218_a(List<DataEntry<?>> entries)
	{
		for (DataEntry<?> entry : entries) this.values.put(entry.key, entry.value);
	}

	/** A key and its value, as the metadata message carries them. */
	public static class DataEntry<T>
	{
		private final DataParameter<T> key;
		private final T value;

		public DataEntry(DataParameter<T> key, T value)
		{
			this.key = key;
			this.value = value;
		}
	}
}
