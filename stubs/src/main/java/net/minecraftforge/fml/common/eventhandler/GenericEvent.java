// Stand-in for the loader's generic event (net.minecraftforge.fml.common.eventhandler.GenericEvent): plain, see README.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

/** An event that listeners of a parameterised event type receive only when the type argument matches. */
public class GenericEvent<T> extends Event
{
	private final Class<T> type;

	public GenericEvent(Class<T> type)
	{
		this.type = type;
	}

	public Type getGenericType()
	{
		return this.type;
	}
}
