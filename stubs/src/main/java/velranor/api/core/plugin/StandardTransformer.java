// Stand-in for the maker's library (velranor.api.core.plugin.StandardTransformer): small working replacement, see README.
package velranor.api.core.plugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

/** Reads the class into a tree, lets the subclass change it, and writes it back. */
public abstract class StandardTransformer implements ITransformer
{
	protected final int readFlags, writeFlags;

	public StandardTransformer(boolean computeFrames)
	{
		this(computeFrames, false);
	}

	public StandardTransformer(boolean computeFrames, boolean computeMaxs)
	{
		this(false, computeFrames, computeMaxs);
	}

	public StandardTransformer(boolean skipFrames, boolean computeFrames, boolean computeMaxs)
	{
		this.readFlags = skipFrames ? ClassReader.SKIP_FRAMES : 0;
		this.writeFlags = (computeFrames ? ClassWriter.COMPUTE_FRAMES : 0) | (computeMaxs ? ClassWriter.COMPUTE_MAXS : 0);
	}

	public abstract void transform(ClassNode classNode, String className);

	public Logger logger()
	{
		return LogManager.getLogger(getClass().getSimpleName());
	}

	@Override
	public byte[] transform(byte[] data, String name)
	{
		if (data == null) return null;
		try
		{
			ClassNode node = ASMUtil.getNode(data, readFlags);
			transform(node, name);
			return ASMUtil.getClass(node, writeFlags);
		}
		catch (Exception e)
		{
			// A failed patch leaves the class as it was.
			logger().warn("Could not transform " + name, e);
			return data;
		}
	}
}
