// Stand-in for the game's view renderer (net.minecraft.client.renderer.EntityRenderer): draws nothing; see README.
package net.minecraft.client.renderer;

public class EntityRenderer
{
	public void func_180436_i()
	{
	}

	public void func_175072_h()
	{
	}

	public void func_78478_c()
	{
	}

	/** The field of view in degrees: the default 70, with no sprint, potion or underwater change. */
	public float func_78481_a(float partialTicks, boolean useFOVSetting)
	{
		return 70.0F;
	}
}
