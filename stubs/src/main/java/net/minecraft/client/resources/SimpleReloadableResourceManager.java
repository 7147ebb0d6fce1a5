// Stand-in for the game's resource manager (net.minecraft.client.resources.SimpleReloadableResourceManager): reads assets/<domain>/<path> from the classpath; see README.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager
{
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

	private static ClassLoader loader()
	{
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : SimpleReloadableResourceManager.class.getClassLoader();
	}

	private static String path(ResourceLocation location)
	{
		return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
	}

	/** The folder names under assets/ in every classpath root. */
	@Override
	public Set<String> func_135055_a()
	{
		Set<String> domains = new TreeSet<>();
		try
		{
			// Domains come from the assets folders on the classpath in this stub, not from the
			// loaded resource packs as in the game.
			Enumeration<URL> roots = loader().getResources("assets");
			while (roots.hasMoreElements())
			{
				URL url = roots.nextElement();
				if ("file".equals(url.getProtocol()))
				{
					File[] files = new File(url.toURI()).listFiles(File::isDirectory);
					if (files != null) for (File file : files) domains.add(file.getName());
				}
				else if ("jar".equals(url.getProtocol()))
				{
					try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile())
					{
						jar.stream().map(entry -> entry.getName().split("/")).filter(parts -> parts.length > 2 && parts[0].equals("assets")).forEach(parts -> domains.add(parts[1]));
					}
				}
			}
		}
		catch (Exception e)
		{
			// a root that can't be listed adds no domain
		}
		return domains;
	}

	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException
	{
		// The class loader's first match wins here; the game takes the resource from the topmost
		// resource pack that has it.
		InputStream stream = loader().getResourceAsStream(path(location));
		if (stream == null)
		{
			throw new FileNotFoundException(location.toString());
		}
		return new SimpleResource(location, stream);
	}

	@Override
	public List<IResource> func_135056_b(ResourceLocation location) throws IOException
	{
		List<IResource> resources = new ArrayList<>();
		for (URL url : Collections.list(loader().getResources(path(location))))
		{
			resources.add(new SimpleResource(location, url.openStream()));
		}
		if (resources.isEmpty())
		{
			throw new FileNotFoundException(location.toString());
		}
		return resources;
	}

	/** Registers the listener and lets it load at once, as the game does. */
	@Override
	public void func_110542_a(IResourceManagerReloadListener listener)
	{
		this.listeners.add(listener);
		listener.func_110549_a(this);
	}

	/** Tells every listener that the resources were reloaded. */
	public void reload()
	{
		for (IResourceManagerReloadListener listener : new ArrayList<>(this.listeners))
		{
			listener.func_110549_a(this);
		}
	}
}
