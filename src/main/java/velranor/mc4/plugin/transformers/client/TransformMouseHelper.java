/*
 * Inserts a call before each void return of the matching mouseXYChange, passing the mouse helper
 * itself to the static hook. The hook thus runs after the original body on every exit path, and
 * can change what that body set.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Lets ClientUtil.mouseXYChange edit the mouse deltas once the game has read them, before the view
 * turns.
 */
public class TransformMouseHelper extends MC4Transformer
{
	public static final String mouseXYChange = IS_DEOBFUSCATED ? "mouseXYChange" : "func_74374_c";

	public static final TransformMouseHelper INSTANCE = new TransformMouseHelper();

	public TransformMouseHelper()
	{
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (MethodNode m : classNode.methods)
		{
			if (m.name.equals(mouseXYChange) && m.desc.equals("()V"))
			{
				Plugin.logger().debug("Patching " + mouseXYChange);
				for (AbstractInsnNode node : m.instructions.toArray())
				{
					// Every RETURN is patched, not only the last one, so an early exit also
					// reaches the hook.
					if (node.getOpcode() == RETURN)
					{
						InsnList toInject = new InsnList();
						// Slot 0 is the helper itself, the hook's only argument.
						toInject.add(new VarInsnNode(ALOAD, 0));
						toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "mouseXYChange", "(Lnet/minecraft/util/MouseHelper;)V", false));
						m.instructions.insertBefore(node, toInject);
					}
				}
			}
		}
	}
}
