// Stand-in for the GL memory helpers (net.minecraft.client.renderer.GLAllocation): real direct buffers; see README.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GLAllocation
{
	public static synchronized ByteBuffer func_74524_c(int capacity)
	{
		return ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
	}
}
