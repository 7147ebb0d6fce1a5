/*
 * Patches three EntityRenderer methods: updateCameraAndRender gets a call to
 * ClientEventHandler.renderHUD with its first float argument before the first statement that reads
 * GameSettings.hideGUI, and renderHand and renderLeftHand each get an early return when
 * ClientUtil.hideMainhand or hideOffhand returns true. Frames are computed because these guards
 * add branches.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformEntityRenderer extends MC4Transformer
{
	public static final String updateCameraAndRender = IS_DEOBFUSCATED ? "updateCameraAndRender" : "func_181560_a";
	public static final String hideGUI = IS_DEOBFUSCATED ? "hideGUI" : "field_74319_N";
	public static final TransformEntityRenderer INSTANCE = new TransformEntityRenderer();
	
	public TransformEntityRenderer() {
		super(true);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext())
		{
			MethodNode m = methods.next();
			if (m.name.equals(updateCameraAndRender))
			{
				Plugin.logger().debug("Patching " + updateCameraAndRender);
				// Tracks the most recent label so the call goes before the start of the statement
				// containing the hideGUI read, not in the middle of its stack operations.
				LabelNode lastLabel = null;
				for (int i = 0; i < m.instructions.size(); i++)
				{
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof LabelNode) lastLabel = (LabelNode) node;
					else if (node instanceof FieldInsnNode)
					{
						FieldInsnNode fNode = (FieldInsnNode) node;
						if (fNode.owner.equals("net/minecraft/client/settings/GameSettings") && fNode.name.equals(hideGUI))
						{
							// call renderHUD right before the statement that first reads hideGUI
							InsnList toInject = new InsnList();
							toInject.add(new LabelNode());
							// Slot 1 is the first parameter after this, read as a float and passed
							// to renderHUD(F)V.
							toInject.add(new VarInsnNode(Opcodes.FLOAD, 1));
							toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/ClientEventHandler", "renderHUD", "(F)V", false));
							m.instructions.insertBefore(lastLabel, toInject);
							// Only the first hideGUI read is used; stopping here also avoids
							// walking the list after it grew.
							break;
						}
					}
				}
			}
			else if (m.name.equals("renderHand") && m.desc.equals("(FIZZZ)V"))
			{
				Plugin.logger().debug("Patching renderHand");
				InsnList toInject = new InsnList();
				LabelNode label = new LabelNode();
				toInject.add(new LabelNode());
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "hideMainhand", "()Z", false));
				// IFEQ jumps to label when the hide check returns false, so the original body
				// runs; on true the method returns before drawing anything.
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, label));
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(label);
				m.instructions.insert(toInject);
			}
			else if (m.name.equals("renderLeftHand") && m.desc.equals("(FI)V"))
			{
				Plugin.logger().debug("Patching renderLeftHand");
				InsnList toInject = new InsnList();
				LabelNode label = new LabelNode();
				toInject.add(new LabelNode());
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "hideOffhand", "()Z", false));
				// Same guard as renderHand, driven by hideOffhand.
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, label));
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(label);
				m.instructions.insert(toInject);
			}
		}
	}
}
