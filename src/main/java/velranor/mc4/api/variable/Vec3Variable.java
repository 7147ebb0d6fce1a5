/*
 * Holds a three-component vector that changes either through set, which applies the limiter chain
 * and then notifies listeners, or through hardSet and hardUpdate, which skip both. create chooses
 * a subclass that adds a dirty flag for syncing, a start-of-tick copy for linear interpolation, or
 * both. Values travel as three doubles x, y, z; read applies initial data with hardSet and later
 * data with set. get exposes the live vector, and the interpolating get(partial) returns the
 * shared intermediary, which later calls overwrite.
 */
package velranor.mc4.api.variable;

import io.netty.buffer.ByteBuf;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public class Vec3Variable extends Variable
{
	public static interface ChangeListener
	{
		public void onChanged(Vector3d old, double x, double y, double z);

		public default ChangeListener andThen(ChangeListener other)
		{
			return (o, x, y, z) -> {
				this.onChanged(o, x, y, z);
				other.onChanged(o, x, y, z);
			};
		}
	}

	public static interface ChangeOperator
	{
		public void onChanged(Vector3d old, double x, double y, double z, Vector3d out);
	}

	/**
	 * Only a set that really changes the value raises the flag; hardSet and hardUpdate here do
	 * not.
	 */
	public static class SyncingVariable extends Vec3Variable
	{
		protected boolean isChanged;

		public SyncingVariable(double x, double y, double z)
		{
			super(x, y, z);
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
	 * prevValue is captured in preUpdate, so get(partial) lerps from the start of the tick to the
	 * current value. Unlike a quaternion, a vector needs no hemisphere correction, so there is no
	 * postUpdate.
	 */
	public static class InterpolatingVariable extends Vec3Variable
	{
		protected final Vector3d prevValue = new Vector3d();

		public InterpolatingVariable(double x, double y, double z)
		{
			super(x, y, z);
			prevValue.set(x, y, z);
		}

		@Override
		public Vector3d get(float partial)
		{
			Vector3d val = get();
			// For example, with prevValue (0,0,0), value (2,0,0) and partial 0.25, the result is
			// (0.5,0,0), stored in intermediary.
			return prevValue.lerp(val, partial, intermediary);
		}

		@Override
		public void preUpdate()
		{
			prevValue.set(this.get());
		}

		@Override
		public void hardSet(double x, double y, double z)
		{
			super.hardSet(x, y, z);
			// Setting prevValue too removes interpolation, so the jump shows at once.
			this.prevValue.set(x, y, z);
		}

		@Override
		public void hardUpdate(double x, double y, double z)
		{
			// The current value becomes the interpolation start, as if a tick had passed;
			// setChanged is called only when a component differs.
			this.prevValue.set(this.get());
			if (x != this.value.x || y != this.value.y || z != this.value.z)
			{
				this.value.set(x, y, z);
				this.setChanged();
			}
		}
	}

	/**
	 * Here hardUpdate also raises the sync flag, through the inherited
	 * InterpolatingVariable.hardUpdate.
	 */
	public static class SyncingInterpolatingVariable extends InterpolatingVariable
	{
		protected boolean isChanged;

		public SyncingInterpolatingVariable(double x, double y, double z)
		{
			super(x, y, z);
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

	public static Vec3Variable create(boolean syncing, boolean interpolating, double x, double y, double z)
	{
		if (syncing)
		{
			if (interpolating) return new SyncingInterpolatingVariable(x, y, z);
			else return new SyncingVariable(x, y, z);
		}
		else
		{
			if (interpolating) return new InterpolatingVariable(x, y, z);
			else return new Vec3Variable(x, y, z);
		}
	}

	/**
	 * value is the live state; intermediary is scratch space for limiter output, the old value
	 * given to listeners, and interpolated results.
	 */
	protected final Vector3d value = new Vector3d(), intermediary = new Vector3d();
	protected ChangeOperator preChanged;
	protected ChangeListener onChanged;

	public Vec3Variable(double x, double y, double z)
	{
		this.value.set(x, y, z);
	}

	/**
	 * Uses hardSet, so no limiter, listener or dirty flag runs.
	 */
	public void copy(Vec3Variable var)
	{
		this.hardSet(var.get());
	}

	public Vector3d get()
	{
		return this.value;
	}

	public void hardSet(double x, double y, double z)
	{
		this.value.set(x, y, z);
	}

	public void hardSet(Vector3dc val)
	{
		this.hardSet(val.x(), val.y(), val.z());
	}

	/**
	 * In the base class this is the same as hardSet; InterpolatingVariable gives it tick
	 * semantics.
	 */
	public void hardUpdate(double x, double y, double z)
	{
		this.value.set(x, y, z);
	}

	public void hardUpdate(Vector3dc val)
	{
		this.hardUpdate(val.x(), val.y(), val.z());
	}

	public void set(double x, double y, double z)
	{
		// Exact comparison; an identical request does nothing at all.
		if (this.value.x() != x || this.value.y() != y || this.value.z() != z)
		{
			if (this.preChanged != null)
			{
				// The limiter chain writes its result into intermediary, and that replaces the
				// requested target.
				this.preChanged.onChanged(this.value, x, y, z, intermediary);
				x = this.intermediary.x();
				y = this.intermediary.y();
				z = this.intermediary.z();
			}
			// A limiter may reduce the request to no change, in which case listeners and
			// setChanged are skipped.
			if (this.value.x() != x || this.value.y() != y || this.value.z() != z)
			{
				// The old value is kept in intermediary for listeners before value is overwritten.
				this.intermediary.set(this.value);
				this.value.set(x, y, z);
				if (this.onChanged != null) this.onChanged.onChanged(this.intermediary, x, y, z);
				this.setChanged();
			}
		}
	}

	public void set(Vector3dc val)
	{
		this.set(val.x(), val.y(), val.z());
	}

	protected void setChanged() {}

	/**
	 * Chains limiters so each one sees the previous output, and runs only while that output
	 * differs from the old value.
	 */
	public void addLimiter(ChangeOperator onChanged)
	{
		if (this.preChanged == null) this.preChanged = onChanged;
		else
		{
			ChangeOperator prev = this.preChanged;
			this.preChanged = (o, x, y, z, des) -> {
				prev.onChanged(o, x, y, z, des);
				if (!des.equals(o)) onChanged.onChanged(o, des.x(), des.y(), des.z(), des);
			};
		}
	}

	/**
	 * Listeners fire in the order they were added.
	 */
	public void addListener(ChangeListener onChanged)
	{
		if (this.onChanged == null) this.onChanged = onChanged;
		else this.onChanged = this.onChanged.andThen(onChanged);
	}

	/**
	 * Non-interpolating variants return the current value whatever partial is.
	 */
	public Vector3d get(float partial)
	{
		return this.get();
	}

	@Override
	public void write(ByteBuf buf)
	{
		Vector3d val = get();
		buf.writeDouble(val.x);
		buf.writeDouble(val.y);
		buf.writeDouble(val.z);
	}

	@Override
	public void read(ByteBuf buf, boolean initialData)
	{
		double x = buf.readDouble(), y = buf.readDouble(), z = buf.readDouble();
		if (initialData) hardSet(x, y, z);
		else set(x, y, z);
	}
}
