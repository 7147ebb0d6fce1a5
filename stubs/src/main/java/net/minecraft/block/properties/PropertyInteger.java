// Stand-in for the game's integer property (net.minecraft.block.properties.PropertyInteger): plain, see README.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer>
{
	private final List<Integer> field_177720_a;

	protected PropertyInteger(String name, int min, int max)
	{
		super(name, Integer.class);
		if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for property " + name);
		List<Integer> values = new ArrayList<>();
		for (int i = min; i <= max; i++) values.add(i);
		this.field_177720_a = Collections.unmodifiableList(values);
	}

	public static PropertyInteger func_177719_a(String name, int min, int max)
	{
		return new PropertyInteger(name, min, max);
	}

	@Override
	public Collection<Integer> func_177700_c()
	{
		return this.field_177720_a;
	}

	@Override
	public String func_177702_a(Integer value)
	{
		return value.toString();
	}
}
