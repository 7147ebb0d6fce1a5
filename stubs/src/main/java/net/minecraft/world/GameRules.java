// Stand-in for the game's rules of a world (net.minecraft.world.GameRules): plain, see README.
package net.minecraft.world;

import java.util.TreeMap;

public class GameRules
{
	/**
	 * Starts empty, while the game's constructor fills in its default rules, so any name gives "",
	 * false or 0 here until it is added.
	 */
	public final TreeMap<String, Value> field_82771_a = new TreeMap<>();

	public void func_180262_a(String name, String value, ValueType type)
	{
		this.field_82771_a.put(name, new Value(value, type));
	}

	public String func_82767_a(String name)
	{
		Value value = this.field_82771_a.get(name);
		return value == null ? "" : value.func_82756_a();
	}

	public boolean func_82766_b(String name)
	{
		Value value = this.field_82771_a.get(name);
		return value != null && value.field_82762_b;
	}

	public int func_180263_c(String name)
	{
		Value value = this.field_82771_a.get(name);
		return value == null ? 0 : value.field_82763_c;
	}

	public String[] func_82763_b()
	{
		return this.field_82771_a.keySet().toArray(new String[0]);
	}

	public boolean func_82765_e(String name)
	{
		return this.field_82771_a.containsKey(name);
	}

	public static class Value
	{
		private String field_82761_a;
		boolean field_82762_b;
		int field_82763_c;
		private final ValueType field_180238_e;

		public Value(String value, ValueType type)
		{
			this.field_180238_e = type;
			this.func_82757_a(value);
		}

		public void func_82757_a(String value)
		{
			this.field_82761_a = value;
			this.field_82762_b = Boolean.parseBoolean(value);
			try
			{
				this.field_82763_c = Integer.parseInt(value);
			}
			catch (NumberFormatException e)
			{
				this.field_82763_c = 0;
			}
		}

		public String func_82756_a()
		{
			return this.field_82761_a;
		}

		public ValueType func_180254_e()
		{
			return this.field_180238_e;
		}
	}

	public static enum ValueType
	{
		ANY_VALUE, BOOLEAN_VALUE, NUMERICAL_VALUE, FUNCTION;
	}
}
