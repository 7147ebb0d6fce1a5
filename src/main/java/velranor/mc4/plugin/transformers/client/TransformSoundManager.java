/*
 * Puts a hook at the start of setListener(Entity, float) that passes the manager, the entity and
 * the float to ClientUtil.setListener. When that call returns true the method returns before its
 * own body; otherwise it jumps past the hook and runs unchanged.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformSoundManager extends MC4Transformer
{
	public static final String setListener = IS_DEOBFUSCATED ? "setListener" : "func_148615_a";


	public static final TransformSoundManager INSTANCE = new TransformSoundManager();

	public TransformSoundManager()
	{
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className) 
	{
		for (Iterator<MethodNode> methods = classNode.methods.iterator(); methods.hasNext();)
		{
			MethodNode m = methods.next();
			// The descriptor check leaves other setListener overloads untouched.
			if (m.name.equals(setListener) && m.desc.equals("(Lnet/minecraft/entity/Entity;F)V"))
			{
				Plugin.logger().debug("Patching " + setListener);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				// Slots 0, 1 and 2 hold this, the Entity and the float, and they are pushed in the
				// order of the static method's parameters.
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 2));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "setListener", "(Lnet/minecraft/client/audio/SoundManager;Lnet/minecraft/entity/Entity;F)Z", false));
				// A false result (0) jumps to toGoTo and skips the early RETURN.
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(toGoTo);
				// F_SAME holds because the hook sits at method entry and leaves the stack empty.
				toInject.add(new FrameNode(F_SAME, 0, null, 0, null));
				m.instructions.insert(toInject);
			}
		}
	}
}
