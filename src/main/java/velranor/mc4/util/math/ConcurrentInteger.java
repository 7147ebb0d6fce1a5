/*
 * Holds one int and applies each update as a single step under the instance lock. Each mutator
 * runs a lambda through the private synchronized performOp, and get reads without locking.
 */
package velranor.mc4.util.math;

public class ConcurrentInteger
{
	private int val;

	public ConcurrentInteger() {}

	public ConcurrentInteger(int val)
	{
		this.val = val;
	}

	public int get()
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

	public void set(int newValue)
	{
		performOp(() -> val = newValue);
	}

	public void add(int change)
	{
		performOp(() -> val += change);
	}

	public void subtract(int change)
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

	public void multiply(int multiply)
	{
		// int overflow wraps silently here, as with add and subtract.
		performOp(() -> val *= multiply);
	}

	/**
	 * The compound assignment casts the product to int, truncating toward zero: 5 * 1.5 = 7.5
	 * becomes 7.
	 */
	public void multiply(double multiply)
	{
		performOp(() -> val *= multiply);
	}

	public void divide(int denumerator)
	{
		// Integer division truncates toward zero (7 / 2 is 3), and a zero divisor throws
		// ArithmeticException.
		performOp(() -> val = val / denumerator);
	}

	public void divide(double denumerator)
	{
		// The cast truncates: -7 / 2.0 = -3.5 becomes -3, and dividing by 0.0 yields infinity,
		// which the cast turns into Integer.MAX_VALUE or MIN_VALUE.
		performOp(() -> val = (int) (val / denumerator));
	}

	public void modulo(int mod)
	{
		performOp(() -> val %= mod);
	}

	public void checkMin(int min)
	{
		performOp(() -> { if (val > min) val = min; });
	}

	public void checkMax(int max)
	{
		performOp(() -> { if (val < max) val = max; });
	}

	@FunctionalInterface
	public static interface Operation
	{
		public abstract int apply(int value);
	}
}
