// Stand-in for the loader's event bus (net.minecraftforge.fml.common.eventhandler.EventBus): plain, see README.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Calls the @SubscribeEvent methods of registered objects (instance methods) and classes (static
 * methods) whose one parameter takes the posted event; a generic event reaches a listener only when
 * the listener's type argument is the event's generic type.
 */
public class EventBus
{
	private static final class Listener
	{
		final Object owner;
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type filter;
		final SubscribeEvent info;
		final ModContainer container = Loader.instance().activeModContainer();

		Listener(Object owner, Object target, Method method, Class<?> eventType, Type filter, SubscribeEvent info)
		{
			this.owner = owner;
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.filter = filter;
			this.info = info;
		}
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target)
	{
		for (Listener l : this.listeners) if (l.owner == target) return;
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		List<Listener> found = new ArrayList<>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
		{
			for (Method m : c.getDeclaredMethods())
			{
				SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
				// An annotated method with other than one parameter is quietly skipped in this
				// stub; Forge rejects it with IllegalArgumentException.
				if (info == null || m.isBridge() || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != isClass) continue;
				if (!Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				{
					throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but takes " + m.getParameterTypes()[0]);
				}
				boolean overridden = false;
				for (Listener l : found) if (l.method.getName().equals(m.getName()) && l.eventType == m.getParameterTypes()[0]) overridden = true;
				if (overridden) continue;
				Type filter = null;
				Type param = m.getGenericParameterTypes()[0];
				if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && param instanceof ParameterizedType)
				{
					filter = ((ParameterizedType) param).getActualTypeArguments()[0];
					if (filter instanceof ParameterizedType) filter = ((ParameterizedType) filter).getRawType();
					if (filter instanceof WildcardType) filter = null;
				}
				m.setAccessible(true);
				found.add(new Listener(target, isClass ? null : target, m, m.getParameterTypes()[0], filter, info));
			}
		}
		this.listeners.addAll(found);
	}

	/** Returns true when the event was cancelled. */
	public boolean post(Event event)
	{
		List<Listener> matching = new ArrayList<>();
		for (Listener l : this.listeners)
		{
			if (!l.eventType.isInstance(event)) continue;
			if (l.filter != null && (!(event instanceof GenericEvent) || l.filter != ((GenericEvent<?>) event).getGenericType())) continue;
			matching.add(l);
		}
		matching.sort(Comparator.comparing(l -> l.info.priority()));
		for (Listener l : matching)
		{
			if (event.isCancelable() && event.isCanceled() && !l.info.receiveCanceled()) continue;
			// registry events run with the listener's mod active, so entries named without a domain get its id
			ModContainer active = Loader.instance().activeModContainer();
			if (event instanceof RegistryEvent && l.container != null) Loader.instance().setActiveModContainer(l.container);
			try
			{
				l.method.invoke(l.target, event);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
			catch (java.lang.reflect.InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) throw (RuntimeException) cause;
				if (cause instanceof Error) throw (Error) cause;
				throw new RuntimeException(cause);
			}
			finally
			{
				Loader.instance().setActiveModContainer(active);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
