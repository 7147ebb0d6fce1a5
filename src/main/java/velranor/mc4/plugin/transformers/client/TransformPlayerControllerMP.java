/*
 * Puts a guard at the start of onPlayerDamageBlock. When ClientUtil.disableBreak returns true, the
 * method returns 0 before any original code runs; otherwise execution jumps past the guard into
 * the unchanged body.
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

public class TransformPlayerControllerMP extends MC4Transformer
{
	public static final String onPlayerDamageBlock = IS_DEOBFUSCATED ? "onPlayerDamageBlock" : "func_180512_c";
	
	public static final TransformPlayerControllerMP INSTANCE = new TransformPlayerControllerMP();
	
	public TransformPlayerControllerMP()
	{
		super(false);
	}
	
	@Override
	public void transform(ClassNode classNode, String className) 
	{
		for (Iterator<MethodNode> methods = classNode.methods.iterator(); methods.hasNext();)
		{
			MethodNode m = methods.next();
			// The match is by name alone, so every overload called onPlayerDamageBlock gets the
			// guard.
			if (m.name.equals(onPlayerDamageBlock))
			{
				Plugin.logger().debug("Patching " + onPlayerDamageBlock);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "disableBreak", "()Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				// ICONST_0 followed by IRETURN returns 0, which reads as false for a boolean
				// return type.
				toInject.add(new InsnNode(Opcodes.ICONST_0));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(goTo);
				// The frame at goTo repeats the entry state, since the guard leaves the stack
				// empty and does not touch the locals.
				toInject.add(new FrameNode(F_SAME, 0, null, 0, null));
				m.instructions.insert(toInject);
			}
		}
	}
}
