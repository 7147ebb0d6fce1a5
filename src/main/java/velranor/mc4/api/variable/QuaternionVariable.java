/*
 * Holds a quaternion value that changes either through set, which runs the limiter chain and then
 * the listeners, or through hardSet and hardUpdate, which skip both. create picks among four
 * subclasses that add a dirty flag for syncing, a previous-tick copy for slerp interpolation, or
 * both. write emits x, y, z, w as doubles and read consumes them in that order, using hardSet for
 * initial data and set otherwise. get returns the live value object, and the interpolating
 * get(partial) returns the shared intermediary, which the next set or get(partial) overwrites.
 */
package velranor.mc4.api.variable;

import io.netty.buffer.ByteBuf;

import org.joml.Quaterniond;
import org.joml.Quaterniondc;

public class QuaternionVariable extends Variable
{
	public static interface ChangeListener
	{
		public void onChanged(Quaterniond old, double x, double y, double z, double w);

		public default ChangeListener andThen(ChangeListener other)
		{
			return (o, x, y, z, w) -> {
				this.onChanged(o, x, y, z, w);
				other.onChanged(o, x, y, z, w);
			};
		}
	}

	public static interface ChangeOperator
	{
		public void onChanged(Quaterniond old, double x, double y, double z, double w, Quaterniond out);
	}

	/**
	 * Raises a dirty flag through setChanged so the owner can poll needsSync and clear it with
	 * setSynced after writing. Here only a set that really changes the value raises it; hardSet
	 * and hardUpdate leave the flag alone.
	 */
	public static class SyncingVariable extends QuaternionVariable
	{
		protected boolean isChanged;

		public SyncingVariable(double x, double y, double z, double w)
		{
			super(x, y, z, w);
		}

		@Override
		protected void setChanged()
		{
			this.isChanged = true;
		}

		@Override
		public boolean needsSync()
		{
			return isChanged;
		}

		@Override
		public void setSynced()
		{
			this.isChanged = false;
		}
	}

	/**
	 * Keeps prevValue as the value at the start of the tick, so get(partial) can slerp from it to
	 * the current value. The expected order is preUpdate, then changes, then postUpdate.
	 */
	public static class InterpolatingVariable extends QuaternionVariable
	{
		protected final Quaterniond prevValue = new Quaterniond();

		public InterpolatingVariable(double x, double y, double z, double w)
		{
			super(x, y, z, w);
			prevValue.set(x, y, z, w);
		}

		@Override
		public Quaterniond get(float partial)
		{
			Quaterniond val = get();
			// A partial of 0 yields prevValue and 1 yields the current value; the result is
			// written into intermediary, not a new object.
			return prevValue.slerp(val, partial, intermediary);
		}

		@Override
		public void preUpdate()
		{
			// Snapshot taken before this tick's changes so interpolation starts from here.
			prevValue.set(this.get());
		}

		@Override
		public void postUpdate()
		{
			Quaterniond val = this.get();
			// A negative dot means the two quaternions lie in opposite hemispheres; negating
			// prevValue makes slerp take the shorter arc between ticks.
			double dot = val.dot(this.prevValue);
			if (dot < 0)
				this.prevValue.set(-this.prevValue.x, -this.prevValue.y, -this.prevValue.z, -this.prevValue.w);
		}

		@Override
		public void hardSet(double x, double y, double z, double w)
		{
			super.hardSet(x, y, z, w);
			// Resetting prevValue too means a hard set is not interpolated: every partial returns
			// the new value at once.
			this.prevValue.set(x, y, z, w);
		}

		@Override
		public void hardUpdate(double x, double y, double z, double w)
		{
			// Treats the incoming value as a new tick: the old current value becomes prevValue. If
			// nothing differs, both are equal and the interpolation stands still.
			this.prevValue.set(this.get());
			if (x != this.value.x || y != this.value.y || z != this.value.z || w != this.value.w)
			{
				this.value.set(x, y, z, w);
				this.setChanged();
				Quaterniond val = this.get();
				// Same hemisphere check as postUpdate, so slerp from the new prevValue takes the
				// shorter arc.
				double dot = val.dot(this.prevValue);
				if (dot < 0)
					this.prevValue.set(-this.prevValue.x, -this.prevValue.y, -this.prevValue.z, -this.prevValue.w);
			}
		}
	}

	/**
	 * Syncing variant of the interpolating class; here hardUpdate also raises the flag, because
	 * InterpolatingVariable.hardUpdate calls setChanged.
	 */
	public static class SyncingInterpolatingVariable extends InterpolatingVariable
	{
		protected boolean isChanged;

		public SyncingInterpolatingVariable(double x, double y, double z, double w)
		{
			super(x, y, z, w);
		}

		@Override
		protected void setChanged()
		{
			this.isChanged = true;
		}

		@Override
		public boolean needsSync()
		{
			return isChanged;
		}

		@Override
		public void setSynced()
		{
			this.isChanged = false;
		}
	}

