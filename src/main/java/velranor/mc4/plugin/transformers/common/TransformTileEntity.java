package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.tree.ClassNode;

/**
 * Registered for the tile entity base class; no hook in the mod names a change to it, so the class
 * is left as it is.
 */
public class TransformTileEntity extends MC4Transformer
{
	public static final TransformTileEntity INSTANCE = new TransformTileEntity();

	public TransformTileEntity()
	{
		super(false, false);
	}

	/**
	 * classNode is left as it came in, so the class loads unchanged.
	 */
	@Override
	public void transform(ClassNode classNode, String className) {}
}
