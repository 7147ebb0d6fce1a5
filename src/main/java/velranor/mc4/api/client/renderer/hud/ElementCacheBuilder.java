/*
 * Collects HUD suppliers by type and hands them to an ElementCache as arrays. Each add call
 * appends to that type's list and returns the supplier's position there, which is the index later
 * passed to the cache's matching getter. build copies every list into an array and calls set on
 * the cache, replacing its suppliers and dropping its cached values. Suppliers added after build
 * reach the cache only when build runs again.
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

import java.util.ArrayList;
import java.util.List;

public class ElementCacheBuilder
{
    /**
     * The target cache is not changed until build is called.
     */
    public final ElementCache cache;
    private final List<IHudSupplier<?  >> objectSuppliers  = new ArrayList<>();
    private final List<IHudDoubleSupplier > doubleSuppliers  = new ArrayList<>();
    private final List<IHudFloatSupplier  > floatSuppliers   = new ArrayList<>();
    private final List<IHudLongSupplier   > longSuppliers    = new ArrayList<>();
    private final List<IHudIntSupplier    > intSuppliers     = new ArrayList<>();
    private final List<IHudCharSupplier   > charSuppliers    = new ArrayList<>();
    private final List<IHudShortSupplier  > shortSuppliers   = new ArrayList<>();
    private final List<IHudByteSupplier   > byteSuppliers    = new ArrayList<>();
    private final List<IHudBooleanSupplier> booleanSuppliers = new ArrayList<>();

    public ElementCacheBuilder(ElementCache cache)
    {
        this.cache = cache;
    }

    /**
     * Indices count per type, not across types: the calls addObject, addInt, addInt return 0, 0
     * and 1, because the object and int lists grow separately.
     */
    public int addObject(IHudSupplier<?> supplier)
    {
        objectSuppliers.add(supplier);
        return objectSuppliers.size() - 1;
    }

    public int addDouble(IHudDoubleSupplier supplier)
    {
        doubleSuppliers.add(supplier);
        return doubleSuppliers.size() - 1;
    }

    public int addFloat(IHudFloatSupplier supplier)
    {
        floatSuppliers.add(supplier);
        return floatSuppliers.size() - 1;
    }

    public int addLong(IHudLongSupplier supplier)
    {
        longSuppliers.add(supplier);
        return longSuppliers.size() - 1;
    }

    public int addInt(IHudIntSupplier supplier)
    {
        intSuppliers.add(supplier);
        return intSuppliers.size() - 1;
    }

    public int addChar(IHudCharSupplier supplier)
    {
        charSuppliers.add(supplier);
        return charSuppliers.size() - 1;
    }

    public int addShort(IHudShortSupplier supplier)
    {
        shortSuppliers.add(supplier);
        return shortSuppliers.size() - 1;
    }

    public int addByte(IHudByteSupplier supplier)
    {
        byteSuppliers.add(supplier);
        return byteSuppliers.size() - 1;
    }

    public int addBoolean(IHudBooleanSupplier supplier)
    {
        booleanSuppliers.add(supplier);
        return booleanSuppliers.size() - 1;
    }

    /**
     * Each call builds new arrays from the current lists, so the cache gets a snapshot. A type
     * with no suppliers yields a zero-length array, and any getter call for that type then throws.
     * Calling build again keeps earlier indices valid because the lists only grow.
     */
    public void build()
    {
        cache.set(objectSuppliers.toArray(new IHudSupplier[objectSuppliers.size()]),
                doubleSuppliers.toArray(new IHudDoubleSupplier[doubleSuppliers.size()]),
                floatSuppliers.toArray(new IHudFloatSupplier[floatSuppliers.size()]),
                longSuppliers.toArray(new IHudLongSupplier[longSuppliers.size()]),
                intSuppliers.toArray(new IHudIntSupplier[intSuppliers.size()]),
                charSuppliers.toArray(new IHudCharSupplier[charSuppliers.size()]),
                shortSuppliers.toArray(new IHudShortSupplier[shortSuppliers.size()]),
                byteSuppliers.toArray(new IHudByteSupplier[byteSuppliers.size()]),
                booleanSuppliers.toArray(new IHudBooleanSupplier[booleanSuppliers.size()]));
    }
}
