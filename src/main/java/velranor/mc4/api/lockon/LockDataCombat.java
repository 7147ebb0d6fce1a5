/*
 * A lock-on point drawn as a spinning reticle; once locked it becomes a fixed outer ring with a
 * smaller spinning inner ring. Every constructor chains down to the full one. Where a radius is
 * left out it uses 30, and where a type is left out it uses the combat lock type. Forms without
 * previous coordinates copy the current ones, so the point never seems to move between ticks. Each
 * icon is a textured quad from -1 to 1 on x and y, drawn as GL quads at the origin of whatever
 * matrix the caller has set up.
 */
package velranor.mc4.api.lockon;

import velranor.mc4.api.lockon.type.ILockType;
import velranor.mc4.api.lockon.type.LockTypeCombat;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class LockDataCombat extends LockData {
    /**
     * The radius used by every constructor that doesn't take one.
     */
    public static final float DEF_RANGE_NORMAL = 30;

    public static final ResourceLocation LOCK_NORMAL = new ResourceLocation("mc4", "textures/gui/lock_on/normal.png");
    public static final ResourceLocation LOCK_NORMAL_LOCK_INNER = new ResourceLocation("mc4", "textures/gui/lock_on/normal_lock_inner.png");
    public static final ResourceLocation LOCK_NORMAL_LOCK_OUTER = new ResourceLocation("mc4", "textures/gui/lock_on/normal_lock_outer.png");

    public LockDataCombat(double x, double y, double z)
    {
        this(x, y, z, DEF_RANGE_NORMAL);
    }

    public LockDataCombat(double x, double y, double z, float r)
    {
        this(x, y, z, r, LockTypeCombat.INSTANCE);
    }

    public LockDataCombat(double x, double y, double z, ILockType type)
    {
        this(x, y, z, DEF_RANGE_NORMAL, type);
    }

    /**
     * Passing x, y and z as the previous position too makes x(partial) return x for any partial.
     */
    public LockDataCombat(double x, double y, double z, float r, ILockType type)
    {
        this(x, y, z, x, y, z, r, type);
    }

    public LockDataCombat(double prevX, double prevY, double prevZ, double x, double y, double z)
    {
        this(prevX, prevY, prevZ, x, y, z, DEF_RANGE_NORMAL);
    }

    public LockDataCombat(double prevX, double prevY, double prevZ, double x, double y, double z, float r)
    {
        this(prevX, prevY, prevZ, x, y, z, r, LockTypeCombat.INSTANCE);
    }

    public LockDataCombat(double prevX, double prevY, double prevZ, double x, double y, double z, ILockType type)
    {
        this(prevX, prevY, prevZ, x, y, z, DEF_RANGE_NORMAL, type);
    }

    public LockDataCombat(double prevX, double prevY, double prevZ, double x, double y, double z, float r, ILockType type)
    {
        super(prevX, prevY, prevZ, x, y, z, r, type);
    }

    /**
     * The quad is scaled to half size, so the 2-unit quad ends up 1 unit wide. It is rotated about
     * z by ticks * 5 degrees, one full turn every 72 ticks.
     */
    @Override
    public void renderIcon(float ticks)
    {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(LOCK_NORMAL);
        GlStateManager.func_179152_a(0.5F, 0.5F, 1F);
        GlStateManager.func_179114_b(ticks * 5.0F, 0, 0, 1);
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
     * The outer ring is drawn first, at full size and without spinning. The inner ring is then
     * scaled by 0.62, to 1.24 units, and spins like the unlocked icon.
     */
    @Override
    public void renderLockedIcon(float ticks)
    {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(LOCK_NORMAL_LOCK_OUTER);
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();
        b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        b.func_181662_b(-1.0D, -1.0D, 0.0D).func_187315_a(0, 0).func_181675_d();
        b.func_181662_b(1.0D, -1.0D, 0.0D).func_187315_a(1, 0).func_181675_d();
        b.func_181662_b(1.0D, 1.0D, 0.0D).func_187315_a(1, 1).func_181675_d();
        b.func_181662_b(-1.0D, 1.0D, 0.0D).func_187315_a(0, 1).func_181675_d();
        t.func_78381_a();

        Minecraft.func_71410_x().func_110434_K().func_110577_a(LOCK_NORMAL_LOCK_INNER);
        // This scale and rotation come after the outer draw, so only the inner ring is affected.
        // They are not undone here and stay on the current matrix after the method returns.
        GlStateManager.func_179152_a(0.62F, 0.62F, 1F);
        GlStateManager.func_179114_b(ticks * 5.0F, 0, 0, 1);
        // The buffer is begun again because the draw above ended the previous batch.
        b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        b.func_181662_b(-1.0D, -1.0D, 0.0D).func_187315_a(0, 0).func_181675_d();
        b.func_181662_b(1.0D, -1.0D, 0.0D).func_187315_a(1, 0).func_181675_d();
        b.func_181662_b(1.0D, 1.0D, 0.0D).func_187315_a(1, 1).func_181675_d();
        b.func_181662_b(-1.0D, 1.0D, 0.0D).func_187315_a(0, 1).func_181675_d();
        t.func_78381_a();
    }
}
