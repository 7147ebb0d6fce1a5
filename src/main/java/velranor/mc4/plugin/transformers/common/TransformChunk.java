/*
 * Patches chunk methods so that velranor.mc4.util.WorldHandler can replace block states read from
 * the chunk, correct states being set, and veto tile-entity lookup, creation, adding and removal
 * at a position. Each target is found by name, and overloaded names are also checked by
 * descriptor. The state hooks wrap the value a method is about to return. The tile-entity hooks
 * are guards at method entry that return early when WorldHandler.blockTileEntity(chunk, pos) is
 * true.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;
import velranor.mc4.util.IntReference;

import java.util.Iterator;

import org.objectweb.asm.Label;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformChunk extends MC4Transformer
{
	public static final String
	getBlockState = 			IS_DEOBFUSCATED ? "getBlockState" 			: "func_186032_a",
	setBlockState = 			IS_DEOBFUSCATED ? "setBlockState" 			: "func_177436_a",
	createNewTileEntity = 		IS_DEOBFUSCATED ? "createNewTileEntity" 	: "func_177422_i",
	getTileEntity = 			IS_DEOBFUSCATED ? "getTileEntity" 			: "func_177424_a",
	addTileEntity = 			IS_DEOBFUSCATED ? "addTileEntity" 			: "func_150813_a",
	addTileEntityWithPos = 		IS_DEOBFUSCATED ? "addTileEntity" 			: "func_177426_a",
	removeTileEntity = 			IS_DEOBFUSCATED ? "removeTileEntity" 		: "func_177425_e",
	extendedBlockStorage_set = 	IS_DEOBFUSCATED ? "set" 					: "func_177484_a",
	getPos =					IS_DEOBFUSCATED ? "getPos" 					: "func_174877_v";

	public static final TransformChunk INSTANCE = new TransformChunk();
	
	public TransformChunk()
	{
		super(true, true);
	}
	
	@Override
	public void transform(ClassNode classNode, String className) 
	{
		for (Iterator<MethodNode> methods = classNode.methods.iterator(); methods.hasNext();)
		{
			MethodNode m = methods.next();
			if (m.name.equals(getBlockState) && m.desc.equals("(III)Lnet/minecraft/block/state/IBlockState;"))
			{
				Plugin.logger().debug("Patching " + getBlockState);
				for (int i = 0, size = m.instructions.size(); i < size; i++)
				{
					AbstractInsnNode node = m.instructions.get(i);
					// Every ARETURN gets the hook, so each exit path of getBlockState passes
					// through WorldHandler.
					if (node instanceof InsnNode && node.getOpcode() == ARETURN)
					{
						InsnList toInject = new InsnList();
						// The state about to be returned stays on the stack as the hook's first
						// argument, this and the three int parameters follow it, and the hook's
						// result becomes the value returned.
						toInject.add(new VarInsnNode(ALOAD, 0));
						toInject.add(new VarInsnNode(ILOAD, 1));
						toInject.add(new VarInsnNode(ILOAD, 2));
						toInject.add(new VarInsnNode(ILOAD, 3));
						toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "getBlockState", "(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/world/chunk/Chunk;III)Lnet/minecraft/block/state/IBlockState;", false));
						// Both counters advance by the injected count, which is read before
						// insertBefore empties toInject. Node then sits at index i and the loop's
						// i++ moves past it, so the same ARETURN is not patched again; for
						// example, with 5 injected nodes an ARETURN at 12 moves to 17 and i
						// becomes 17.
						i += toInject.size();
						size += toInject.size();
						m.instructions.insertBefore(node, toInject);
			    	}
				}
			}
			else if (m.name.equals(setBlockState) && m.desc.equals("(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/state/IBlockState;)Lnet/minecraft/block/state/IBlockState;"))
			{
				Plugin.logger().debug("Patching " + setBlockState);
				// Finds the first local slot past the method's existing locals that no declared
				// local uses, for the new corrected state variable.
				IntReference varIndex = new IntReference(m.maxLocals);
				while (m.localVariables.stream().anyMatch(node -> node.index == varIndex.val)) varIndex.val++;
				// maxLocals must cover the new slot, or the verifier rejects the store into it.
				m.maxLocals = varIndex.val + 1;
				Label start = new Label(), end = new Label();
				m.visitLocalVariable("imitationCorrectedBlockstate", "Lnet/minecraft/block/state/IBlockState;", null, start, end, varIndex.val);
				for (int i = 0, size = m.instructions.size(); i < size; i++)
				{
					AbstractInsnNode node = m.instructions.get(i);
					// The hook is spliced in right after the first store into local 8, and break
					// stops after that one.
					if (node instanceof VarInsnNode && node.getOpcode() == ASTORE && ((VarInsnNode) node).var == 8)
					{
						LabelNode startNode = new LabelNode(start), endNode = new LabelNode(end), grabNode = new LabelNode(), returnNode = new LabelNode();
						InsnList toInject = new InsnList();
						toInject.add(startNode);
						// The hook receives this, the BlockPos parameter, the value just stored in
						// local 8 and the requested state, and its result goes into the new slot.
						toInject.add(new VarInsnNode(ALOAD, 0));
						toInject.add(new VarInsnNode(ALOAD, 1));
						toInject.add(new VarInsnNode(ALOAD, 8));
						toInject.add(new VarInsnNode(ALOAD, 2));
						toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "setBlockState",  "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/block/state/IBlockState;)Lnet/minecraft/block/state/IBlockState;", false));
						toInject.add(new VarInsnNode(ASTORE, varIndex.val));
						toInject.add(new LabelNode());
						toInject.add(new VarInsnNode(ALOAD, varIndex.val));
						// A null result jumps to endNode, and the original code continues as if
						// the hook were not there.
						toInject.add(new JumpInsnNode(IFNULL, endNode));
						toInject.add(new VarInsnNode(ALOAD, 8));
						toInject.add(new VarInsnNode(ALOAD, varIndex.val));
						// A non-null result is compared by reference with local 8. If they differ,
						// the result is returned; if they are the same object, the method returns
						// null, so a hook that returns local 8 itself makes setBlockState return
						// null without running the rest.
						toInject.add(new JumpInsnNode(IF_ACMPNE, grabNode));
						toInject.add(new InsnNode(ACONST_NULL));
						toInject.add(new JumpInsnNode(GOTO, returnNode));
						toInject.add(grabNode);
						toInject.add(new VarInsnNode(ALOAD, varIndex.val));
						toInject.add(returnNode);
						toInject.add(new InsnNode(ARETURN));
						toInject.add(endNode);
						m.instructions.insert(node, toInject);
						break;
					}
				}
			}
			else if (m.name.equals(createNewTileEntity))
			{
				Plugin.logger().debug("Patching " + createNewTileEntity);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new LabelNode());
				// The method is matched by name alone and slot 1 is passed as the BlockPos. A true
				// result returns null at once; otherwise execution jumps past the guard.
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "blockTileEntity", "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/BlockPos;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(ACONST_NULL));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(toGoTo);
				m.instructions.insert(toInject);
			}
			else if (m.name.equals(getTileEntity))
			{
				Plugin.logger().debug("Patching " + getTileEntity);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new LabelNode());
				// This is the same entry guard as in createNewTileEntity: a true result makes the
				// lookup return null.
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "blockTileEntity", "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/BlockPos;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(ACONST_NULL));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(toGoTo);
				m.instructions.insert(toInject);
			}
			else if (m.name.equals(addTileEntity) && m.desc.equals("(Lnet/minecraft/tileentity/TileEntity;)V"))
			{
				Plugin.logger().debug("Patching " + addTileEntity + "(Lnet/minecraft/tileentity/TileEntity;)V");
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new LabelNode());
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new VarInsnNode(ALOAD, 1));
				// This overload has no position parameter, so the position is taken from the tile
				// entity's own getPos before the check, and a true result returns before the
				// original body runs.
				toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "net/minecraft/tileentity/TileEntity", getPos, "()Lnet/minecraft/util/math/BlockPos;", false));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "blockTileEntity", "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/BlockPos;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(RETURN));
				toInject.add(toGoTo);
				m.instructions.insert(toInject);
			}
			else if (m.name.equals(addTileEntityWithPos) && m.desc.equals("(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/tileentity/TileEntity;)V"))
			{
				Plugin.logger().debug("Patching " + addTileEntityWithPos + "(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/tileentity/TileEntity;)V");
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new LabelNode());
				toInject.add(new VarInsnNode(ALOAD, 0));
				// Here the position is the first parameter, so slot 1 goes straight to the check.
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "blockTileEntity", "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/BlockPos;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(RETURN));
				toInject.add(toGoTo);
				m.instructions.insert(toInject);
			}
			else if (m.name.equals(removeTileEntity))
			{
				Plugin.logger().debug("Patching " + removeTileEntity);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				toInject.add(new LabelNode());
				toInject.add(new VarInsnNode(ALOAD, 0));
				// The method is matched by name alone, and a true result returns before the
				// original body runs.
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/util/WorldHandler", "blockTileEntity", "(Lnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/BlockPos;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(RETURN));
				toInject.add(toGoTo);
				m.instructions.insert(toInject);
			}
		}
	}
}
