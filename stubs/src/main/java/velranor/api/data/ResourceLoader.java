// Stand-in for the maker's library (velranor.api.data.ResourceLoader): small working replacement, see README.
package velranor.api.data;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** Finds resources (assets/&lt;domain&gt;/&lt;path&gt;) on the class path, and the running server. */
public class ResourceLoader
{
	private static String path(ResourceLocation location)
	{
		return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
	}

	private static ClassLoader loader()
	{
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : ResourceLoader.class.getClassLoader();
	}

	/** The first resource of that name. */
	public static InputStream getResource(ResourceLocation location) throws IOException
	{
		InputStream in = loader().getResourceAsStream(path(location));
		if (in == null) throw new FileNotFoundException(location.toString());
		return in;
	}

	/** Every resource of that name (one from each jar or folder); empty when there is none. */
	public static List<InputStream> getResources(ResourceLocation location)
	{
		List<InputStream> streams = new ArrayList<>();
		try
		{
			for (Enumeration<URL> urls = loader().getResources(path(location)); urls.hasMoreElements();)
			{
				streams.add(urls.nextElement().openStream());
			}
		}
		catch (IOException e)
		{
			// what could be opened is returned
		}
		return streams;
	}

	/** The server running in this process, or null. */
	public static MinecraftServer getServer()
	{
		return FMLCommonHandler.instance().getMinecraftServerInstance();
	}
}
