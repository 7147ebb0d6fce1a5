// Stand-in for a particle factory (net.minecraft.client.particle.IParticleFactory): plain, see README.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public interface IParticleFactory
{
	Particle func_178902_a(int particleID, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters);
}
