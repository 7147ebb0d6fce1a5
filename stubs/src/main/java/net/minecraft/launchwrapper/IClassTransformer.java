// Stand-in for the launcher's class transformer (net.minecraft.launchwrapper.IClassTransformer): plain, see README.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
