// Stand-in for a resource read through the resource manager (net.minecraft.client.resources.IResource): plain, see README.
package net.minecraft.client.resources;

import java.io.Closeable;
import java.io.InputStream;

public interface IResource extends Closeable
{
	InputStream func_110527_b();
}
