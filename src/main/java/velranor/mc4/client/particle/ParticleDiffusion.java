/*
 * A client-only particle that draws itself as a four-corner quad facing the rotation values it is
 * given, cycling through five frames of a strip texture and shrinking over its life. The nested
 * Factory builds one from the spawn position and speeds and ignores the particle id and extra
 * parameters. The render method binds its own texture, starts its own batch on the buffer and
 * flushes it through Tessellator before returning.
 */
package velranor.mc4.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ParticleDiffusion extends Particle
{
	public static final int PARTICLE_ID = 0;
	
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/particles/diffusion.png");
	
	public static final int MAX_AGE = 40;

	protected ParticleDiffusion(World worldIn, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
	{
		super(worldIn, posX, posY, posZ);
        this.func_187114_a(39);
        // The same three values are passed, with alpha 1, as the colour of every vertex in the
        // render method.
        this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
        this.field_70545_g = 0.0F;
        this.field_190017_n = false;
	}

	@Override
	public void func_189213_a()
	{
		super.func_189213_a();
	}
	
    public int func_70537_b()
    {
        return 3;
    }

    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
    	// the texture is a horizontal strip of 5 frames, cycled by age
    	int index = this.field_70546_d % 5;
        // Each frame is a fifth of the strip's width: at age 7 the index is 2, so U runs from 0.4
        // to 0.6.
        float minU = 0.2F * index;
        float maxU = 0.2F * (1 + index);
        float minV = 0;
        float maxV = 1;
        // Blends the previous and current positions by partialTicks, so 0.5 lands at the midpoint,
        // then subtracts the static offsets to get a position relative to them.
        float x = (float)(this.field_187123_c + (this.field_187126_f - this.field_187123_c) * (double)partialTicks - field_70556_an);
        float y = (float)(this.field_187124_d + (this.field_187127_g - this.field_187124_d) * (double)partialTicks - field_70554_ao);
        float z = (float)(this.field_187125_e + (this.field_187128_h - this.field_187125_e) * (double)partialTicks - field_70555_ap);
        int brightnessForRender = this.func_189214_a(partialTicks);
        // The packed brightness is split into its high and low 16 bits, and each vertex gets both
        // halves.
        int j = brightnessForRender >> 16 & 65535;
        int k = brightnessForRender & 65535;
        // Half-extent starts at 0.5 and falls with the cube of the age fraction: with
        // field_70547_e 40, age 21 and partialTicks 0, (20/40)^3 = 0.125, so size is 0.4375. It
        // reaches 0 when the fraction reaches 1.
        float size = (1.0F - (float) Math.pow((field_70546_d - 1 + partialTicks) / (float) field_70547_e, 3)) * 0.5F;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        buffer.func_181668_a(7, DefaultVertexFormats.field_181704_d);
        // The corners go round the quad in order, with maxU on the two corners offset negatively
        // along rotationX, so the frame is mapped to the quad's sides in that orientation.
        buffer.func_181662_b(x - size * (rotationX + rotationXY), y - size * rotationZ, z - size * (rotationYZ + rotationXZ)).func_187315_a(maxU, maxV).func_181666_a(field_70552_h, field_70553_i, field_70551_j, 1F).func_187314_a(j, k).func_181675_d();
        buffer.func_181662_b(x - size * (rotationX - rotationXY), y + size * rotationZ, z - size * (rotationYZ - rotationXZ)).func_187315_a(maxU, minV).func_181666_a(field_70552_h, field_70553_i, field_70551_j, 1F).func_187314_a(j, k).func_181675_d();
        buffer.func_181662_b(x + size * (rotationX + rotationXY), y + size * rotationZ, z + size * (rotationYZ + rotationXZ)).func_187315_a(minU, minV).func_181666_a(field_70552_h, field_70553_i, field_70551_j, 1F).func_187314_a(j, k).func_181675_d();
        buffer.func_181662_b(x + size * (rotationX - rotationXY), y - size * rotationZ, z + size * (rotationYZ - rotationXZ)).func_187315_a(minU, maxV).func_181666_a(field_70552_h, field_70553_i, field_70551_j, 1F).func_187314_a(j, k).func_181675_d();
        Tessellator.func_178181_a().func_78381_a();
    }
    
    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        @Override
        public Particle func_178902_a(int particleID, World worldIn, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters)
        {
            return new ParticleDiffusion(worldIn, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed);
        }
    }
}
