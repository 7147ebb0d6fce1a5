/*
 * Holds a float, and the effect of set(value, priority) depends on the subclass that create picks.
 * The plain class ignores priority. InterpolatingVariable stores the value, and get(partial)
 * blends from the snapshot that postUpdate takes. SyncingVariable keeps only the highest-priority
 * set within a tick, after which postUpdate restores the default and reopens the priority. read
 * always uses hardSet.
 */
package velranor.mc4.api.variable;

import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;

public class FloatPrioritizedVariable extends Variable
{
	public static FloatPrioritizedVariable create(boolean syncs, boolean interpolates, float val)
	{
		if (syncs)
		{
			if (interpolates) return new SyncingInterpolatingVariable(val);
			else return new SyncingVariable(val);
		}
		else
		{
			if (interpolates) return new InterpolatingVariable(val);
			else return new FloatPrioritizedVariable(val);
		}
	}

	protected float value;

	public FloatPrioritizedVariable(float val)
	{
		this.value = val;
	}

	public void copy(FloatPrioritizedVariable orig)
	{
		hardSet(orig.get());
	}

	public float get()
	{
		return value;
	}

	public void set(float value, int priority)
	{
		hardSet(value);
	}

	protected void hardSet(float value)
	{
		this.value = value;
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
		hardSet(val);
	}

	public boolean wasSetThisTick()
	{
		return false;
	}

	public static class InterpolatingVariable extends FloatPrioritizedVariable
	{
		protected float previousValue;

		public InterpolatingVariable(float val)
		{
			super(val);
			this.previousValue = val;
		}

		@Override
		public void set(float value, int priority)
		{
			// Unlike hardSet, this keeps the snapshot that postUpdate took at the end of the
			// entity's update, so get(partial) blends from it to the value set since.
			this.value = value;
		}

		@Override
		public float get(float partial)
		{
			return Utils.lerp(previousValue, value, partial);
		}

		@Override
		public void postUpdate()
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

	public static class SyncingVariable extends FloatPrioritizedVariable
	{
		protected boolean setThisTick;
		/**
		 * Starting at Integer.MIN_VALUE lets any other priority win the first set, but a set at
		 * MIN_VALUE itself is never taken.
		 */
		protected int priority = Integer.MIN_VALUE;
		protected final float def;
		/**
		 * Starts at 0, so a non-zero default reports needsSync until the first setSynced.
		 */
		protected float previousValue;

		public SyncingVariable(float val)
		{
			super(val);
			this.def = val;
		}

		/**
		 * Only a strictly higher priority replaces the value: after set(2, 5), a later set(3, 1)
		 * or set(4, 5) leaves the value at 2.
		 */
		@Override
		public void set(float value, int priority)
		{
			if (priority > this.priority)
			{
				this.priority = priority;
				this.value = value;
				this.setThisTick = true;
			}
		}

		@Override
		public boolean needsSync()
		{
			return get() != previousValue;
		}

		@Override
		public void setSynced()
		{
			previousValue = get();
		}

		/**
		 * Goes through hardSet, so in SyncingInterpolatingVariable the blend start also snaps to
		 * the default.
		 */
		@Override
		public void postUpdate()
		{
			priority = Integer.MIN_VALUE;
			hardSet(def);
			setThisTick = false;
		}

		@Override
		public boolean wasSetThisTick()
		{
			return setThisTick;
		}
	}

	public static class SyncingInterpolatingVariable extends SyncingVariable
	{
		/**
		 * Only hardSet updates this field, so get(partial) blends from the last hard-set value,
		 * such as a received one or the reset default, toward any value set since.
		 */
		protected float previousClientValue;

		public SyncingInterpolatingVariable(float val)
		{
			super(val);
		}

		@Override
		public float get(float partial)
		{
			return Utils.lerp(previousClientValue, value, partial);
		}

		@Override
		public void hardSet(float value)
		{
			this.value = value;
			this.previousClientValue = value;
		}
	}
}
