/*
 * Patches each method named getGravityForEntity so that the ints stored into the locals
 * armorModLowGrav and armorModHighGrav first pass through GalacticraftCoreCompat hooks. Local
 * slots are found by name in the method's local variable table. When the player, armorModLowGrav
 * and armorModHighGrav slots are all found, ALOAD player plus an INVOKESTATIC is injected before
 * each ISTORE into either of the two armor slots. The hook takes the int already on the stack and
 * the player, and returns the int that the ISTORE then writes.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformGCTransformerHooks extends MC4Transformer
{
	public static final String
	getGravityForEntity = "getGravityForEntity",
	player = "player",
	armorModLowGrav = "armorModLowGrav",
	armorModHighGrav = "armorModHighGrav";

	public static final TransformGCTransformerHooks INSTANCE = new TransformGCTransformerHooks();
	
	public TransformGCTransformerHooks()
	{
		super(false, false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (MethodNode method : classNode.methods)
		{
			if (method.name.equals(getGravityForEntity))
			{
				Plugin.logger().debug("Patching " + getGravityForEntity);
				// -1 marks a slot not yet found, since real local indexes are never negative.
				int
				idPlayer = -1,
				idArmorModLowGrav = -1,
				idArmorModHighGrav = -1;
				for (LocalVariableNode localVar : method.localVariables)
				{
					if (localVar.name.equals(player))
					{
						idPlayer = localVar.index;
					}
					else if (localVar.name.equals(armorModLowGrav))
					{
						idArmorModLowGrav = localVar.index;
					}
					else if (localVar.name.equals(armorModHighGrav))
					{
						idArmorModHighGrav = localVar.index;
					}
				}
				// If any of the three names is missing, the method is left unchanged and only a
				// debug message is logged.
				if (idPlayer != -1 && idArmorModLowGrav != -1 && idArmorModHighGrav != -1)
				{
					boolean
					insertedLow = false,
					insertedHigh = false;
					for (int i = 0, l = method.instructions.size(); i < l; i++)
					{
						final AbstractInsnNode node = method.instructions.get(i);
						if (node instanceof VarInsnNode && node.getOpcode() == Opcodes.ISTORE)
						{
							final VarInsnNode varNode = (VarInsnNode) node;
							if (varNode.var == idArmorModLowGrav)
							{
								final InsnList toInject = new InsnList();
								toInject.add(new VarInsnNode(Opcodes.ALOAD, idPlayer));
								toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/compat/galacticraft/core/GalacticraftCoreCompat", "processGravityLow", "(ILnet/minecraft/entity/player/EntityPlayer;)I", false));
								// The size is read before insertBefore because ASM empties the
								// inserted list. Adding it to i keeps i on the shifted ISTORE: a
								// store at 7 moves to 9, i becomes 9, and the next pass reads 10.
								// Adding it to l keeps the bound in step with the longer list.
								i += toInject.size();
								l += toInject.size();
								method.instructions.insertBefore(node, toInject);
								// The scan ends only once a store to the other slot has also been
								// patched. Repeated stores to one slot are each patched until that
								// happens.
								if (insertedHigh) break;
								else insertedLow = true;
							}
							else if (varNode.var == idArmorModHighGrav)
							{
								final InsnList toInject = new InsnList();
								toInject.add(new VarInsnNode(Opcodes.ALOAD, idPlayer));
								toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/compat/galacticraft/core/GalacticraftCoreCompat", "processGravityHigh", "(ILnet/minecraft/entity/player/EntityPlayer;)I", false));
								i += toInject.size();
								l += toInject.size();
								method.instructions.insertBefore(node, toInject);
								if (insertedLow) break;
								else insertedHigh = true;
							}
						}
					}
				}
				else
				{
					Plugin.logger().debug("Failed to patch " + getGravityForEntity + ", couldn't identify required local variable indicies.");
				}
			}
		}
	}

}
