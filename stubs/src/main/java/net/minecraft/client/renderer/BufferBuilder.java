// Stand-in for the vertex buffer builder (net.minecraft.client.renderer.BufferBuilder): takes every call, keeps no vertices, draws nothing; see README.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder
{
	/**
	 * No check for a begin while already building; the game throws.
	 */
	public void func_181668_a(int mode, VertexFormat format)
	{
	}

	public void func_178969_c(double x, double y, double z)
	{
	}

	public void func_78914_f()
	{
	}

	public BufferBuilder func_181662_b(double x, double y, double z)
	{
		return this;
	}

	public BufferBuilder func_187315_a(double u, double v)
	{
		return this;
	}

	public BufferBuilder func_187314_a(int skyLight, int blockLight)
	{
		return this;
	}

	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha)
	{
		return this;
	}

	public BufferBuilder func_181663_c(float x, float y, float z)
	{
		return this;
	}

	public void func_181675_d()
	{
	}
}
