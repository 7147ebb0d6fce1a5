// Stand-in for the particle base (net.minecraft.client.particle.Particle): moves and ages, draws nothing; see README.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Particle
{
	public static double field_70556_an;
	public static double field_70554_ao;
	public static double field_70555_ap;
	protected double field_187123_c;
	protected double field_187124_d;
	protected double field_187125_e;
	protected double field_187126_f;
	protected double field_187127_g;
	protected double field_187128_h;
	protected double field_187129_i;
	protected double field_187130_j;
	protected double field_187131_k;
	protected boolean field_190017_n = true;
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70545_g;
	protected float field_70552_h = 1.0F;
	protected float field_70553_i = 1.0F;
	protected float field_70551_j = 1.0F;

	protected Particle(World world, double x, double y, double z)
	{
		this.field_187123_c = this.field_187126_f = x;
		this.field_187124_d = this.field_187127_g = y;
		this.field_187125_e = this.field_187128_h = z;
		this.field_70547_e = (int) (4.0F / (float) (Math.random() * 0.9D + 0.1D));
	}

	public void func_187114_a(int maxAge)
	{
		this.field_70547_e = maxAge;
	}

	/** Ages the particle, pulls it down by its gravity and moves it by its motion, slowed as the game does; no collision. */
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		// Never expires at its max age, unlike the game.
		++this.field_70546_d;
		this.field_187130_j -= 0.04D * this.field_70545_g;
		this.field_187126_f += this.field_187129_i;
		this.field_187127_g += this.field_187130_j;
		this.field_187128_h += this.field_187131_k;
		this.field_187129_i *= 0.98D;
		this.field_187130_j *= 0.98D;
		this.field_187131_k *= 0.98D;
	}

	public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
	}

	public int func_70537_b()
	{
		return 0;
	}

	/** Full brightness: the stand-in has no lighting. */
	public int func_189214_a(float partialTicks)
	{
		return 15728880;
	}
}
