// Stand-in for the game's NBT tag base (net.minecraft.nbt.NBTBase): plain, see README.
package net.minecraft.nbt;

public abstract class NBTBase
{
	/** The tag's type id (1 byte … 10 compound, 11 int array). */
	public abstract byte func_74732_a();

	/** A deep copy. */
	public abstract NBTBase func_74737_b();

	public boolean func_82582_d()
	{
		return false;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a();
	}

	@Override
	public int hashCode()
	{
		return func_74732_a();
	}
}
