/*
 * Rewrites each matching renderBlock in two steps. First, every integer return is or-ed with a new
 * local. Then a head is added that calls the hook with the dispatcher and the four arguments and
 * stores the result in that local. The hook therefore runs before the original body, and the
 * method reports true when either of them drew.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Draws the fluid of a fluid-logged block along with the block: renderBlock first calls
 * ClientUtil.renderFluidLoggedBlock, and reports something drawn if either drew.
 */
public class TransformBlockRendererDispatcher extends MC4Transformer
{
	public static final String renderBlock = IS_DEOBFUSCATED ? "renderBlock" : "func_175018_a";

	public static final TransformBlockRendererDispatcher INSTANCE = new TransformBlockRendererDispatcher();

	public TransformBlockRendererDispatcher()
	{
		super(true, true);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (MethodNode m : classNode.methods)
		{
			if (m.name.equals(renderBlock) && m.desc.equals("(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/client/renderer/BufferBuilder;)Z"))
			{
				Plugin.logger().debug("Patching " + renderBlock);
				// the hook's result is kept in a new local and or-ed into every return
				int drewFluid = m.maxLocals++;
				for (AbstractInsnNode node : m.instructions.toArray())
				{
					if (node.getOpcode() == IRETURN)
					{
						InsnList toInject = new InsnList();
						toInject.add(new VarInsnNode(ILOAD, drewFluid));
						// Booleans are the ints 0 or 1, so IOR acts as a logical or: a body
						// returning false with the hook true gives 0 | 1 = 1.
						toInject.add(new InsnNode(IOR));
						m.instructions.insertBefore(node, toInject);
					}
				}
				InsnList toInject = new InsnList();
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new VarInsnNode(ALOAD, 2));
				toInject.add(new VarInsnNode(ALOAD, 3));
				toInject.add(new VarInsnNode(ALOAD, 4));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "renderFluidLoggedBlock", "(Lnet/minecraft/client/renderer/BlockRendererDispatcher;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/client/renderer/BufferBuilder;)Z", false));
				// The store comes before any original instruction, so every patched return reads a
				// value that has been set.
				toInject.add(new VarInsnNode(ISTORE, drewFluid));
				m.instructions.insert(toInject);
			}
		}
	}
}
