// Stand-in for the game's entity data manager (net.minecraft.network.datasync.EntityDataManager): plain, see README.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;

/** Stores each value under its parameter; keys are numbered per entity class, after its superclasses' keys. */
public class EntityDataManager
{
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<>();
	private final Entity field_187233_b;
	private final Map<Integer, Object> values = new HashMap<>();
	private final Set<Integer> dirty = new HashSet<>();

	public EntityDataManager(Entity entity)
	{
		this.field_187233_b = entity;
	}

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		synchronized (NEXT_ID)
		{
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
		if (this.values.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
		this.values.put(key.func_187155_a(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key)
	{
		if (!this.values.containsKey(key.func_187155_a())) throw new NullPointerException("Data parameter " + key.func_187155_a() + " not registered for " + this.field_187233_b);
		return (T) this.values.get(key.func_187155_a());
	}

	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		Object old = this.func_187225_a(key);
		if (!java.util.Objects.equals(old, value))
		{
			this.values.put(key.func_187155_a(), value);
			this.dirty.add(key.func_187155_a());
		}
	}

	public <T> void func_187217_b(DataParameter<T> key)
	{
		this.dirty.add(key.func_187155_a());
	}
}
