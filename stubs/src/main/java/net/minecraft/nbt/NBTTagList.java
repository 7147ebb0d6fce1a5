// Stand-in for the game's NBT list tag (net.minecraft.nbt.NBTTagList): plain, see README.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase>
{
	private final List<NBTBase> tags = new ArrayList<>();
	private byte tagType = 0;

	/** Appends a tag; like the game, a tag of another type than the list's is refused. */
	public void func_74742_a(NBTBase tag)
	{
		// Null tags, end tags and tags of another type are dropped silently here, whereas the game
		// logs a warning for mismatched and end tags and fails on null.
		if (tag == null || tag.func_74732_a() == 0) return;
		if (tagType == 0) tagType = tag.func_74732_a();
		else if (tagType != tag.func_74732_a()) return;
		tags.add(tag);
	}

	public NBTBase func_179238_g(int i)
	{
		// An index out of range gives an empty compound here, whereas the game gives an end tag.
		return i >= 0 && i < tags.size() ? tags.get(i) : new NBTTagCompound();
	}

	public NBTTagCompound func_150305_b(int i)
	{
		NBTBase t = func_179238_g(i);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	public int func_186858_c(int i)
	{
		NBTBase t = func_179238_g(i);
		return t instanceof NBTPrimitive && t.func_74732_a() == 3 ? ((NBTPrimitive) t).func_150287_d() : 0;
	}

	public double func_150309_d(int i)
	{
		NBTBase t = func_179238_g(i);
		return t instanceof NBTPrimitive && t.func_74732_a() == 6 ? ((NBTPrimitive) t).func_150286_g() : 0;
	}

	public String func_150307_f(int i)
	{
		NBTBase t = func_179238_g(i);
		// An element that is not a string gives an empty string here, whereas the game gives that
		// element's text form.
		return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
	}

	public int func_74745_c()
	{
		return tags.size();
	}

	public int func_150303_d()
	{
		return tagType;
	}

	@Override
	public Iterator<NBTBase> iterator()
	{
		return tags.iterator();
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		for (NBTBase t : tags) copy.func_74742_a(t.func_74737_b());
		return copy;
	}

	@Override
	public boolean func_82582_d()
	{
		return tags.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < tags.size(); i++) b.append(i > 0 ? "," : "").append(tags.get(i));
		return b.append(']').toString();
	}
}
