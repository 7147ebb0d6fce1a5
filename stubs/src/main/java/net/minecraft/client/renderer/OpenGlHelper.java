// Stand-in for the GL extension helper (net.minecraft.client.renderer.OpenGlHelper): hands out ids, draws nothing; see README.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class OpenGlHelper
{
	public static int field_77478_a = 33984;
	public static int field_176096_r = 33985;
	public static int field_176089_P = 34962;
	public static int field_153198_e = 36160;
	public static int field_153200_g = 36064;
	/**
	 * Both id methods share this counter here, handing out ids in one rising sequence from 1; the
	 * game gets its ids from OpenGL.
	 */
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	public static int func_153165_e()
	{
		return NEXT_ID.getAndIncrement();
	}

	public static void func_153171_g(int target, int framebuffer)
	{
	}

	public static void func_153188_a(int target, int attachment, int textureTarget, int texture, int level)
	{
	}

	public static int func_176073_e()
	{
		return NEXT_ID.getAndIncrement();
	}

	public static void func_176072_g(int target, int buffer)
	{
	}

	public static void func_176071_a(int target, ByteBuffer data, int usage)
	{
	}

	public static void func_176074_g(int buffer)
	{
	}
}
