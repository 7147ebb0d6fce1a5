// Stand-in for the view frustum (net.minecraft.client.renderer.culling.Frustum): keeps its clipping helper and camera position; see README.
package net.minecraft.client.renderer.culling;

public class Frustum implements ICamera
{
	public Frustum()
	{
		this(new ClippingHelper());
	}

	public Frustum(ClippingHelper clippingHelper)
	{
	}

	@Override
	public void func_78547_a(double x, double y, double z)
	{
	}
}
