/*
 * Draws a planet icon orbiting another element, taking the orbit centre from the midpoint of that
 * body's current bounds so it follows the body as it moves, for example a moon circling a
 * ShipGuiPlanetRotating. The bounds are recomputed on every call from rot, which onGuiUpdate
 * advances once per update, plus partialTicks.
 */
package velranor.mc4.api.universe;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ShipGuiPlanetRotatingBody extends ShipGuiPlanet
{
    public ResourceLocation texture;
    /**
     * Must be non-null; each bounds getter calls the body's getters with the same partialTicks, so
     * a moving body's bounds are recomputed in full every time.
     */
    public ShipGuiElement body;
    public float rspeed, offx, offy, hw, hh;
    public int rot;
    public IShipGui gui;
    
    public ShipGuiPlanetRotatingBody(ResourceLocation name, int dim, ResourceLocation iconRenderer, ShipGuiElement bodyIn, float radiusSpeed, float radiusX, float radiusY, float width, float height, String planetName, boolean dup)
    {
        super(name, dim, iconRenderer, 0, 0, 0, 0, planetName, dup);
        body = bodyIn;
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
        // The body's x midpoint is the orbit centre; for body bounds 96 to 104 it is 100, and with
        // offx=20, offy=0, hw=3 at ang 0 this icon spans x 117 to 123.
        float centreX = (body.getX1(partialTicks) + body.getX2(partialTicks)) * 0.5F;
        return centreX + offx * cos - offy * sin - hw;
    }

    @Override
    public float getY1(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        // Uses the body's y midpoint the same way, so a body spanning y 46 to 54 puts the orbit
        // centre at y 50.
        float centreY = (body.getY1(partialTicks) + body.getY2(partialTicks)) * 0.5F;
        return centreY + offy * cos + offx * sin - hh;
    }

    @Override
    public float getX2(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        float centreX = (body.getX1(partialTicks) + body.getX2(partialTicks)) * 0.5F;
        return centreX + offx * cos - offy * sin + hw;
    }

    @Override
    public float getY2(float partialTicks)
    {
        float ang = (rot + partialTicks) * rspeed;
        float cos = MathHelper.func_76134_b(ang);
        float sin = MathHelper.func_76126_a(ang);
        float centreY = (body.getY1(partialTicks) + body.getY2(partialTicks)) * 0.5F;
        return centreY + offy * cos + offx * sin + hh;
    }

    @Override
    public void onGuiUpdate()
    {
        // Advances only this icon's own angle; the body moves by its own updates.
        rot++;
    }
}
