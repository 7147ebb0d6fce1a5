// Stand-in for the loader's registry (net.minecraftforge.registries.ForgeRegistry): plain, see README.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Entries by registry name, in registration order; a name is taken once. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final Class<V> superType;
	private final Map<ResourceLocation, V> names = new LinkedHashMap<>();
	private final Map<V, Integer> ids = new java.util.IdentityHashMap<>();

	public ForgeRegistry(Class<V> superType)
	{
		this.superType = superType;
	}

	@Override
	public Class<V> getRegistrySuperType()
	{
		return this.superType;
	}

	@Override
	public void register(V value)
	{
		if (value == null) throw new NullPointerException("Can't add null-object to the registry");
		ResourceLocation key = value.getRegistryName();
		if (key == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
		V old = this.names.get(key);
		if (old == value) throw new IllegalArgumentException("The object " + value + " has been registered twice for the same name " + key);
		if (old != null) throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value);
		this.names.put(key, value);
		// Each id here is just the count of entries added before it, with no id range or limit,
		// and this registry never freezes or runs add callbacks as Forge's registry does.
		this.ids.put(value, this.ids.size());
	}

	/** The entry's number (in registration order), -1 when it is not registered. */
	public int getID(V value)
	{
		Integer id = this.ids.get(value);
		return id == null ? -1 : id;
	}

	@Override
	public boolean containsKey(ResourceLocation key)
	{
		return this.names.containsKey(key);
	}

	@Override
	public V getValue(ResourceLocation key)
	{
		return this.names.get(key);
	}

	@Override
	public List<V> getValues()
	{
		return Collections.unmodifiableList(new ArrayList<>(this.names.values()));
	}

	@Override
	public Iterator<V> iterator()
	{
		return this.getValues().iterator();
	}
}
