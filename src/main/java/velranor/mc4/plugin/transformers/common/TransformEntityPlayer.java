/*
 * Puts early-exit guards at the start of three methods of EntityPlayer, each calling a static
 * Utils helper with this and, where present, the method's arguments. For updateSize and travel, a
 * true result makes the method return at once, so the helper takes the place of the original body
 * for that call. For isPushedByWater, gravity being active makes the method return false. Methods
 * are matched by name only.
 */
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

public class TransformEntityPlayer extends MC4Transformer
{
	public static final String updateSize = IS_DEOBFUSCATED ? "updateSize" : "func_184808_cD";
	
	public static final String isSneaking = IS_DEOBFUSCATED ? "isSneaking" : "func_70093_af";
	
	public static final String travel = IS_DEOBFUSCATED ? "travel" : "func_191986_a";
	
	public static final String isPushedByWater = IS_DEOBFUSCATED ? "isPushedByWater" : "func_96092_aw";

	public static final TransformEntityPlayer INSTANCE = new TransformEntityPlayer();

	public TransformEntityPlayer()
	{
		super(false, false);
	}

	public void transform(ClassNode classNode, final String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext())
		{
			MethodNode m = methods.next();

			// Each guard is inserted at the very start of its method, ahead of the original first
			// instruction.
			if (m.name.equals(updateSize))
			{
				Plugin.logger().debug("Patching " + updateSize);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();

				// skip the vanilla size update when Utils.updateSize handles it
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "updateSize", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				// updateSize returns void, so the guard ends with a plain RETURN.
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(goTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(travel))
			{
				Plugin.logger().debug("Patching " + travel);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();

				// skip vanilla movement when movePlayerCustom handled it
				toInject.add(new LabelNode());
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// travel's three float parameters sit in slots 1, 2 and 3, one slot per float, and
				// are passed in that order to movePlayerCustom.
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 1));
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 2));
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 3));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "movePlayerCustom", "(Lnet/minecraft/entity/player/EntityPlayer;FFF)Z", false));
				// IFEQ branches to the original body when movePlayerCustom returns 0; any nonzero
				// result skips vanilla movement entirely.
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(toGoTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(isPushedByWater))
			{
				Plugin.logger().debug("Patching " + isPushedByWater);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();

				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// The descriptor takes EntityPlayer, so this call binds to a different
				// Utils.isGravityActive overload from the Entity one used in TransformEntity. A
				// true result makes isPushedByWater return false.
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "isGravityActive", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, toGoTo));
				toInject.add(new LabelNode());
				toInject.add(new InsnNode(Opcodes.ICONST_0));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(toGoTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
		}
	}
}
