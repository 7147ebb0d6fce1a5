/*
 * Makes onSoundPlayed in the target class return at once when
 * GalacticraftCoreCompat.hasFrequencyModule() is true, and otherwise lets the original body run
 * unchanged.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class TransformEventHandlerGC extends MC4Transformer
{
	public static final String onSoundPlayed = "onSoundPlayed";

	public static final TransformEventHandlerGC INSTANCE = new TransformEventHandlerGC();
	
	public TransformEventHandlerGC()
	{
		super(true, false);
	}

	@Override
	public void transform(ClassNode classNode, final String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = methods.next();
			if (m.name.equals(onSoundPlayed))
			{
				Plugin.logger().debug("Patching " + onSoundPlayed);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();

				// return early when hasFrequencyModule() is true
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/compat/galacticraft/core/GalacticraftCoreCompat", "hasFrequencyModule", "()Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				// A RETURN with an empty stack fits only a void method, which is what this guard
				// expects onSoundPlayed to be.
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(goTo);

				m.instructions.insert(toInject);
			}
		}
	}
}
