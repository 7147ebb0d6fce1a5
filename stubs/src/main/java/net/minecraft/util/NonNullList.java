// Stand-in for the game's list without nulls (net.minecraft.util.NonNullList): plain, see README.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> field_191198_a;

	protected NonNullList()
	{
		this.field_191198_a = new ArrayList<>();
	}

	protected NonNullList(List<E> list)
	{
		this.field_191198_a = list;
	}

	public static <E> NonNullList<E> func_191196_a()
	{
		return new NonNullList<>();
	}

	/** A list of fixed size, every place holding fill. */
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill)
	{
		Validate.notNull(fill);
		Object[] elements = new Object[size];
		Arrays.fill(elements, fill);
		// The fill is not kept, so clear() fails on the fixed Arrays.asList backing, while the
		// game's list resets each place to fill.
		return new NonNullList<>((List<E>) Arrays.asList(elements));
	}

	@Override
	public E get(int index)
	{
		return this.field_191198_a.get(index);
	}

	@Override
	public E set(int index, E element)
	{
		Validate.notNull(element);
		return this.field_191198_a.set(index, element);
	}

	@Override
	public void add(int index, E element)
	{
		Validate.notNull(element);
		this.field_191198_a.add(index, element);
	}

	@Override
	public E remove(int index)
	{
		return this.field_191198_a.remove(index);
	}

	@Override
	public int size()
	{
		return this.field_191198_a.size();
	}
}
