/*
 * Contract for a 3D curve segment evaluated at parameter P, either as a whole point or one axis at
 * a time.
 */
package velranor.mc4.api.util;

import org.joml.Vector3d;

public interface ISplineSegment
{
    public Vector3d start();

    public Vector3d end();
	
    public Vector3d at(double P);

    public double xAt(double P);

    public double yAt(double P);

    public double zAt(double P);
}
