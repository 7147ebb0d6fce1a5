/*
 * Prepends a guard to the navigator's no-argument update method, so that it returns before any
 * path-following code runs while the entity it steers is frozen. Each method in the class with the
 * matching name and ()V descriptor gets the same instructions, which read the navigator's entity
 * field and pass it to the static hook in Utils.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * A frozen mob doesn't follow its path: onUpdateNavigation returns at once while Utils.isFrozen
 * holds for the navigating entity.
 */
public class TransformPathNavigate extends MC4Transformer
{
	public static final String
	onUpdateNavigation =	IS_DEOBFUSCATED ? "onUpdateNavigation" : "func_75501_e",
	entity =				IS_DEOBFUSCATED ? "entity" : "field_75515_a";

	public static final TransformPathNavigate INSTANCE = new TransformPathNavigate();

	public TransformPathNavigate()
	{
		super(false, false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (MethodNode m : classNode.methods)
		{
			if (m.name.equals(onUpdateNavigation) && m.desc.equals("()V"))
			{
				Plugin.logger().debug("Patching " + onUpdateNavigation);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new VarInsnNode(ALOAD, 0));
				// The hook takes an Entity, and EntityLiving is a subclass, so the loaded value is
				// passed without a cast.
				toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/pathfinding/PathNavigate", entity, "Lnet/minecraft/entity/EntityLiving;"));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/Utils", "isFrozen", "(Lnet/minecraft/entity/Entity;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				// A plain RETURN, because the descriptor is ()V. Returning early skips the whole
				// update for this tick.
				toInject.add(new InsnNode(RETURN));
				toInject.add(toGoTo);
				// Nothing is left on the stack or in new locals at the label, so the frame there
				// equals the one at method entry.
				toInject.add(new FrameNode(F_SAME, 0, null, 0, null));
				m.instructions.insert(toInject);
			}
		}
	}
}
