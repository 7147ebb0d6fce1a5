/*
 * Immutable snapshot of a VR controller's wired, charging and battery-level state, with one shared
 * INVALID instance for reads that failed.
 */
package velranor.mc4.compat.vivecraft;

public class BatteryInfo
{
	public final boolean isValid;
    public final boolean isWired;
    public final boolean isCharging;
    public final float batteryLevel;

    /**
     * The only instance whose isValid is false, so check isValid before trusting the other fields.
     */
    public static final BatteryInfo INVALID = new BatteryInfo(false, false, false, 0.0F);

    public BatteryInfo(boolean isWired, boolean isCharging, float batteryLevel)
    {
    	this(true, isWired, isCharging, batteryLevel);
    }

    private BatteryInfo(boolean isValid, boolean isWired, boolean isCharging, float batteryLevel)
    {
        this.isValid = isValid;
    	this.isWired = isWired;
        this.isCharging = isCharging;
        this.batteryLevel = batteryLevel;
    }
}
