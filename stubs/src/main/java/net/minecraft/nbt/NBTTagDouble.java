// Stand-in for the game's NBT double tag (net.minecraft.nbt.NBTTagDouble): plain, see README.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive
{
	private final double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	@Override
	protected double value()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 6;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagDouble(data);
	}

	@Override
	public String toString()
	{
		return data + "d";
	}
}
