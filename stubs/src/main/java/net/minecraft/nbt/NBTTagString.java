// Stand-in for the game's NBT string tag (net.minecraft.nbt.NBTTagString): plain, see README.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase
{
	private final String data;

	public NBTTagString(String data)
	{
		// Null becomes an empty string here, whereas the game's constructor throws on null.
		this.data = data == null ? "" : data;
	}

	public String func_150285_a_()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagString(data);
	}

	@Override
	public boolean func_82582_d()
	{
		return data.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
	}

	@Override
	public int hashCode()
	{
		return data.hashCode();
	}

	@Override
	public String toString()
	{
		return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
