package velranor.mc4.api.scan;

/**
 * A scan point: its position this tick and the last, and how many ticks scanning it takes (0 once
 * its logbook entry is known).
 */
public class ScanData
{
	public final double prevX, prevY, prevZ;
	public final double x, y, z;
	protected final int scanTime;

	public ScanData(double x, double y, double z, int scanTime)
	{
		// Uses the current position as the previous one too, so interpolation between ticks gives
		// a still point.
		this(x, y, z, x, y, z, scanTime);
	}

	public ScanData(double prevX, double prevY, double prevZ, double x, double y, double z, int scanTime)
	{
		this.prevX = prevX;
		this.prevY = prevY;
		this.prevZ = prevZ;
		this.x = x;
		this.y = y;
		this.z = z;
		this.scanTime = scanTime;
	}

	public int getScanTime()
	{
		return scanTime;
	}
}