	/**
	 * For example, syncing true and interpolating false gives a SyncingVariable.
	 */
	public static QuaternionVariable create(boolean syncing, boolean interpolating, double x, double y, double z, double w)
	{
		if (syncing)
		{
			if (interpolating) return new SyncingInterpolatingVariable(x, y, z, w);
			else return new SyncingVariable(x, y, z, w);
		}
		else
		{
			if (interpolating) return new InterpolatingVariable(x, y, z, w);
			else return new QuaternionVariable(x, y, z, w);
		}
	}

	/**
	 * value is the live state; intermediary is scratch space reused for limiter output, the old
	 * value handed to listeners, and interpolated results.
	 */
	protected final Quaterniond value = new Quaterniond(), intermediary = new Quaterniond();
	protected ChangeOperator preChanged;
	protected ChangeListener onChanged;

	public QuaternionVariable(double x, double y, double z, double w)
	{
		this.value.set(x, y, z, w);
	}

	/**
	 * Goes through hardSet, so no limiter, listener or dirty flag is involved.
	 */
	public void copy(QuaternionVariable var)
	{
		this.hardSet(var.get());
	}

	public Quaterniond get()
	{
		return this.value;
	}

	/**
	 * Bypasses limiters, listeners and setChanged.
	 */
	public void hardSet(double x, double y, double z, double w)
	{
		this.value.set(x, y, z, w);
	}

	public void hardSet(Quaterniondc val)
	{
		this.hardSet(val.x(), val.y(), val.z(), val.w());
	}

	/**
	 * In this base class it is identical to hardSet; the interpolating subclass overrides it to
	 * also shift prevValue and mark the change.
	 */
	public void hardUpdate(double x, double y, double z, double w)
	{
		this.value.set(x, y, z, w);
	}

	public void hardUpdate(Quaterniondc val)
	{
		this.hardUpdate(val.x(), val.y(), val.z(), val.w());
	}

	public void set(double x, double y, double z, double w)
	{
		// Compares exactly, component by component. The negated quaternion is the same rotation
		// but still counts as a change.
		if (this.value.x() != x || this.value.y() != y || this.value.z() != z || this.value.w() != w)
		{
			if (this.preChanged != null)
			{
				// The limiter chain writes the adjusted target into intermediary, and that
				// replaces the requested components.
				this.preChanged.onChanged(this.value, x, y, z, w, intermediary);
				x = this.intermediary.x();
				y = this.intermediary.y();
				z = this.intermediary.z();
				w = this.intermediary.w();
			}
			// Checked again because a limiter may clamp the target back to the current value; then
			// nothing changes and no listener fires.
			if (this.value.x() != x || this.value.y() != y || this.value.z() != z || this.value.w() != w)
			{
				// The old value is copied out before being overwritten so listeners receive it,
				// while get already returns the new one.
				this.intermediary.set(this.value);
				this.value.set(x, y, z, w);
				if (this.onChanged != null) this.onChanged.onChanged(this.intermediary, x, y, z, w);
				this.setChanged();
			}
		}
	}

	public void set(Quaterniondc val)
	{
		this.set(val.x(), val.y(), val.z(), val.w());
	}

	protected void setChanged() {}

	/**
	 * Each added limiter runs on the output of the chain before it, and only if that output still
	 * differs from the old value. For example, if the first limiter clamps back to the old value,
	 * des equals o and the second is skipped.
	 */
	public void addLimiter(ChangeOperator onChanged)
	{
		if (this.preChanged == null) this.preChanged = onChanged;
		else
		{
			ChangeOperator prev = this.preChanged;
			this.preChanged = (o, x, y, z, w, des) -> {
				prev.onChanged(o, x, y, z, w, des);
				if (!des.equals(o)) onChanged.onChanged(o, des.x(), des.y(), des.z(), des.w(), des);
			};
		}
	}

	/**
	 * Listeners run in the order they were added.
	 */
	public void addListener(ChangeListener onChanged)
	{
		if (this.onChanged == null) this.onChanged = onChanged;
		else this.onChanged = this.onChanged.andThen(onChanged);
	}

	/**
	 * Non-interpolating variants ignore partial.
	 */
	public Quaterniond get(float partial)
	{
		return this.get();
	}

	@Override
	public void write(ByteBuf buf)
	{
		Quaterniond val = get();
		buf.writeDouble(val.x);
		buf.writeDouble(val.y);
		buf.writeDouble(val.z);
		buf.writeDouble(val.w);
	}

	@Override
	public void read(ByteBuf buf, boolean initialData)
	{
		double x = buf.readDouble(), y = buf.readDouble(), z = buf.readDouble(), w = buf.readDouble();
		// Initial data skips limiters and listeners; later packets go through set, so they notify
		// listeners and, in syncing variants, mark the value dirty.
		if (initialData) hardSet(x, y, z, w);
		else set(x, y, z, w);
	}
}
