// Stand-in for the view culling camera (net.minecraft.client.renderer.culling.ICamera): plain, see README.
package net.minecraft.client.renderer.culling;

public interface ICamera
{
	void func_78547_a(double x, double y, double z);
}
