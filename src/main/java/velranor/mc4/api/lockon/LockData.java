/*
 * Base class for lock-on points. It holds a previous and a current position, a radius value and a
 * lock type, and it interpolates the position between ticks. Drawing the icons is left to
 * subclasses.
 */
package velranor.mc4.api.lockon;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.type.ILockType;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class LockData implements ILockType {
    protected final double prevX, prevY, prevZ;
    protected final double x, y, z;
    /**
     * Stored as a double, though the constructor takes a float.
     */
    protected final double r;
    public final ILockType type;

    public LockData(double prevX, double prevY, double prevZ, double x, double y, double z, float r, ILockType type)
    {
        this.prevX = prevX;
        this.prevY = prevY;
        this.prevZ = prevZ;
        this.x = x;
        this.y = y;
        this.z = z;
        this.r = r;
        this.type = type;
    }

    public double x()
    {
        return x;
    }

    public double y()
    {
        return y;
    }

    public double z()
    {
        return z;
    }

    public double r()
    {
        return r;
    }

    /**
     * Linear interpolation: with prevX 0, x 10 and partial 0.25 the result is 2.5. A partial of 0
     * returns prevX and a partial of 1 returns x.
     */
    public double x(float partial)
    {
        return prevX + (x - prevX) * partial;
    }

    public double y(float partial)
    {
        return prevY + (y - prevY) * partial;
    }

    public double z(float partial)
    {
        return prevZ + (z - prevZ) * partial;
    }

    /**
     * Whether the point can be acquired is decided entirely by the held type.
     */
    @Override
    public boolean canAcquire(IMC4Player civ)
    {
        return type.canAcquire(civ);
    }

    @SideOnly(Side.CLIENT)
    public abstract void renderIcon(float partialTicks);

    @SideOnly(Side.CLIENT)
    public abstract void renderLockedIcon(float ticks);
}
