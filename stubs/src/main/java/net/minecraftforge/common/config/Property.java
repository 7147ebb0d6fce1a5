// Stand-in for the loader's config property (net.minecraftforge.common.config.Property): plain, see README.
package net.minecraftforge.common.config;

import java.util.Arrays;

/** One config value (or list of values) kept as text, with its type, default, comment and bounds. */
public class Property
{
	public enum Type
	{
		/**
		 * This stub has only four types; the loader's Type also has COLOR and MOD_ID.
		 */
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		final char id;

		Type(char id)
		{
			this.id = id;
		}

		public char getID()
		{
			return this.id;
		}

		public static Type tryParse(char id)
		{
			for (Type t : values()) if (t.id == id) return t;
			return STRING;
		}
	}

	private final String name;
	private Type type;
	private String value;
	private String[] values;
	private String defaultValue;
	private final boolean isList;
	private String comment = "";

	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
		this.isList = false;
	}

	public Property(String name, String[] values, Type type)
	{
		this.name = name;
		this.values = Arrays.copyOf(values, values.length);
		this.type = type;
		this.isList = true;
	}

	public String getName()
	{
		return this.name;
	}

	public Type getType()
	{
		return this.type;
	}

	void setType(Type type)
	{
		this.type = type;
	}

	public boolean isList()
	{
		return this.isList;
	}

	public String getComment()
	{
		return this.comment;
	}

	public Property setComment(String comment)
	{
		this.comment = comment == null ? "" : comment;
		return this;
	}

	public Property setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
		return this;
	}

	/**
	 * Empty in this stub, which keeps no changed flag at all; the loader's Property clears its
	 * changed flag here, and its setters raise it.
	 */
	void resetChangedState()
	{
	}

	public String getString()
	{
		return this.value;
	}

	public String[] getStringList()
	{
		return this.values == null ? new String[0] : Arrays.copyOf(this.values, this.values.length);
	}

	public int getInt()
	{
		return this.getInt(parseInt(this.defaultValue, 0));
	}

	public int getInt(int fallback)
	{
		return parseInt(this.value, fallback);
	}

	public boolean isIntValue()
	{
		try
		{
			Integer.parseInt(this.value);
			return true;
		}
		catch (NumberFormatException | NullPointerException e)
		{
			return false;
		}
	}

	public double getDouble()
	{
		return this.getDouble(parseDouble(this.defaultValue, 0));
	}

	public double getDouble(double fallback)
	{
		return parseDouble(this.value, fallback);
	}

	public boolean isDoubleValue()
	{
		try
		{
			Double.parseDouble(this.value);
			return true;
		}
		catch (NumberFormatException | NullPointerException e)
		{
			return false;
		}
	}

	public boolean getBoolean()
	{
		return this.getBoolean(Boolean.parseBoolean(this.defaultValue));
	}

	public boolean getBoolean(boolean fallback)
	{
		return this.isBooleanValue() ? Boolean.parseBoolean(this.value) : fallback;
	}

	public boolean isBooleanValue()
	{
		// Case-sensitive here, so "TRUE" makes getBoolean fall back to the default; the loader's
		// check lowercases the value first.
		return "true".equals(this.value) || "false".equals(this.value);
	}

	public void set(String value)
	{
		this.value = value;
	}

	public void set(String[] values)
	{
		this.values = Arrays.copyOf(values, values.length);
	}

	public void set(int value)
	{
		this.set(Integer.toString(value));
	}

	public void set(boolean value)
	{
		this.set(Boolean.toString(value));
	}

	public void set(double value)
	{
		this.set(Double.toString(value));
	}

	public void set(float value)
	{
		this.set(Float.toString(value));
	}

	private static int parseInt(String s, int fallback)
	{
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException | NullPointerException e)
		{
			return fallback;
		}
	}

	private static double parseDouble(String s, double fallback)
	{
		try
		{
			return Double.parseDouble(s);
		}
		catch (NumberFormatException | NullPointerException e)
		{
			return fallback;
		}
	}
}
