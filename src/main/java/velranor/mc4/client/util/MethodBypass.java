/*
 * Passes depth and blend state calls through to GlStateManager unless one of two public static
 * flags is set. While a flag is true, its matching calls do nothing, so code can pin that state
 * during rendering.
 */
package velranor.mc4.client.util;

import net.minecraft.client.renderer.GlStateManager;

public class MethodBypass
{
	/**
	 * While true, disableDepth and enableDepth return without touching state.
	 */
	public static boolean lockDepth = false;
	/**
	 * While true, all four blend methods below are skipped.
	 */
	public static boolean lockBlend = false;


	public static void disableDepth()
	{
		if (!lockDepth) GlStateManager.func_179097_i();
	}

	public static void enableDepth()
	{
		if (!lockDepth) GlStateManager.func_179126_j();
	}

	public static void disableBlend()
	{
		if (!lockBlend) GlStateManager.func_179084_k();
	}

	public static void enableBlend()
	{
		if (!lockBlend) GlStateManager.func_179147_l();
	}

	public static void blendFunc(int srcFactor, int dstFactor)
	{
		if (!lockBlend) GlStateManager.func_179112_b(srcFactor, dstFactor);
	}

	public static void tryBlendFuncSeparate(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha)
	{
		if (!lockBlend) GlStateManager.func_179120_a(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
	}
}
