// Stand-in for the game's set of entities by class (net.minecraft.util.ClassInheritanceMultiMap): plain, see README.
package net.minecraft.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassInheritanceMultiMap<T> extends AbstractSet<T>
{
	private final List<T> field_181745_e = new ArrayList<>();

	@Override
	public boolean add(T value)
	{
		// A value already held is refused here, while the game's map adds it to each matching
		// class list and returns true.
		return !this.field_181745_e.contains(value) && this.field_181745_e.add(value);
	}

	@Override
	public boolean remove(Object value)
	{
		return this.field_181745_e.remove(value);
	}

	@Override
	public Iterator<T> iterator()
	{
		return this.field_181745_e.iterator();
	}

	@Override
	public int size()
	{
		return this.field_181745_e.size();
	}
}
