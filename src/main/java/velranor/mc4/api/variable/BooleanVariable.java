/*
 * Holds a boolean that changes through set, which runs limiters, stores the result, notifies
 * listeners and calls setChanged, while hardSet and copy store directly and skip all of those
 * steps. read uses hardSet for initial data and set otherwise, so limiters and listeners apply
 * only to later updates. create builds the nested SyncingVariable when syncing is wanted, and its
 * change flag feeds needsSync until setSynced clears it.
 */
package velranor.mc4.api.variable;

import velranor.mc4.api.function.BooleanBiConsumer;
import velranor.mc4.api.function.BooleanBinaryOperator;

import io.netty.buffer.ByteBuf;

public class BooleanVariable extends Variable
{
	public static BooleanVariable create(boolean syncs, boolean val)
	{
		if (syncs) return new SyncingVariable(val);
		else return new BooleanVariable(val);
	}

	protected boolean value;
	protected BooleanBinaryOperator preChanged;
	protected BooleanBiConsumer onChanged;

	public BooleanVariable(boolean val)
	{
		this.value = val;
	}

	public void copy(BooleanVariable orig)
	{
		hardSet(orig.get());
	}

	public boolean get()
	{
		return value;
	}

	public void hardSet(boolean value)
	{
		this.value = value;
	}

	/**
	 * Limiters run only on a real change, and a limiter that returns the current value vetoes it.
	 * For example, with value false, set(true) and a limiter answering false store nothing and
	 * fire no listener.
	 */
	public void set(boolean value)
	{
		if (value != this.value)
		{
			if (preChanged != null) value = preChanged.applyAsBool(this.value, value);
			if (value != this.value)
			{
				boolean prev = this.value;
				this.value = value;
				if (onChanged != null) onChanged.accept(prev, value);
				setChanged();
			}
		}
	}

	public void invert()
	{
		set(!get());
	}

	protected void setChanged()
	{}

	/**
	 * The earlier limiter runs first, and the newly added one sees only values that still differ
	 * from the old value.
	 */
	public void addLimiter(BooleanBinaryOperator onChanged)
	{
		if (this.preChanged == null) this.preChanged = onChanged;
		else
		{
			BooleanBinaryOperator prev = this.preChanged;
			this.preChanged = (o, n) ->
			{
				n = prev.applyAsBool(o, n);
				return n == o ? n : onChanged.applyAsBool(o, n);
			};
		}
	}

	public void addListener(BooleanBiConsumer onChanged)
	{
		if (this.onChanged == null) this.onChanged = onChanged;
		else this.onChanged = this.onChanged.andThen(onChanged);
	}

	@Override
	public void write(ByteBuf buf)
	{
		buf.writeBoolean(get());
	}

	@Override
	public void read(ByteBuf buf, boolean initialData)
	{
		boolean val = buf.readBoolean();
		if (initialData) hardSet(val);
		else set(val);
	}

	public static class SyncingVariable extends BooleanVariable
	{
		protected boolean isChanged;

		public SyncingVariable(boolean val)
		{
			super(val);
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
