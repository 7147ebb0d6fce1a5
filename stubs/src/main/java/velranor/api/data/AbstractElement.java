// Stand-in for the maker's library (velranor.api.data.AbstractElement): small working replacement, see README.
package velranor.api.data;

import java.util.List;

/**
 * An element of a data file: its name, text, attributes and children, with typed attribute
 * getters. A getter without a default throws IllegalArgumentException when the attribute is
 * absent (NumberFormatException when it doesn't parse); one with a default returns the default.
 */
public abstract class AbstractElement
{
	public abstract String getName();

	public abstract String getValue();

	public abstract boolean hasAttribute(String name);

	/** The attribute's text, or null when absent. */
	protected abstract String getAttribute(String name);

	public abstract List<? extends AbstractElement> getChildren();

	public String getString(String name)
	{
		String value = getAttribute(name);
		if (value == null) throw new IllegalArgumentException("<" + getName() + "> has no attribute \"" + name + "\"");
		return value;
	}

	public String getString(String name, String def)
	{
		String value = getAttribute(name);
		return value == null ? def : value;
	}

	public boolean getBoolean(String name, boolean def)
	{
		String value = getAttribute(name);
		return value == null ? def : Boolean.parseBoolean(value.trim());
	}

	public int getInt(String name)
	{
		try
		{
			return Integer.parseInt(getString(name).trim());
		}
		catch (NumberFormatException e)
		{
			throw new NumberFormatException("<" + getName() + "> attribute \"" + name + "\": " + e.getMessage());
		}
	}

	public float getFloat(String name)
	{
		return (float) getDouble(name);
	}

	public float getFloat(String name, float def)
	{
		return (float) getDouble(name, def);
	}

	public double getDouble(String name)
	{
		try
		{
			return Double.parseDouble(getString(name).trim());
		}
		catch (NumberFormatException e)
		{
			throw new NumberFormatException("<" + getName() + "> attribute \"" + name + "\": " + e.getMessage());
		}
	}

	public double getDouble(String name, double def)
	{
		String value = getAttribute(name);
		if (value == null) return def;
		try
		{
			return Double.parseDouble(value.trim());
		}
		catch (NumberFormatException e)
		{
			return def;
		}
	}

	/** The constant whose name matches the attribute, ignoring case. */
	public <E extends Enum<E>> E getEnum(String name, E[] values)
	{
		String value = getString(name).trim();
		for (E e : values) if (e.name().equalsIgnoreCase(value)) return e;
		throw new IllegalArgumentException("<" + getName() + "> attribute \"" + name + "\" is not one of the allowed values: " + value);
	}

	public <E extends Enum<E>> E getEnum(String name, E[] values, E def)
	{
		String value = getAttribute(name);
		if (value != null) for (E e : values) if (e.name().equalsIgnoreCase(value.trim())) return e;
		return def;
	}
}
