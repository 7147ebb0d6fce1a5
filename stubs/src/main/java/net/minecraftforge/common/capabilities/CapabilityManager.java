// Stand-in for the loader's capability manager (net.minecraftforge.common.capabilities.CapabilityManager): plain, see README.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Registers capability interfaces once each; "providers" maps the interned interface name to its
 * handle (the project reads it by reflection). Static fields and methods marked @CapabilityInject
 * in the classes given to injectCapabilities receive the handle when it is (or already was)
 * registered.
 */
public enum CapabilityManager
{
	INSTANCE;

	private final IdentityHashMap<String, Capability<?>> providers = new IdentityHashMap<>();
	private final List<Class<?>> injectTargets = new ArrayList<>();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		if (storage == null) throw new IllegalArgumentException("Attempted to register a capability with invalid storage");
		if (factory == null) throw new IllegalArgumentException("Attempted to register a capability with invalid default implementation factory");
		String realName = type.getName().intern();
		// A second registration of the same name is only reported and ignored here, unlike Forge,
		// which throws IllegalArgumentException.
		if (this.providers.containsKey(realName))
		{
			System.err.println("Cannot register capability implementation multiple times : " + realName);
			return;
		}
		Capability<T> cap = new Capability<>(realName, storage, factory);
		this.providers.put(realName, cap);
		for (Class<?> target : this.injectTargets) inject(target, type, cap);
	}

	/** Stand-in helper: fills the class's @CapabilityInject members now and on later registrations. */
	public void injectCapabilities(Class<?> target)
	{
		if (!this.injectTargets.contains(target)) this.injectTargets.add(target);
		for (Capability<?> cap : this.providers.values())
		{
			try
			{
				inject(target, Class.forName(cap.getName(), false, target.getClassLoader()), cap);
			}
			catch (ClassNotFoundException e)
			{
				// not visible from that class, so it can't name it either
			}
		}
	}

	private static void inject(Class<?> target, Class<?> type, Capability<?> cap)
	{
		try
		{
			for (Field f : target.getDeclaredFields())
			{
				CapabilityInject ci = f.getAnnotation(CapabilityInject.class);
				if (ci != null && ci.value() == type && Modifier.isStatic(f.getModifiers()))
				{
					f.setAccessible(true);
					f.set(null, cap);
				}
			}
			for (Method m : target.getDeclaredMethods())
			{
				CapabilityInject ci = m.getAnnotation(CapabilityInject.class);
				if (ci != null && ci.value() == type && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1)
				{
					m.setAccessible(true);
					m.invoke(null, cap);
				}
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Could not inject capability " + cap.getName() + " into " + target.getName(), e);
		}
	}
}
