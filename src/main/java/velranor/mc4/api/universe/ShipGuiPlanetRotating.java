/*
 * Draws a planet icon that circles a fixed centre, recomputing its bounds on every call instead of
 * using the zero bounds passed to the superclass. Each onGuiUpdate advances rot by one, and
 * partialTicks interpolates between updates.
 */
package velranor.mc4.api.universe;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ShipGuiPlanetRotating extends ShipGuiPlanet
{
    public ResourceLocation texture;
    /**
     * rx, ry is the centre, offx, offy the offset rotated about it, rspeed the angle in radians
     * added per update, and hw, hh half the icon width and height.
     */
    public float rx, ry, rspeed, offx, offy, hw, hh;
    public int rot;
    public IShipGui gui;

    public ShipGuiPlanetRotating(ResourceLocation name, int dim, ResourceLocation iconRenderer, float centreX, float centreY, float radiusSpeed, float radiusX, float radiusY, float width, float height, String planetName, boolean dup)
    {
        super(name, dim, iconRenderer, 0, 0, 0, 0, planetName, dup);
        rx = centreX;
        ry = centreY;
        rspeed = radiusSpeed;
        offx = radiusX;
        offy = radiusY;
        hw = width;
        hh = height;
    }

    @Override
    public float getX1(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        // Rotates the offset by ang and subtracts the half width; with rx=100, offx=50, offy=0,
        // hw=4 the icon spans x 146 to 154 at ang 0 and 96 to 104 at ang π/2.
        return rx + offx * cos - offy * sin - hw;
    }

    @Override
    public float getY1(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        // Same rotation for y: with ry=100 and the values above, the icon centre moves from y 100
        // at ang 0 to y 150 at ang π/2.
        return ry + offy * cos + offx * sin - hh;
    }

    @Override
    public float getX2(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        return rx + offx * cos - offy * sin + hw;
    }

    @Override
    public float getY2(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        return ry + offy * cos + offx * sin + hh;
    }

    @Override
    public void onGuiUpdate()
    {
        // One step per update; ang grows by rspeed for each step.
        rot++;
    }
}
