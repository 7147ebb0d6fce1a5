/*
 * Patches several methods of EntityLivingBase. In onLivingUpdate it edits call sites: it adds a
 * Utils.preTravel(this) call after each updateElytra() call, and it turns calls to isInWater() and
 * isInLava() into static Utils calls that take the entity. The held-item getters, dismountEntity
 * and isPotionActive instead get a guard at the start of the method body. The guard returns early
 * with a fixed result when its test passes and otherwise falls through to the original code.
 * Methods are matched by name only.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformEntityLivingBase extends MC4Transformer
{
	public static final String getHeldItemMainhand = IS_DEOBFUSCATED ? "getHeldItemMainhand" : "func_184614_ca";

	public static final String getHeldItemOffhand = IS_DEOBFUSCATED ? "getHeldItemOffhand" : "func_184592_cb";

	public static final String EMPTY = IS_DEOBFUSCATED ? "EMPTY" : "field_190927_a";
	
	public static final String onLivingUpdate = IS_DEOBFUSCATED ? "onLivingUpdate" : "func_70636_d";
	
	public static final String updateElytra = IS_DEOBFUSCATED ? "updateElytra" : "func_184616_r";
	
	public static final String isInWater = IS_DEOBFUSCATED ? "isInWater" : "func_70090_H";
	
	public static final String isInLava = IS_DEOBFUSCATED ? "isInLava" : "func_180799_ab";
	
	public static final String dismountEntity = IS_DEOBFUSCATED ? "dismountEntity" : "func_110145_l";
	
	public static final String isPotionActive = IS_DEOBFUSCATED ? "isPotionActive" : "func_70644_a";

	public static final TransformEntityLivingBase INSTANCE = new TransformEntityLivingBase();
	
	public TransformEntityLivingBase()
	{
		super(false, false);
	}

	@Override
	public void transform(ClassNode classNode, final String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = methods.next();
			// No debug message is logged here. The scan below visits every instruction and keeps
			// going after each match, so every matching call site is handled.
			if (m.name.equals(onLivingUpdate))
			{
				// Nodes injected after a match are visited later in this loop, but none of them
				// calls updateElytra, isInWater or isInLava, so they are passed over.
				for (int i = 0; i < m.instructions.size(); i++)
				{
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof MethodInsnNode)
					{
						MethodInsnNode mNode = (MethodInsnNode) node;
						if (mNode.name.equals(updateElytra) && mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.desc.equals("()V"))
						{
							InsnList toInject = new InsnList();
							toInject.add(new LabelNode());
							toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
							toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "preTravel", "(Lnet/minecraft/entity/EntityLivingBase;)V", false));
							// The call is inserted after the updateElytra call, so preTravel runs
							// with the entity as soon as that call returns.
							m.instructions.insert(node, toInject);
						}
						// redirect water/lava checks to the static Utils versions
						else if (mNode.name.equals(isInWater) && mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.desc.equals("()Z"))
						{
							mNode.name = "isInWater";
							mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
							mNode.owner = "velranor/mc4/util/Utils";
							// The operand stack stays valid: the old call took the receiver and
							// returned an int, and the static call takes that same reference as
							// its only argument and returns an int.
							mNode.setOpcode(Opcodes.INVOKESTATIC);
						}
						else if (mNode.name.equals(isInLava) && mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.desc.equals("()Z"))
						{
							mNode.name = "isInLava";
							mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
							mNode.owner = "velranor/mc4/util/Utils";
							mNode.setOpcode(Opcodes.INVOKESTATIC);
						}
					}
				}
			}
			else if (m.name.equals(getHeldItemMainhand))
			{
				Plugin.logger().debug("Patching " + getHeldItemMainhand);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();

				// return ItemStack.EMPTY when the hand is hidden
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "hideMainhand", "(Lnet/minecraft/entity/EntityLivingBase;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				// The getter reads the static ItemStack.EMPTY field, so it returns an empty stack
				// instead of the real held item when hideMainhand returns true.
				toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "net/minecraft/item/ItemStack", EMPTY, "Lnet/minecraft/item/ItemStack;"));
				toInject.add(new InsnNode(Opcodes.ARETURN));
				toInject.add(goTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(getHeldItemOffhand))
			{
				Plugin.logger().debug("Patching " + getHeldItemOffhand);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();

				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// This mirrors the main-hand guard, driven by Utils.hideOffhand instead.
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "hideOffhand", "(Lnet/minecraft/entity/EntityLivingBase;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "net/minecraft/item/ItemStack", EMPTY, "Lnet/minecraft/item/ItemStack;"));
				toInject.add(new InsnNode(Opcodes.ARETURN));
				toInject.add(goTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(dismountEntity))
			{
				Plugin.logger().debug("Patching " + dismountEntity);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();

				// skip the dismount logic when leaving an EntityMetroidShip
				toInject.add(new LabelNode());
				// Slot 1 is the method's first parameter. INSTANCEOF pushes 0 for null, so a null
				// argument falls through to the original code.
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
				toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "velranor/mc4/entity/item/EntityMetroidShip"));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				toInject.add(new LabelNode());
				// A plain RETURN skips the whole original body when the argument is an
				// EntityMetroidShip.
				toInject.add(new InsnNode(Opcodes.RETURN));
				toInject.add(goTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(isPotionActive))
			{
				Plugin.logger().debug("Patching " + isPotionActive);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();

				// return true early when Utils reports the potion as active
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				// Slot 1 is the Potion argument, passed together with this to
				// Utils.isPotionActive.
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "isPotionActive", "(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/potion/Potion;)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				// When the helper returns false, the original check still runs, so the guard can
				// only turn a false answer into true, never the reverse. For example, a helper
				// result of true leads to ICONST_1 then IRETURN, and the method returns true
				// without running its original body.
				toInject.add(new InsnNode(Opcodes.ICONST_1));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(goTo);
				toInject.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

				m.instructions.insert(toInject);
			}
		}
	}
}
