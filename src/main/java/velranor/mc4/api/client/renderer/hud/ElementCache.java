/*
 * Lazily computes and caches values from typed HUD suppliers, with one slot per supplier and a
 * separate supplier array, flag array and value array for objects and for each primitive type. set
 * installs the suppliers and sizes the flag and value arrays to match. Each getter runs the
 * supplier for its index only when that slot's flag is false, then stores the result and raises
 * the flag, so later reads return the stored value. clear lowers every flag so the next read of
 * each slot runs its supplier again. set must come before clear or any getter, since every array
 * is null until then.
 */
package velranor.mc4.api.client.renderer.hud;

import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;

public class ElementCache
{
    /**
     * Supplier arrays are kept exactly as passed to set; slot i of each flag and value array
     * belongs to supplier i of the same type.
     */
    private IHudSupplier<?>[] objectSuppliers;
    private IHudDoubleSupplier[] doubleSuppliers;
    private IHudFloatSupplier[] floatSuppliers;
    private IHudLongSupplier[] longSuppliers;
    private IHudIntSupplier[] intSuppliers;
    private IHudCharSupplier[] charSuppliers;
    private IHudShortSupplier[] shortSuppliers;
    private IHudByteSupplier[] byteSuppliers;
    private IHudBooleanSupplier[] booleanSuppliers;
    /**
     * A true flag means the matching value slot holds a result computed since the last set or
     * clear.
     */
    private boolean[] objectFlags;
    private boolean[] doubleFlags;
    private boolean[] floatFlags;
    private boolean[] longFlags;
    private boolean[] intFlags;
    private boolean[] charFlags;
    private boolean[] shortFlags;
    private boolean[] byteFlags;
    private boolean[] booleanFlags;
    /**
     * clear does not zero the primitive value slots, but a lowered flag keeps any stale value from
     * being read.
     */
    private Object[] objects;
    private double[] doubles;
    private float[] floats;
    private long[] longs;
    private int[] ints;
    private char[] chars;
    private short[] shorts;
    private byte[] bytes;
    private boolean[] booleans;

    public ElementCache() {}

    /**
     * Replaces all suppliers and allocates fresh flag and value arrays, so every cached result is
     * dropped and all flags start false. Every argument must be non-null because each length is
     * read. A zero-length array is allowed and leaves that type with no valid index.
     */
    public void set(IHudSupplier<?>[] objectSuppliers, IHudDoubleSupplier[] doubleSuppliers, IHudFloatSupplier[] floatSuppliers, IHudLongSupplier[] longSuppliers, IHudIntSupplier[] intSuppliers,IHudCharSupplier[] charSuppliers, IHudShortSupplier[] shortSuppliers, IHudByteSupplier[] byteSuppliers, IHudBooleanSupplier[] booleanSuppliers)
    {
        this.objectSuppliers = objectSuppliers;
        this.doubleSuppliers = doubleSuppliers;
        this.floatSuppliers = floatSuppliers;
        this.longSuppliers = longSuppliers;
        this.intSuppliers = intSuppliers;
        this.charSuppliers = charSuppliers;
        this.shortSuppliers = shortSuppliers;
        this.byteSuppliers = byteSuppliers;
        this.booleanSuppliers = booleanSuppliers;
        this.objectFlags = new boolean[objectSuppliers.length];
        this.objects = new Object[objectSuppliers.length];
        this.doubleFlags = new boolean[doubleSuppliers.length];
        this.doubles = new double[doubleSuppliers.length];
        this.floatFlags = new boolean[floatSuppliers.length];
        this.floats = new float[floatSuppliers.length];
        this.longFlags = new boolean[longSuppliers.length];
        this.longs = new long[longSuppliers.length];
        this.intFlags = new boolean[intSuppliers.length];
        this.ints = new int[intSuppliers.length];
        this.charFlags = new boolean[charSuppliers.length];
        this.chars = new char[charSuppliers.length];
        this.shortFlags = new boolean[shortSuppliers.length];
        this.shorts = new short[shortSuppliers.length];
        this.byteFlags = new boolean[byteSuppliers.length];
        this.bytes = new byte[byteSuppliers.length];
        this.booleanFlags = new boolean[booleanSuppliers.length];
        this.booleans = new boolean[booleanSuppliers.length];
    }

    /**
     * Among the value arrays, only objects is nulled, which drops references to supplied objects.
     * Array lengths are untouched, so indices stay valid after a clear.
     */
    public void clear()
    {
        for (int i = 0; i < objects.length; ++i) objects[i] = null;
        for (int i = 0; i < objectFlags.length; ++i) objectFlags[i] = false;
        for (int i = 0; i < doubleFlags.length; ++i) doubleFlags[i] = false;
        for (int i = 0; i < floatFlags.length; ++i) floatFlags[i] = false;
        for (int i = 0; i < longFlags.length; ++i) longFlags[i] = false;
        for (int i = 0; i < intFlags.length; ++i) intFlags[i] = false;
        for (int i = 0; i < charFlags.length; ++i) charFlags[i] = false;
        for (int i = 0; i < shortFlags.length; ++i) shortFlags[i] = false;
        for (int i = 0; i < byteFlags.length; ++i) byteFlags[i] = false;
        for (int i = 0; i < booleanFlags.length; ++i) booleanFlags[i] = false;
    }

    /**
     * Returns the stored reference on every read after the first since set or clear, even when the
     * stored value is null. The cast to T is unchecked, so a mismatched T shows up as a
     * ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(int index) throws Exception
    {
        // If the supplier throws, the flag stays false and the exception propagates, so the next
        // read calls the supplier again.
        if (!objectFlags[index])
        {
            objects[index] = objectSuppliers[index].get();
            objectFlags[index] = true;
        }
        return (T) objects[index];
    }

    /**
     * Two reads of index 0 with no clear between them call the supplier once and return the same
     * value.
     */
    public double getDouble(int index) throws Exception
    {
        if (!doubleFlags[index])
        {
            doubles[index] = doubleSuppliers[index].getAsDouble();
            doubleFlags[index] = true;
        }
        return doubles[index];
    }

    public float getFloat(int index) throws Exception
    {
        if (!floatFlags[index])
        {
            floats[index] = floatSuppliers[index].getAsFloat();
            floatFlags[index] = true;
        }
        return floats[index];
    }

    public long getLong(int index) throws Exception
    {
        if (!longFlags[index])
        {
            longs[index] = longSuppliers[index].getAsLong();
            longFlags[index] = true;
        }
        return longs[index];
    }

    public int getInt(int index) throws Exception
    {
        if (!intFlags[index])
        {
            ints[index] = intSuppliers[index].getAsInt();
            intFlags[index] = true;
        }
        return ints[index];
    }

    public char getChar(int index) throws Exception
    {
        if (!charFlags[index])
        {
            chars[index] = charSuppliers[index].getAsChar();
            charFlags[index] = true;
        }
        return chars[index];
    }

    public short getShort(int index) throws Exception
    {
        if (!shortFlags[index])
        {
            shorts[index] = shortSuppliers[index].getAsShort();
            shortFlags[index] = true;
        }
        return shorts[index];
    }

    public byte getByte(int index) throws Exception
    {
        if (!byteFlags[index])
        {
            bytes[index] = byteSuppliers[index].getAsByte();
            byteFlags[index] = true;
        }
        return bytes[index];
    }

    public boolean getBoolean(int index) throws Exception
    {
        if (!booleanFlags[index])
        {
            booleans[index] = booleanSuppliers[index].getAsBoolean();
            booleanFlags[index] = true;
        }
        return booleans[index];
    }
}
