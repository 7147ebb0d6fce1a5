package velranor.mc4.plugin.transformers.common;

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

public class TransformEntity extends MC4Transformer
{
	public static final String isInWater = IS_DEOBFUSCATED ? "isInWater" : "func_70090_H";
	
	public static final String isInLava = IS_DEOBFUSCATED ? "isInLava" : "func_180799_ab";
	
	public static final String getCollisionBoundingBox = IS_DEOBFUSCATED ? "getCollisionBoundingBox" : "func_70046_E";
	
	public static final String getEntityBoundingBox = IS_DEOBFUSCATED ? "getEntityBoundingBox" : "func_174813_aQ";
	
	public static final String turn = IS_DEOBFUSCATED ? "turn" : "func_70082_c";

	public static final TransformEntity INSTANCE = new TransformEntity();

	public TransformEntity()
	{
		super(false, false);
	}

	public void transform(ClassNode classNode, final String className)
	{
		// There is no descriptor check and no break after a match, so every method with a matching
		// name is patched.
		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext())
		{
			MethodNode m = methods.next();
			if (m.name.equals(isInWater))
			{
				Plugin.logger().debug("Patching " + isInWater);
				InsnList toInject = new InsnList();
				// toGoTo marks the first instruction of the original body; the IFEQ below jumps
				// there when the helper returns 0 (false).
				LabelNode toGoTo = new LabelNode();

				// return false up front when Utils.isGravityActive(this)
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "isGravityActive", "(Lnet/minecraft/entity/Entity;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				// A boolean result is an int on the JVM stack, so ICONST_0 then IRETURN makes
				// isInWater answer false whenever gravity is active.
				toInject.add(new InsnNode(Opcodes.ICONST_0));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(toGoTo);
				// F_SAME declares the method's entry locals with an empty stack, which holds at
				// the jump target because the guard leaves nothing on the stack when it branches.
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				// Insert without an anchor puts the guard before the first existing instruction,
				// so it runs ahead of the whole original method.
				m.instructions.insert(toInject);
			}
			else if (m.name.equals(isInLava))
			{
				Plugin.logger().debug("Patching " + isInLava);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();

				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// This is the same guard as for isInWater: a true result from
				// Utils.isGravityActive makes isInLava return false.
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "isGravityActive", "(Lnet/minecraft/entity/Entity;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				toInject.add(new InsnNode(Opcodes.ICONST_0));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(toGoTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(getCollisionBoundingBox))
			{
				Plugin.logger().debug("Patching " + getCollisionBoundingBox);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();

				// frozen entities use their entity bounding box for collisions
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "isFrozen", "(Lnet/minecraft/entity/Entity;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// The bounding-box getter is called virtually on this, so a subclass override is
				// what gets returned.
				toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "net/minecraft/entity/Entity", getEntityBoundingBox, "()Lnet/minecraft/util/math/AxisAlignedBB;", false));
				toInject.add(new InsnNode(Opcodes.ARETURN));
				toInject.add(toGoTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(turn))
			{
				Plugin.logger().debug("Patching " + turn);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();

				// skip the vanilla turn when ClientUtil.turn handles it
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// Slots 1 and 2 hold the two float parameters of turn, and they are passed on
				// unchanged to ClientUtil.turn along with this.
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 1));
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 2));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "turn", "(Lnet/minecraft/entity/Entity;FF)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				// turn returns void, so a plain RETURN skips the original body when
				// ClientUtil.turn returns true.
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(toGoTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
		}
	}
}
