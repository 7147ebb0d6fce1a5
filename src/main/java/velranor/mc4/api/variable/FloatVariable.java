/*
 * Holds a float that changes through set, which runs limiters, stores the result, notifies
 * listeners and calls setChanged, while hardSet and copy store directly. add, sub and change are
 * shorthands built on set, so limiters apply to them too. The interpolating subclasses keep a
 * previous value that preUpdate snapshots, and get(partial) blends from it to the current value.
 * The syncing subclasses flag changes for needsSync until setSynced. read uses hardSet for initial
 * data and set otherwise.
 */
package velranor.mc4.api.variable;

import velranor.api.mcms.util.FloatBinaryOperator;
import velranor.mc4.api.function.FloatBiConsumer;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;

public class FloatVariable extends Variable
{
	public static FloatVariable create(boolean syncs, boolean interpolates, float val)
	{
		if (syncs)
		{
			if (interpolates) return new SyncingInterpolatingVariable(val);
			else return new SyncingVariable(val);
		}
		else
		{
			if (interpolates) return new InterpolatingVariable(val);
			else return new FloatVariable(val);
		}
	}

	protected float value;
	protected FloatBinaryOperator preChanged;
	protected FloatBiConsumer onChanged;

	public FloatVariable(float val)
	{
		this.value = val;
	}

	public void copy(FloatVariable orig)
	{
		hardSet(orig.get());
	}

	public float get()
	{
		return value;
	}

	/**
	 * In the plain and syncing classes this is the same as set. The interpolating subclasses also
	 * move the blend start to the result, so the change shows at once with no blend.
	 */
	public void hardUpdate(float value)
	{
		set(value);
	}

	public void hardSet(float value)
	{
		this.value = value;
	}

	/**
	 * NaN never equals itself, so setting NaN always reaches the limiters and listeners, even when
	 * the value is already NaN.
	 */
	public void set(float value)
	{
		if (value != this.value)
		{
			if (preChanged != null) value = preChanged.applyAsFloat(this.value, value);
			if (value != this.value)
			{
				float prev = this.value;
				this.value = value;
				if (onChanged != null) onChanged.accept(prev, value);
				setChanged();
			}
		}
	}

	public void add(float change)
	{
		set(get() + change);
	}

	public void sub(float change)
	{
		set(get() - change);
	}

	/**
	 * Returns the change that survived the limiters: with value 8 and a limiter capping at 10,
	 * change(5) asks for 13, stores 10 and returns 2.
	 */
	public float change(float change)
	{
		float prev = get();
		set(prev + change);
		return get() - prev;
	}

	protected void setChanged()
	{}

	public void addLimiter(FloatBinaryOperator onChanged)
	{
		if (this.preChanged == null) this.preChanged = onChanged;
		else
		{
			FloatBinaryOperator prev = this.preChanged;
			this.preChanged = (o, n) ->
			{
				n = prev.applyAsFloat(o, n);
				return n == o ? n : onChanged.applyAsFloat(o, n);
			};
		}
	}

	public void addListener(FloatBiConsumer onChanged)
	{
		if (this.onChanged == null) this.onChanged = onChanged;
		else this.onChanged = this.onChanged.andThen(onChanged);
	}

	public float get(float partial)
	{
		return value;
	}

	@Override
	public void write(ByteBuf buf)
	{
		buf.writeFloat(get());
	}

	@Override
	public void read(ByteBuf buf, boolean initialData)
	{
		float val = buf.readFloat();
		if (initialData) hardSet(val);
		else set(val);
	}

	public static class InterpolatingVariable extends FloatVariable
	{
		/**
		 * Stays 0 until preUpdate, hardUpdate or hardSet runs, because the constructor sets only
		 * value, so an early get(partial) blends from 0.
		 */
		protected float previousValue;

		public InterpolatingVariable(float val)
		{
			super(val);
		}

		@Override
		public float get(float partial)
		{
			return Utils.lerp(previousValue, value, partial);
		}

		@Override
		public void hardUpdate(float value)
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
		public void hardSet(float value)
		{
			this.value = value;
			this.previousValue = value;
		}
	}

	public static class SyncingVariable extends FloatVariable
	{
		protected boolean isChanged;

		public SyncingVariable(float val)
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
		protected float previousValue;

		public SyncingInterpolatingVariable(float val)
		{
			super(val);
		}

		@Override
		public float get(float partial)
		{
			return Utils.lerp(previousValue, value, partial);
		}

		@Override
		public void hardUpdate(float value)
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
		public void hardSet(float value)
		{
			this.value = value;
			this.previousValue = value;
		}
	}
}
