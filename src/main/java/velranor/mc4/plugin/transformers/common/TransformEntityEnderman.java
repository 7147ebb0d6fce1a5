/*
 * Prepends a guard to the enderman's teleport method with descriptor (DDD)Z, so that it returns
 * false before any of its own code runs while the entity is frozen. transform scans every method
 * of the class and gives each match the same instructions, which call the static hook in Utils.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * A frozen enderman can't teleport: teleportTo fails at once while Utils.isFrozen holds.
 */
public class TransformEntityEnderman extends MC4Transformer
{
	public static final String teleportTo = IS_DEOBFUSCATED ? "teleportTo" : "func_70825_j";

	public static final TransformEntityEnderman INSTANCE = new TransformEntityEnderman();

	public TransformEntityEnderman()
	{
		super(false, false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (MethodNode m : classNode.methods)
		{
			if (m.name.equals(teleportTo) && m.desc.equals("(DDD)Z"))
			{
				Plugin.logger().debug("Patching " + teleportTo);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/Utils", "isFrozen", "(Lnet/minecraft/entity/Entity;)Z", false));
				// isFrozen leaves 0 for false, and IFEQ then jumps past the early return, so an
				// unfrozen enderman runs the original body unchanged.
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(ICONST_0));
				toInject.add(new InsnNode(IRETURN));
				toInject.add(toGoTo);
				// Nothing is pushed or stored before the label, so locals and stack there match
				// method entry. This frame states that for the jump target.
				toInject.add(new FrameNode(F_SAME, 0, null, 0, null));
				m.instructions.insert(toInject);
			}
		}
	}
}
