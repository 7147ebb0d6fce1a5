package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;
import velranor.mc4.plugin.transformers.MethodData;

import java.util.Arrays;

import net.minecraftforge.fml.common.Loader;

import org.objectweb.asm.tree.ClassNode;

/**
 * When the named mod is absent, removes an interface of that mod and the methods that implement it
 * from the class, so the class loads without the mod's API.
 */
public class InterfaceStripper extends MC4Transformer
{
	public final String modid, iface;
	public final MethodData[] methods;

	public InterfaceStripper(String modid, String iface, MethodData... methods)
	{
		super(false, false);
		this.modid = modid;
		// ClassNode.interfaces holds names in slash form, so a dotted name is converted before
		// comparing.
		this.iface = iface.replace('.', '/');
		this.methods = methods;
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		// With the mod loaded, the class keeps both the interface and its methods.
		if (Loader.isModLoaded(modid)) return;
		// Methods are removed only if the interface was listed. A class without it keeps every
		// method, even ones that would match.
		if (classNode.interfaces.remove(iface))
		{
			Plugin.logger().debug("Stripping " + iface + " from " + className);
			classNode.methods.removeIf(m -> Arrays.stream(methods).anyMatch(data -> data.matches(m)));
		}
	}
}
