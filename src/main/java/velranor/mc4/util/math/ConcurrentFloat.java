/*
 * Holds one float and applies each update as a single step under the instance lock. Every mutator
 * runs a lambda through the private synchronized performOp, and increment and decrement reuse add
 * and subtract. get reads the field without locking.
 */
package velranor.mc4.util.math;

public class ConcurrentFloat
{
	private float val;

	public ConcurrentFloat() {}

	public ConcurrentFloat(float val)
	{
		this.val = val;
	}

	public float get()
	{
		return val;
	}

	/**
	 * The Operation receives the current value, and its result is stored while the lock is still
	 * held, so no other update can slip between the read and the write.
	 */
	public synchronized void performOp(Operation op)
	{
		performOp(() -> val = op.apply(val));
	}

	private synchronized void performOp(Runnable op)
	{
		op.run();
	}

	public void set(float newValue)
	{
		performOp(() -> val = newValue);
	}

	public void add(float change)
	{
		performOp(() -> val += change);
	}

	public void subtract(float change)
	{
		performOp(() -> val -= change);
	}

	public void increment()
	{
		add(1);
	}

	public void decrement()
	{
		subtract(1);
	}

	public void multiply(float multiply)
	{
		performOp(() -> val *= multiply);
	}

	/**
	 * The compound assignment widens val to double, multiplies, then narrows the product back to
	 * float.
	 */
	public void multiply(double multiply)
	{
		performOp(() -> val *= multiply);
	}

	public void divide(float denumerator)
	{
		performOp(() -> val /= denumerator);
	}

	public void divide(double denumerator)
	{
		performOp(() -> val /= denumerator);
	}

	public void modulo(float mod)
	{
		performOp(() -> val %= mod);
	}

	public void checkMin(float min)
	{
		performOp(() -> { if (val > min) val = min; });
	}

	public void checkMax(float max)
	{
		performOp(() -> { if (val < max) val = max; });
	}

	@FunctionalInterface
	public static interface Operation
	{
		public abstract float apply(float value);
	}
}
