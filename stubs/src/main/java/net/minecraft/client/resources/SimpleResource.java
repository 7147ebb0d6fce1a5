// Stand-in for a resource read from the classpath (net.minecraft.client.resources.SimpleResource): plain, see README.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleResource implements IResource
{
	private final InputStream stream;

	/**
	 * The location is dropped, whereas the game's resource keeps it.
	 */
	public SimpleResource(ResourceLocation location, InputStream stream)
	{
		this.stream = stream;
	}

	@Override
	public InputStream func_110527_b()
	{
		return this.stream;
	}

	@Override
	public void close() throws IOException
	{
		this.stream.close();
	}
}
