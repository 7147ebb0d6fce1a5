// Stand-in for the game's enum property (net.minecraft.block.properties.PropertyEnum): plain, see README.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T>
{
	private final List<T> field_177708_a;

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed)
	{
		super(name, valueClass);
		// Two values with the same name are not rejected here, as they are by the game's enum
		// property.
		this.field_177708_a = Collections.unmodifiableList(new ArrayList<>(allowed));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz)
	{
		return new PropertyEnum<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	@SafeVarargs
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values)
	{
		return new PropertyEnum<>(name, clazz, Arrays.asList(values));
	}

	@Override
	public Collection<T> func_177700_c()
	{
		return this.field_177708_a;
	}

	@Override
	public String func_177702_a(T value)
	{
		return value.func_176610_l();
	}
}
