// Stand-in for the lighting helper (net.minecraft.client.renderer.RenderHelper): draws nothing; see README.
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74518_a()
	{
	}

	public static void func_74520_c()
	{
	}
}
