// Stand-in for the maker's library (velranor.api.core.plugin.ASMUtil): small working replacement, see README.
package velranor.api.core.plugin;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

public class ASMUtil
{
	/** Reads class bytes into a tree, with the ClassReader flags given. */
	public static ClassNode getNode(byte[] bytes, int readFlags)
	{
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readFlags);
		return node;
	}

	/** Writes a tree back to class bytes, with the ClassWriter flags given. */
	public static byte[] getClass(ClassNode node, int writeFlags)
	{
		ClassWriter writer = new ClassWriter(writeFlags)
		{
			@Override
			protected String getCommonSuperClass(String type1, String type2)
			{
				// Frames need the classes' common super class; where they can't be loaded, Object
				// stands in.
				try
				{
					return super.getCommonSuperClass(type1, type2);
				}
				catch (RuntimeException | LinkageError e)
				{
					return "java/lang/Object";
				}
			}
		};
		node.accept(writer);
		return writer.toByteArray();
	}
}
