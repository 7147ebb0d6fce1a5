// Stand-in for the loader's reflection helper (net.minecraftforge.fml.common.ObfuscationReflectionHelper): plain, see README.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Private fields and methods by name; the stand-ins carry the game's numbered names, so names are used as given. */
public class ObfuscationReflectionHelper
{
	public static Field findField(Class<?> clazz, String fieldName)
	{
		try
		{
			Field f = clazz.getDeclaredField(fieldName);
			f.setAccessible(true);
			return f;
		}
		catch (NoSuchFieldException e)
		{
			throw new IllegalArgumentException("Unable to locate field " + fieldName + " in " + clazz.getName(), e);
		}
	}

	public static Method findMethod(Class<?> clazz, String methodName, Class<?> returnType, Class<?>... parameterTypes)
	{
		try
		{
			Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
			if (returnType != null && m.getReturnType() != returnType) throw new NoSuchMethodException(methodName + " returns " + m.getReturnType());
			m.setAccessible(true);
			return m;
		}
		catch (NoSuchMethodException e)
		{
			throw new IllegalArgumentException("Unable to locate method " + methodName + " in " + clazz.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String fieldName)
	{
		try
		{
			return (T) findField(classToAccess, fieldName).get(instance);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName)
	{
		try
		{
			findField(classToAccess, fieldName).set(instance, value);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
