// Stand-in for the loader's client hooks (net.minecraftforge.client.ForgeHooksClient): plain, see README.
package net.minecraftforge.client;

public class ForgeHooksClient
{
	static final ThreadLocal<Integer> RENDER_PASS = ThreadLocal.withInitial(() -> -1);

	/** The world render pass now running (0 solid, 1 translucent, -1 none). */
	public static void setRenderPass(int pass)
	{
		RENDER_PASS.set(pass);
	}
}
