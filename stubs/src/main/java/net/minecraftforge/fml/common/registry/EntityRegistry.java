// Stand-in for the loader's entity registry (net.minecraftforge.fml.common.registry.EntityRegistry): plain, see README.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Mod entities by registry name and class, with their network id and tracking settings. */
public class EntityRegistry
{
	public static class EntityRegistration
	{
		public final ResourceLocation registryName;
		public final Class<? extends Entity> entityClass;

		/**
		 * The entity name, network id and tracking settings are dropped here; the loader's
		 * registration keeps them and returns them through its getters.
		 */
		EntityRegistration(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
		{
			this.registryName = registryName;
			this.entityClass = entityClass;
		}
	}

	private static final EntityRegistry INSTANCE = new EntityRegistry();

	private final Map<ResourceLocation, EntityRegistration> byName = new HashMap<>();
	private final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<>();

	public static EntityRegistry instance()
	{
		return INSTANCE;
	}

	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		if (INSTANCE.byName.containsKey(registryName)) throw new IllegalArgumentException("Duplicate entity name " + registryName);
		EntityRegistration er = new EntityRegistration(registryName, entityClass, entityName, id, trackingRange, updateFrequency, sendsVelocityUpdates);
		INSTANCE.byName.put(registryName, er);
		INSTANCE.byClass.put(entityClass, er);
	}

	public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking)
	{
		// With keepLooking false, only the class itself is checked here; the loader's method walks
		// up the superclasses whatever the flag says.
		for (Class<?> c = clazz; c != null && Entity.class.isAssignableFrom(c); c = keepLooking ? c.getSuperclass() : null)
		{
			EntityRegistration er = this.byClass.get(c);
			if (er != null) return er;
		}
		return null;
	}

	/** Stand-in helper: the entity class registered under the name, or null. */
	public static Class<? extends Entity> getEntityClass(ResourceLocation registryName)
	{
		EntityRegistration er = INSTANCE.byName.get(registryName);
		return er == null ? null : er.entityClass;
	}
}
