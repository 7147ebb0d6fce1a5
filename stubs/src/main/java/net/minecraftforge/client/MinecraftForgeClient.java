// Stand-in for the loader's client helpers (net.minecraftforge.client.MinecraftForgeClient): plain, see README.
package net.minecraftforge.client;

public class MinecraftForgeClient
{
	public static int getRenderPass()
	{
		return ForgeHooksClient.RENDER_PASS.get();
	}
}
