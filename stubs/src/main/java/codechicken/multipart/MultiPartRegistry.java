// Stand-in for CodeChicken Multipart's part registry (codechicken.multipart.MultiPartRegistry): keeps each part type's factory by name, see README.
package codechicken.multipart;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public final class MultiPartRegistry
{
	private static final Map<ResourceLocation, IPartFactory> FACTORIES = new LinkedHashMap<>();

	private MultiPartRegistry()
	{
	}

	public static synchronized void registerParts(IPartFactory factory, Iterable<ResourceLocation> types)
	{
		for (ResourceLocation type : types)
		{
			if (FACTORIES.containsKey(type)) throw new IllegalStateException("Part type " + type + " is already registered");
			FACTORIES.put(type, factory);
		}
	}

	/** A new part of the named type from its factory (a multipart tile reads its saved parts so), or null when the type is unknown. */
	public static synchronized TMultiPart createPart(ResourceLocation type, boolean client)
	{
		IPartFactory factory = FACTORIES.get(type);
		return factory == null ? null : factory.createPart(type, client);
	}

	public interface IPartFactory
	{
		TMultiPart createPart(ResourceLocation type, boolean client);
	}
}
