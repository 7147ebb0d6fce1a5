// Stand-in for the game's NBT helpers (net.minecraft.nbt.NBTUtil): plain, see README.
package net.minecraft.nbt;

public final class NBTUtil
{
	/** Whether b holds a; compounds match when b holds every key of a, lists (if partial) when b holds every element of a. */
	public static boolean func_181123_a(NBTBase a, NBTBase b, boolean partialLists)
	{
		if (a == b || a == null) return true;
		if (b == null || !a.getClass().equals(b.getClass())) return false;
		if (a instanceof NBTTagCompound)
		{
			NBTTagCompound ca = (NBTTagCompound) a, cb = (NBTTagCompound) b;
			for (String k : ca.func_150296_c())
				if (!func_181123_a(ca.func_74781_a(k), cb.func_74781_a(k), partialLists)) return false;
			return true;
		}
		if (a instanceof NBTTagList && partialLists)
		{
			NBTTagList la = (NBTTagList) a, lb = (NBTTagList) b;
			if (la.func_74745_c() == 0) return lb.func_74745_c() == 0;
			for (NBTBase x : la)
			{
				boolean found = false;
				for (NBTBase y : lb) if (func_181123_a(x, y, true)) found = true;
				if (!found) return false;
			}
			return true;
		}
		return a.equals(b);
	}
}
