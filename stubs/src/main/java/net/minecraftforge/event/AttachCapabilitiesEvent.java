// Stand-in for the loader's capability attach event (net.minecraftforge.event.AttachCapabilitiesEvent): plain, see README.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;

/** Posted for each new object of type T; listeners attach providers under unique keys. */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T>
{
	private final T obj;
	private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
	private final Map<ResourceLocation, ICapabilityProvider> view = Collections.unmodifiableMap(this.caps);

	public AttachCapabilitiesEvent(Class<T> type, T obj)
	{
		super(type);
		this.obj = obj;
	}

	public T getObject()
	{
		return this.obj;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider cap)
	{
		if (this.caps.containsKey(key)) throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
		this.caps.put(key, cap);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities()
	{
		return this.view;
	}
}
