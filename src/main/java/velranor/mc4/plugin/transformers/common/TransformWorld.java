/*
 * Adds one public int field, mc4ImitationFlag, with 0 as its value attribute, to each class passed
 * to transform; nothing else in the class changes.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;

public class TransformWorld extends MC4Transformer
{
	public static final TransformWorld INSTANCE = new TransformWorld();

	public TransformWorld()
	{
		super(false, false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		classNode.fields.add(new FieldNode(Opcodes.ACC_PUBLIC, "mc4ImitationFlag", "I", null, 0));
	}

}
