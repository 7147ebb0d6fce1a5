/*
 * Rewrites KeyBinding's onTick, matched by name alone, emitting the new body through visitor calls
 * after dropping the old instructions and locals.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public class TransformKeyBinding extends MC4Transformer
{
	public static final String onTick = IS_DEOBFUSCATED ? "onTick" : "func_74507_a";
	public static final TransformKeyBinding INSTANCE = new TransformKeyBinding();
	
	public TransformKeyBinding() {
		// Frames are not computed; the replacement body has no branches.
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext())
		{
			MethodNode m = methods.next();
			if (m.name.equals(onTick))
			{
				Plugin.logger().debug("Patching " + onTick);
				// replace the body with a call to Keybinds.onTick(keyCode)
				m.instructions.clear();
				m.localVariables.clear();
				m.maxLocals = 0;
				m.maxStack = 0;
				m.visitCode();
				Label l0 = new Label();
				m.visitLabel(l0);
				m.visitLineNumber(35, l0);
				// Slot 0 holds the argument, so the method is treated as static; the keyCode entry
				// below covers that slot from l0 to l2.
				m.visitVarInsn(Opcodes.ILOAD, 0);
				m.visitMethodInsn(Opcodes.INVOKESTATIC, "velranor/mc4/client/Keybinds", "onTick", "(I)V", false);
				Label l1 = new Label();
				m.visitLabel(l1);
				m.visitLineNumber(36, l1);
				m.visitInsn(Opcodes.RETURN);
				Label l2 = new Label();
				m.visitLabel(l2);
				m.visitLocalVariable("keyCode", "I", null, l0, l2, 0);
				// One stack slot for the int, and one local for the keyCode parameter.
				m.visitMaxs(1, 1);
				m.visitEnd();
			}
		}
	}
}
