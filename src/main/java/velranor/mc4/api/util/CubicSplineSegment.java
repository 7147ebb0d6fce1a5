/*
 * Evaluates a cubic curve that runs from start at P = 0 to end at P = 1, with slope startN at the
 * start and endN at the end. The constructor turns those four vectors into per-axis coefficients
 * B1 to B4 once. Each axis method then evaluates B1 + B2·P + B3·P² + B4·P³ in nested form.
 */
package velranor.mc4.api.util;

import org.joml.Vector3d;

public class CubicSplineSegment implements ISplineSegment
{
	public final Vector3d start;
	public final Vector3d startN;
	public final Vector3d end;
	public final Vector3d endN;
	public final double B1x, B1y, B1z;
	public final double B2x, B2y, B2z;
	public final double B3x, B3y, B3z;
	public final double B4x, B4y, B4z;

    public CubicSplineSegment(Vector3d start, Vector3d startN, Vector3d end, Vector3d endN)
    {
        this.start = start;
        this.startN = startN;
        this.end = end;
        this.endN = endN;
        // The coefficients are copied out here, so later changes to the passed vectors change
        // start() and end() but not the curve itself.
        this.B1x = start.x;
        this.B1y = start.y;
        this.B1z = start.z;
        this.B2x = startN.x;
        this.B2y = startN.y;
        this.B2z = startN.z;
        // Check on one axis with start 0, startN 0, end 1 and endN 0: B3 = 3 and B4 = -2, so P = 1
        // gives 1 and P = 0.5 gives 0.75 - 0.25 = 0.5.
        this.B3x = 3 * (end.x - start.x) - (2 * startN.x) -     endN.x;
        this.B3y = 3 * (end.y - start.y) - (2 * startN.y) -     endN.y;
        this.B3z = 3 * (end.z - start.z) - (2 * startN.z) -     endN.z;
        this.B4x = 2 * (start.x - end.x) +     startN.x  +     endN.x;
        this.B4y = 2 * (start.y - end.y) +     startN.y  +     endN.y;
        this.B4z = 2 * (start.z - end.z) +     startN.z  +     endN.z;
    }

    @Override
    public Vector3d start()
    {
    	return start;
    }

	@Override
    public Vector3d end()
    {
    	return end;
    }
	
    @Override
	public Vector3d at(double P)
    {
    	return new Vector3d(xAt(P), yAt(P), zAt(P));
    }

    @Override
	public double xAt(double P)
    {
    	return B1x + (B2x + (B3x + B4x * P) * P) * P;
    }

    @Override
	public double yAt(double P)
    {
        return B1y + (B2y + (B3y + B4y * P) * P) * P;
    }

    @Override
	public double zAt(double P)
    {
    	return B1z + (B2z + (B3z + B4z * P) * P) * P;
    }
}
