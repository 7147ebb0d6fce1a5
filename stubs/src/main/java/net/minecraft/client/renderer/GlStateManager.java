// Stand-in for the GL state manager (draws nothing) (net.minecraft.client.renderer.GlStateManager): plain, see README.
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Every method here changes no state and makes no GL call, unlike the game's, which caches GL
 * state and forwards changes to OpenGL.
 */
public class GlStateManager
{
	public static void func_187405_c(int size, int type, int stride, int offset)
	{
	}

	public static void func_187406_e(int size, int type, int stride, int offset)
	{
	}

	public static void func_187420_d(int size, int type, int stride, int offset)
	{
	}

	public static void func_187410_q(int capability)
	{
	}

	public static void func_187429_p(int capability)
	{
	}

	public static void func_179138_g(int texture)
	{
	}

	public static void func_179143_c(int depthFunc)
	{
	}

	public static void func_179103_j(int mode)
	{
	}

	public static void func_179084_k()
	{
	}

	public static void func_179088_q()
	{
	}

	public static void func_179089_o()
	{
	}

	public static void func_179090_x()
	{
	}

	public static void func_179091_B()
	{
	}

	public static void func_179092_a(int func, float ref)
	{
	}

	public static void func_179094_E()
	{
	}

	public static void func_179096_D()
	{
	}

	public static void func_179097_i()
	{
	}

	public static void func_179098_w()
	{
	}

	public static void func_179101_C()
	{
	}

	public static void func_179106_n()
	{
	}

	public static void func_179109_b(float x, float y, float z)
	{
	}

	public static void func_179110_a(FloatBuffer matrix)
	{
	}

	public static void func_179112_b(int srcFactor, int dstFactor)
	{
	}

	public static void func_179113_r()
	{
	}

	public static void func_179114_b(float angle, float x, float y, float z)
	{
	}

	public static void func_179115_u()
	{
	}

	public static void func_179118_c()
	{
	}

	public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha)
	{
	}

	public static void func_179121_F()
	{
	}

	public static void func_179124_c(float red, float green, float blue)
	{
	}

	public static void func_179126_j()
	{
	}

	public static void func_179128_n(int mode)
	{
	}

	public static void func_179129_p()
	{
	}

	public static void func_179131_c(float red, float green, float blue, float alpha)
	{
	}

	public static void func_179132_a(boolean flag)
	{
	}

	public static void func_179134_v()
	{
	}

	public static void func_179136_a(float factor, float units)
	{
	}

	public static void func_179137_b(double x, double y, double z)
	{
	}

	public static void func_179139_a(double x, double y, double z)
	{
	}

	public static void func_179140_f()
	{
	}

	public static void func_179141_d()
	{
	}

	public static void func_179144_i(int texture)
	{
	}

	public static void func_179145_e()
	{
	}

	public static void func_179147_l()
	{
	}

	public static void func_179152_a(float x, float y, float z)
	{
	}

	public static void func_187401_a(SourceFactor srcFactor, DestFactor dstFactor)
	{
	}

	public static void func_187407_a(CullFace mode)
	{
	}

	/**
	 * Uploads nothing here; the pixel buffer and sizes are ignored, while the game sends the image
	 * to OpenGL.
	 */
	public static void func_187419_a(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels)
	{
	}

	public static void func_187421_b(int target, int parameterName, int param)
	{
	}

	public static void func_187422_a(LogicOp logicOperation)
	{
	}

	public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha)
	{
	}

	public static void func_187435_e(float x, float y, float z)
	{
	}

	public static void func_187437_J()
	{
	}

	public static void func_187439_f(int mode, int first, int count)
	{
	}

	public static void func_187441_d(float width)
	{
	}

	public static void func_187447_r(int mode)
	{
	}

	/**
	 * Always 0 here; the game's version asks OpenGL for the named parameter's integer value.
	 */
	public static int func_187397_v(int parameterName)
	{
		return 0;
	}

	public enum CullFace
	{
		FRONT,
		BACK,
		FRONT_AND_BACK
	}

	public enum SourceFactor
	{
		CONSTANT_ALPHA,
		CONSTANT_COLOR,
		DST_ALPHA,
		DST_COLOR,
		ONE,
		ONE_MINUS_CONSTANT_ALPHA,
		ONE_MINUS_CONSTANT_COLOR,
		ONE_MINUS_DST_ALPHA,
		ONE_MINUS_DST_COLOR,
		ONE_MINUS_SRC_ALPHA,
		ONE_MINUS_SRC_COLOR,
		SRC_ALPHA,
		SRC_ALPHA_SATURATE,
		SRC_COLOR,
		ZERO
	}

	public enum DestFactor
	{
		CONSTANT_ALPHA,
		CONSTANT_COLOR,
		DST_ALPHA,
		DST_COLOR,
		ONE,
		ONE_MINUS_CONSTANT_ALPHA,
		ONE_MINUS_CONSTANT_COLOR,
		ONE_MINUS_DST_ALPHA,
		ONE_MINUS_DST_COLOR,
		ONE_MINUS_SRC_ALPHA,
		ONE_MINUS_SRC_COLOR,
		SRC_ALPHA,
		SRC_COLOR,
		ZERO
	}

	public enum LogicOp
	{
		AND,
		AND_INVERTED,
		AND_REVERSE,
		CLEAR,
		COPY,
		COPY_INVERTED,
		EQUIV,
		INVERT,
		NAND,
		NOOP,
		NOR,
		OR,
		OR_INVERTED,
		OR_REVERSE,
		SET,
		XOR
	}
}
