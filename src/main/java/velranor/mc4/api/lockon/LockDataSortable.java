/*
 * Pairs lock data with a distance-like value d and an angle so that candidates can be sorted.
 */
package velranor.mc4.api.lockon;

public class LockDataSortable implements Comparable<LockDataSortable> {
    public final LockData data;
    public final double d, a;

    public LockDataSortable(LockData data, double d, double angle)
    {
        this.data = data;
        this.d = d;
        this.a = angle;
    }

    /**
     * Orders by d from largest to smallest: an entry with d 5 sorts before one with d 3. The angle
     * a plays no part in the order.
     */
    @Override
    public int compareTo(LockDataSortable o)
    {
        return d > o.d ? -1 : d < o.d ? 1 : 0;
    }
}
