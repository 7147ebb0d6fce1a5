// Stand-in for the texture helpers (net.minecraft.client.renderer.texture.TextureUtil): hands out texture ids, uploads nothing; see README.
package net.minecraft.client.renderer.texture;

import java.util.concurrent.atomic.AtomicInteger;

public class TextureUtil
{
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	public static int func_110996_a()
	{
		return NEXT_ID.getAndIncrement();
	}
}
