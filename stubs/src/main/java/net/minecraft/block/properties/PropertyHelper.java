// Stand-in for the game's property base (net.minecraft.block.properties.PropertyHelper): plain, see README.
package net.minecraft.block.properties;

/**
 * Equal only by identity; the game's compare name and class.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T>
{
	private final String field_177703_b;

	protected PropertyHelper(String name, Class<T> valueClass)
	{
		this.field_177703_b = name;
	}

	@Override
	public String func_177701_a()
	{
		return this.field_177703_b;
	}

	@Override
	public String toString()
	{
		return this.field_177703_b + "=" + this.func_177700_c();
	}
}
