// Stand-in for the loader's load controller (net.minecraftforge.fml.common.LoadController): plain, see README.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.eventbus.EventBus;

/**
 * Keeps each active mod's lifecycle bus and hands the lifecycle events to them in order; an
 * exception thrown by a mod's handler stops loading, as in the game.
 */
public class LoadController
{
	private final Map<ModContainer, EventBus> buses = new LinkedHashMap<>();
	private final List<Throwable> errors = new ArrayList<>();
	private ModContainer activeContainer;

	LoadController()
	{
	}

	/** Gives the container its bus; it stays active when registerBus returns true. */
	boolean add(ModContainer container)
	{
		EventBus bus = new EventBus((exception, context) -> this.errors.add(exception));
		if (!container.registerBus(bus, this)) return false;
		this.buses.put(container, bus);
		return true;
	}

	/** Posts the event to every active mod's bus, with that mod as the active container. */
	public void distributeStateMessage(Object event)
	{
		for (Map.Entry<ModContainer, EventBus> e : this.buses.entrySet())
		{
			this.activeContainer = e.getKey();
			try
			{
				e.getValue().post(event);
			}
			finally
			{
				this.activeContainer = null;
			}
			if (!this.errors.isEmpty())
			{
				RuntimeException failure = new RuntimeException("Mod " + e.getKey().getModId() + " failed on " + event.getClass().getSimpleName(), this.errors.get(0));
				this.errors.clear();
				throw failure;
			}
		}
	}

	public ModContainer activeContainer()
	{
		return this.activeContainer;
	}

	public void forceActiveContainer(ModContainer container)
	{
		this.activeContainer = container;
	}
}
