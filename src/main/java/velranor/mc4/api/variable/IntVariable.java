/*
 * Holds an int that changes through set, which runs limiters, stores the result, notifies
 * listeners and calls setChanged, while hardSet and copy bypass all of that. add, sub and change
 * go through set, so limiters shape them too. Interpolating subclasses remember the value that
 * preUpdate saw and blend toward the current value in get(partial) and getFloat(partial). Syncing
 * subclasses flag changes for needsSync until setSynced. The value travels as a Forge VarInt of at
 * most 5 bytes, and read uses hardSet for initial data and set otherwise.
 */
package velranor.mc4.api.variable;

import velranor.mc4.api.function.IntBiConsumer;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;

import java.util.function.IntBinaryOperator;

import net.minecraftforge.fml.common.network.ByteBufUtils;

public class IntVariable extends Variable
{
	public static IntVariable create(boolean syncs, boolean interpolates, int val)
	{
		if (syncs)
		{
			if (interpolates) return new SyncingInterpolatingVariable(val);
			else return new SyncingVariable(val);
		}
		else
		{
			if (interpolates) return new InterpolatingVariable(val);
			else return new IntVariable(val);
		}
	}

	protected int value;
	protected IntBinaryOperator preChanged;
	protected IntBiConsumer onChanged;

	public IntVariable(int val)
	{
		this.value = val;
	}

	public void copy(IntVariable orig)
	{
		hardSet(orig.get());
	}

	public int get()
	{
		return value;
	}

	public void hardSet(int value)
	{
		this.value = value;
	}

	public void hardUpdate(int value)
	{
		set(value);
	}

	public void set(int value)
	{
		if (value != this.value)
		{
			if (preChanged != null) value = preChanged.applyAsInt(this.value, value);
			if (value != this.value)
			{
				int prev = this.value;
				this.value = value;
				if (onChanged != null) onChanged.accept(prev, value);
				setChanged();
			}
		}
	}

	/**
	 * Uses int arithmetic, so it wraps on overflow: add(1) at Integer.MAX_VALUE asks set for
	 * Integer.MIN_VALUE.
	 */
	public void add(int change)
	{
		set(get() + change);
	}

	public void sub(int change)
	{
		set(get() - change);
	}

	/**
	 * Returns the applied change: with value 3 and a limiter capping at 5, change(4) asks for 7,
	 * stores 5 and returns 2.
	 */
	public int change(int change)
	{
		int prev = get();
		set(prev + change);
		return get() - prev;
	}

	protected void setChanged()
	{}

	/**
	 * The earlier limiter runs first, and the one added here is consulted only while the value
	 * still differs from the old value.
	 */
	public void addLimiter(IntBinaryOperator onChanged)
	{
		if (this.preChanged == null) this.preChanged = onChanged;
		else
		{
			IntBinaryOperator prev = this.preChanged;
			this.preChanged = (o, n) ->
			{
				n = prev.applyAsInt(o, n);
				return n == o ? n : onChanged.applyAsInt(o, n);
			};
		}
	}

	public void addListener(IntBiConsumer onChanged)
	{
		if (this.onChanged == null) this.onChanged = onChanged;
		else this.onChanged = this.onChanged.andThen(onChanged);
	}

	public int get(float partial)
	{
		return value;
	}

	/**
	 * Returns the stored int as a float. The interpolating subclasses override it to blend both
	 * ends as floats rather than through the int lerp.
	 */
	public float getFloat(float partial)
	{
		return value;
	}

	@Override
	public void write(ByteBuf buf)
	{
		ByteBufUtils.writeVarInt(buf, get(), 5);
	}

	@Override
	public void read(ByteBuf buf, boolean initialData)
	{
		int val = ByteBufUtils.readVarInt(buf, 5);
		if (initialData) hardSet(val);
		else set(val);
	}

	public static class InterpolatingVariable extends IntVariable
	{
		protected int previousValue;

		public InterpolatingVariable(int val)
		{
			super(val);
		}

		@Override
		public int get(float partial)
		{
			return Utils.lerp(previousValue, value, partial);
		}

		@Override
		public void hardUpdate(int value)
		{
			super.hardUpdate(value);
			previousValue = this.value;
		}

		@Override
		public float getFloat(float partial)
		{
			return Utils.lerp((float) previousValue, (float) value, partial);
		}

		@Override
		public void preUpdate()
		{
			previousValue = value;
		}

		@Override
		public void hardSet(int value)
		{
			this.value = value;
			this.previousValue = value;
		}
	}

	public static class SyncingVariable extends IntVariable
	{
		protected boolean isChanged;

		public SyncingVariable(int val)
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

	public static class SyncingInterpolatingVariable extends SyncingVariable
	{
		/**
		 * This subclass keeps its own blend start, which preUpdate, hardUpdate and hardSet update.
		 */
		protected int previousValue;

		public SyncingInterpolatingVariable(int val)
		{
			super(val);
		}

		@Override
		public int get(float partial)
		{
			return Utils.lerp(previousValue, value, partial);
		}

		@Override
		public float getFloat(float partial)
		{
			return Utils.lerp((float) previousValue, (float) value, partial);
		}

		@Override
		public void hardUpdate(int value)
		{
			super.hardUpdate(value);
			previousValue = this.value;
		}

		@Override
		public void preUpdate()
		{
			previousValue = value;
		}

		@Override
		public void hardSet(int value)
		{
			this.value = value;
			this.previousValue = value;
		}
	}
}
