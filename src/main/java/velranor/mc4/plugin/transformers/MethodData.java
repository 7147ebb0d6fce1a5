/*
 * Matches a method node only when both its name and its descriptor are equal; toString joins the
 * two, as in "run()V".
 */
package velranor.mc4.plugin.transformers;

import org.objectweb.asm.tree.MethodNode;

/**
 * A method named by its name and descriptor.
 */
public class MethodData
{
	public final String name, desc;

	public MethodData(String name, String desc)
	{
		this.name = name;
		this.desc = desc;
	}

	public boolean matches(MethodNode method)
	{
		return method.name.equals(name) && method.desc.equals(desc);
	}

	@Override
	public String toString()
	{
		return name + desc;
	}
}
