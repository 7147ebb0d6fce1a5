/*
 * A grapple lock-on point with a default radius of 10 and the grapple-swing lock type. Its
 * constructors chain like those of the other lock data classes and copy the current coordinates
 * into the previous ones when none are given. The icon is a static textured quad at half size. The
 * locked icon switches to a second texture only while the client player's grapple is attached.
 */
package velranor.mc4.api.lockon;

import velranor.mc4.api.lockon.type.ILockType;
import velranor.mc4.api.lockon.type.LockTypeGrappleSwing;
import velranor.mc4.client.ClientState;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class LockDataGrapple extends LockData {
    /**
     * Smaller than the 30 used by the combat and command points.
     */
    public static final float DEF_RANGE_GRAPPLE = 10;

    public static final ResourceLocation LOCK_GRAPPLE = new ResourceLocation("mc4", "textures/gui/lock_on/grapple.png");
    public static final ResourceLocation LOCK_GRAPPLE_LOCK = new ResourceLocation("mc4", "textures/gui/lock_on/grapple_lock.png");

    public LockDataGrapple(double x, double y, double z)
    {
        this(x, y, z, DEF_RANGE_GRAPPLE);
    }

    public LockDataGrapple(double x, double y, double z, float r)
    {
        this(x, y, z, r, LockTypeGrappleSwing.INSTANCE);
    }

    public LockDataGrapple(double x, double y, double z, ILockType type)
    {
        this(x, y, z, DEF_RANGE_GRAPPLE, type);
    }

    /**
     * With the previous position equal to the current one, x(partial), y(partial) and z(partial)
     * stay constant.
     */
    public LockDataGrapple(double x, double y, double z, float r, ILockType type)
    {
        this(x, y, z, x, y, z, r, type);
    }

    public LockDataGrapple(double prevX, double prevY, double prevZ, double x, double y, double z)
    {
        this(prevX, prevY, prevZ, x, y, z, DEF_RANGE_GRAPPLE);
    }

    public LockDataGrapple(double prevX, double prevY, double prevZ, double x, double y, double z, float r)
    {
        // With no type given, LockTypeGrappleSwing.INSTANCE decides canAcquire.
        this(prevX, prevY, prevZ, x, y, z, r, LockTypeGrappleSwing.INSTANCE);
    }

    public LockDataGrapple(double prevX, double prevY, double prevZ, double x, double y, double z, ILockType type)
    {
        this(prevX, prevY, prevZ, x, y, z, DEF_RANGE_GRAPPLE, type);
    }

    public LockDataGrapple(double prevX, double prevY, double prevZ, double x, double y, double z, float r, ILockType type)
    {
        super(prevX, prevY, prevZ, x, y, z, r, type);
    }

    @Override
    public void renderIcon(float ticks)
    {
        // Unlike the combat reticle there is no rotation. The half scale leaves the quad 1 unit
        // wide and stays on the caller's matrix.
        GlStateManager.func_179152_a(0.5F, 0.5F, 1F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(LOCK_GRAPPLE);
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();
        b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        b.func_181662_b(-1.0D, -1.0D, 0.0D).func_187315_a(0, 0).func_181675_d();
        b.func_181662_b(1.0D, -1.0D, 0.0D).func_187315_a(1, 0).func_181675_d();
        b.func_181662_b(1.0D, 1.0D, 0.0D).func_187315_a(1, 1).func_181675_d();
        b.func_181662_b(-1.0D, 1.0D, 0.0D).func_187315_a(0, 1).func_181675_d();
        t.func_78381_a();
    }

    /**
     * Drawn at full size, 2 units wide, with no scale or rotation.
     */
    @Override
    public void renderLockedIcon(float ticks)
    {
        // The null check covers the case where no client player exists; the plain grapple texture
        // is shown then.
        boolean isAttached = ClientState.clientPlayer != null && ClientState.clientPlayer.isGrappleAttached();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(isAttached ? LOCK_GRAPPLE_LOCK : LOCK_GRAPPLE);
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();
        b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        b.func_181662_b(-1.0D, -1.0D, 0.0D).func_187315_a(0, 0).func_181675_d();
        b.func_181662_b(1.0D, -1.0D, 0.0D).func_187315_a(1, 0).func_181675_d();
        b.func_181662_b(1.0D, 1.0D, 0.0D).func_187315_a(1, 1).func_181675_d();
        b.func_181662_b(-1.0D, 1.0D, 0.0D).func_187315_a(0, 1).func_181675_d();
        t.func_78381_a();
    }
}
