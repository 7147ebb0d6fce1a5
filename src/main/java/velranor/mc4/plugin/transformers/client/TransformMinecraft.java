/*
 * Rewrites two input-handling methods so that ClientUtil.disableInventoryKeys can suppress them.
 * For middleClickMouse a guard is put at the start of the method, and it returns at once when that
 * call yields true. For processKeyBinds a check is spliced in just ahead of the dropItem call, and
 * it reuses the branch target of the jump that comes before that call. Both methods are matched by
 * name only.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class TransformMinecraft extends MC4Transformer
{
	public static final String
	runGameLoop					= IS_DEOBFUSCATED ? "runGameLoop"			: "func_71411_J",
	timer						= IS_DEOBFUSCATED ? "timer"					: "field_71428_T",
	renderPartialTicks			= IS_DEOBFUSCATED ? "renderPartialTicks"	: "field_194147_b",
	middleClickMouse			= IS_DEOBFUSCATED ? "middleClickMouse"		: "func_147112_ai",
	processKeyBinds				= IS_DEOBFUSCATED ? "processKeyBinds"		: "func_184117_aA",
	dropItem					= IS_DEOBFUSCATED ? "dropItem"				: "func_71040_bB";

	public static final TransformMinecraft INSTANCE = new TransformMinecraft();

	public TransformMinecraft()
	{
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (Iterator<MethodNode> methods = classNode.methods.iterator(); methods.hasNext();)
		{
			MethodNode m = methods.next();
			if (m.name.equals(middleClickMouse))
			{
				Plugin.logger().debug("Patching " + middleClickMouse);
				InsnList toInject = new InsnList();                 
				LabelNode goTo = new LabelNode();
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "disableInventoryKeys", "()Z", false));
				// IFEQ skips the RETURN when the call yields false (0), so the original body runs;
				// a true result falls through to RETURN.
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(goTo);
				// F_SAME is valid because the target follows the guard at method entry, where IFEQ
				// has already popped the result and no locals have changed.
				toInject.add(new FrameNode(F_SAME, 0, null, 0, null));
				m.instructions.insert(toInject);
			}
			else if (m.name.equals(processKeyBinds))
			{
				JumpInsnNode lastJump = null;
				Plugin.logger().debug("Patching " + processKeyBinds);
				for (int i = 0, size = m.instructions.size(); i < size; i++)
				{
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof JumpInsnNode)
					{
						// Remembers the latest jump seen before the dropItem call; its label
						// becomes the target of the injected check.
						lastJump = (JumpInsnNode) node;
					}
					if (node instanceof MethodInsnNode && node.getOpcode() == Opcodes.INVOKEVIRTUAL)
					{
						MethodInsnNode mNode = (MethodInsnNode) node;
						if (mNode.owner.equals("net/minecraft/client/entity/EntityPlayerSP") && mNode.name.equals(dropItem) && mNode.desc.equals("(Z)Lnet/minecraft/entity/item/EntityItem;"))
						{
							InsnList toInject = new InsnList();
							toInject.add(new LabelNode());
							toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "disableInventoryKeys", "()Z", false));
							// IFNE sends a true result to the same label the preceding jump
							// targets, so disabled keys take that jump's branch instead of going
							// on toward the dropItem call.
							toInject.add(new JumpInsnNode(Opcodes.IFNE, lastJump.label));
							// The check is inserted right after lastJump, so it runs only on that
							// jump's fall-through path; break stops after the first matching call.
							m.instructions.insert(lastJump, toInject);
							break;
						}
					}
				}
			}
		}
	}
}
