/*
 * Adds a guard at the very start of each method whose name and descriptor match. The guard passes
 * the fluid block and the four arguments to the static hook and returns false at once when the
 * hook returns true; otherwise the original body runs unchanged.
 */
package velranor.mc4.plugin.transformers.client;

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
 * A fluid face against a fluid-logged block of the same fluid isn't drawn: shouldSideBeRendered
 * returns false when ClientUtil.disableFluidSideRender says so.
 */
public class TransformBlockLiquid extends MC4Transformer
{
	public static final String shouldSideBeRendered = IS_DEOBFUSCATED ? "shouldSideBeRendered" : "func_176225_a";

	public static final TransformBlockLiquid INSTANCE = new TransformBlockLiquid();

	public TransformBlockLiquid()
	{
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (MethodNode m : classNode.methods)
		{
			if (m.name.equals(shouldSideBeRendered) && m.desc.equals("(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/EnumFacing;)Z"))
			{
				Plugin.logger().debug("Patching " + shouldSideBeRendered);
				InsnList toInject = new InsnList();
				LabelNode toGoTo = new LabelNode();
				// Slot 0 is the block itself, passed as the hook's first parameter; slots 1 to 4
				// are the state, world, pos and facing, in the method's own order.
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new VarInsnNode(ALOAD, 2));
				toInject.add(new VarInsnNode(ALOAD, 3));
				toInject.add(new VarInsnNode(ALOAD, 4));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "disableFluidSideRender", "(Lnet/minecraft/block/BlockLiquid;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/EnumFacing;)Z", false));
				// A false result (0) jumps past the early return; true falls through to push 0 and
				// return false.
				toInject.add(new JumpInsnNode(IFEQ, toGoTo));
				toInject.add(new InsnNode(ICONST_0));
				toInject.add(new InsnNode(IRETURN));
				toInject.add(toGoTo);
				// The jump target needs a stack map frame; its locals and stack match the method's
				// entry, so an unchanged frame fits.
				toInject.add(new FrameNode(F_SAME, 0, null, 0, null));
				m.instructions.insert(toInject);
			}
		}
	}
}
