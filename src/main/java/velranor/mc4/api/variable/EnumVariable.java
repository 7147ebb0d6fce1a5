/*
 * Holds an enum constant that changes through set, which passes limiters and then calls listeners
 * and setChanged, while hardSet and copy store the constant silently. On the wire the constant
 * becomes one byte through the getID function and comes back through getEnum. read uses hardSet
 * for initial data and set otherwise. create builds the nested SyncingVariable when syncing is
 * wanted, and it flags changes for needsSync until setSynced.
 */
package velranor.mc4.api.variable;

import io.netty.buffer.ByteBuf;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class EnumVariable<T extends Enum<T>> extends Variable
{
	public static <T extends Enum<T>> EnumVariable<T> create(boolean syncs, ToIntFunction<T> getID, IntFunction<T> getEnum, T def)
	{
		if (syncs) return new SyncingVariable<T>(def, getID, getEnum);
		else return new EnumVariable<T>(def, getID, getEnum);
	}

	/**
	 * Uses the ordinal as the id and maps any id outside the array back to def; for example, with
	 * three values an id of 5 yields def.
	 */
	public static <T extends Enum<T>> EnumVariable<T> create(boolean syncs, T[] values, T def)
	{
		return create(syncs, Enum::ordinal, o -> o >= 0 && o < values.length ? values[o] : def, def);
	}

	protected T value;
	protected BinaryOperator<T> preChanged;
	protected BiConsumer<T, T> onChanged;
	protected final ToIntFunction<T> getID;
	protected final IntFunction<T> getEnum;

	public EnumVariable(T val, ToIntFunction<T> getID, IntFunction<T> getEnum)
	{
		this.value = val;
		this.getID = getID;
		this.getEnum = getEnum;
	}

	public void copy(EnumVariable<T> orig)
	{
		hardSet(orig.get());
	}

	public T get()
	{
		return value;
	}

	public void hardSet(T value)
	{
		this.value = value;
	}

	/**
	 * Reference comparison is enough here because each enum constant has a single instance. A
	 * limiter that returns the current constant vetoes the change.
	 */
	public void set(T value)
	{
		if (value != this.value)
		{
			if (preChanged != null) value = preChanged.apply(this.value, value);
			if (value != this.value)
			{
				T prev = this.value;
				this.value = value;
				if (onChanged != null) onChanged.accept(prev, value);
				setChanged();
			}
		}
	}

	protected void setChanged()
	{}

	public void addLimiter(BinaryOperator<T> onChanged)
	{
		if (this.preChanged == null) this.preChanged = onChanged;
		else
		{
			BinaryOperator<T> prev = this.preChanged;
			this.preChanged = (o, n) ->
			{
				n = prev.apply(o, n);
				return n == o ? n : onChanged.apply(o, n);
			};
		}
	}

	public void addListener(BiConsumer<T, T> onChanged)
	{
		if (this.onChanged == null) this.onChanged = onChanged;
		else this.onChanged = this.onChanged.andThen(onChanged);
	}

	@Override
	public void write(ByteBuf buf)
	{
		// writeByte keeps only the low 8 bits and read masks with 0xff, so ids outside 0 to 255 do
		// not round-trip: an id of 300 arrives as 44.
		buf.writeByte(getID.applyAsInt(get()));
	}

	@Override
	public void read(ByteBuf buf, boolean initialData)
	{
		T val = getEnum.apply(buf.readByte() & 0xff);
		if (initialData) hardSet(val);
		else set(val);
	}

	public static class SyncingVariable<T extends Enum<T>> extends EnumVariable<T>
	{

		protected boolean isChanged;

		public SyncingVariable(T val, ToIntFunction<T> getID, IntFunction<T> getEnum)
		{
			super(val, getID, getEnum);
		}

		@Override
		protected void setChanged()
		{
			isChanged = true;
		}

		@Override
		public boolean needsSync()
		{
			return isChanged;
		}

		@Override
		public void setSynced()
		{
			isChanged = false;
		}
	}
}
