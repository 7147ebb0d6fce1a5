// Stand-in for the game's NBT int tag (net.minecraft.nbt.NBTTagInt): plain, see README.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive
{
	private final int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	@Override
	protected double value()
	{
		return data;
	}

	@Override
	public int func_150287_d()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 3;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagInt(data);
	}

	@Override
	public String toString()
	{
		return String.valueOf(data);
	}
}
