/*
 * Holds one double and applies each update as a single step under the instance lock. Every mutator
 * wraps its change in a lambda and runs it through the private synchronized performOp, so
 * concurrent add or divide calls cannot lose each other's writes. get reads the field without
 * taking the lock.
 */
package velranor.mc4.util.math;

public class ConcurrentDouble
{
	private double val;

	public ConcurrentDouble() {}

	public ConcurrentDouble(double val)
	{
		this.val = val;
	}

	public double get()
	{
		return val;
	}

	public synchronized void performOp(Operation op)
	{
		performOp(() -> val = op.apply(val));
	}

	private synchronized void performOp(Runnable op)
	{
		op.run();
	}

	public void set(double newValue)
	{
		performOp(() -> val = newValue);
	}

	public void add(double change)
	{
		performOp(() -> val += change);
	}

	public void subtract(double change)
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

	public void multiply(double multiply)
	{
		performOp(() -> val *= multiply);
	}

	public void divide(double denumerator)
	{
		performOp(() -> val /= denumerator);
	}

	public void modulo(double mod)
	{
		performOp(() -> val %= mod);
	}

	/**
	 * Caps the value from above: 7 with min 5 becomes 5, while 3 stays 3.
	 */
	public void checkMin(double min)
	{
		performOp(() -> { if (val > min) val = min; });
	}

	public void checkMax(double max)
	{
		performOp(() -> { if (val < max) val = max; });
	}

	@FunctionalInterface
	public static interface Operation
	{
		public abstract double apply(double value);
	}
}
