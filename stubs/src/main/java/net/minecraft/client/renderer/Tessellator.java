// Stand-in for the tessellator (net.minecraft.client.renderer.Tessellator): takes every call, draws nothing; see README.
package net.minecraft.client.renderer;

public class Tessellator
{
	private static final Tessellator INSTANCE = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();

	public static Tessellator func_178181_a()
	{
		return INSTANCE;
	}

	public BufferBuilder func_178180_c()
	{
		return this.buffer;
	}

	public void func_78381_a()
	{
	}
}
