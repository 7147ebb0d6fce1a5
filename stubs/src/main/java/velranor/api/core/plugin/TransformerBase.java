// Stand-in for the maker's library (velranor.api.core.plugin.TransformerBase): small working replacement, see README.
package velranor.api.core.plugin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

/**
 * The launcher's class transformer: runs the transformer kept for a class's name on its bytes,
 * then the global one (if any) on every class.
 */
public abstract class TransformerBase implements IClassTransformer
{
	protected final Map<String, ITransformer> transformers = new HashMap<>();
	protected ITransformer globalTransformer = null;

	/** As the library's own core plugin does, its transforming classes are kept from being transformed. */
	public TransformerBase()
	{
		if (Launch.classLoader != null) Launch.classLoader.addTransformerExclusion("velranor.api.core.plugin.");
		addCommonTransformers();
		if (FMLLaunchHandler.side().isClient()) addClientTransformers();
	}

	public abstract void addCommonTransformers();

	public abstract void addClientTransformers();

	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass)
	{
		if (basicClass == null) return null;
		ITransformer transformer = transformers.get(transformedName);
		if (transformer != null) basicClass = transformer.transform(basicClass, transformedName);
		if (globalTransformer != null) basicClass = globalTransformer.transform(basicClass, transformedName);
		return basicClass;
	}
}
