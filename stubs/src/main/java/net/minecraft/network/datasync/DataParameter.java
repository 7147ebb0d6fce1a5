// Stand-in for the game's data key (net.minecraft.network.datasync.DataParameter): plain, see README.
package net.minecraft.network.datasync;

public class DataParameter<T>
{
	private final int field_187157_a;
	private final DataSerializer<T> serializer;

	public DataParameter(int id, DataSerializer<T> serializer)
	{
		this.field_187157_a = id;
		this.serializer = serializer;
	}

	public int func_187155_a()
	{
		return this.field_187157_a;
	}

	public DataSerializer<T> func_187156_b()
	{
		return this.serializer;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof DataParameter && ((DataParameter<?>) o).field_187157_a == this.field_187157_a;
	}

	@Override
	public int hashCode()
	{
		return this.field_187157_a;
	}
}
