/*
 * Acts as the client-side global transformer: it parses each non-null class except MethodBypass,
 * and in every method with the entity doRender signature it forces partial ticks to 0 for frozen
 * entities. In every method it also retargets static GlStateManager depth and blend calls to
 * same-named methods on MethodBypass. The class is rewritten only if something changed, and the
 * resulting bytes, patched or not, go on to GlobalTransformCommon's pass.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.api.core.plugin.ASMUtil;
import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.common.GlobalTransformCommon;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class GlobalTransformClient extends GlobalTransformCommon
{
	public static final String disableDepth = IS_DEOBFUSCATED ? "disableDepth" : "func_179097_i";
	public static final String enableDepth = IS_DEOBFUSCATED ? "enableDepth" : "func_179126_j";
	public static final String disableBlend = IS_DEOBFUSCATED ? "disableBlend" : "func_179084_k";
	public static final String enableBlend = IS_DEOBFUSCATED ? "enableBlend" : "func_179147_l";
	public static final String blendFunc = IS_DEOBFUSCATED ? "blendFunc" : "func_179112_b";
	public static final String tryBlendFuncSeparate = IS_DEOBFUSCATED ? "tryBlendFuncSeparate" : "func_179120_a";
	public static final String doRender = IS_DEOBFUSCATED ? "doRender" : "func_76986_a";
	
    public static final GlobalTransformClient INSTANCE = new GlobalTransformClient();
	
	@Override
	public byte[] transform(byte[] bytes, String className)
	{
		// Null bytes skip patching and go straight to the common pass.
		if (bytes != null)
		{
			try
			{
				// MethodBypass is left alone, since its own GlStateManager calls would otherwise
				// be pointed at MethodBypass itself.
				if (className.equals("velranor.mc4.client.util.MethodBypass")) return bytes;
				ClassNode classNode = ASMUtil.getNode(bytes, 0);
				Iterator<MethodNode> methods = classNode.methods.iterator();
				Plugin.logger().debug("Client patching " + className);
				int bypassed = 0;
				boolean patchedRenderer = false;
				while (methods.hasNext())
				{
					MethodNode m = methods.next();
			        // Slots for this descriptor: 0 this, 1 the entity, 2-3, 4-5 and 6-7 the three
			        // doubles (two slots each), 8 the first float and 9 the second, which FSTORE 9
			        // overwrites.
			        if (m.name.equals(doRender) && m.desc.equals("(Lnet/minecraft/entity/Entity;DDDFF)V"))
			        {
			        	// frozen entities are rendered with 0 partial ticks
			        	InsnList toInject = new InsnList();
			        	LabelNode jump = new LabelNode();
			        	toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
			        	toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/util/Utils", "isFrozen", "(Lnet/minecraft/entity/Entity;)Z", false));
			        	// isFrozen returning false (0) jumps past the store, leaving the argument
			        	// unchanged.
			        	toInject.add(new JumpInsnNode(Opcodes.IFEQ, jump));
			        	toInject.add(new InsnNode(Opcodes.FCONST_0));
			        	toInject.add(new VarInsnNode(Opcodes.FSTORE, 9));
			        	toInject.add(jump);
			        	m.instructions.insert(toInject);
						Plugin.logger().debug("patched Render class doRender method in " + className);
						patchedRenderer = true;
			        }
					// size is read once; the redirects only edit existing nodes, so the count
					// cannot change during the loop, and the doRender injection is already counted
					// and holds no GlStateManager call.
					for (int i = 0, size = m.instructions.size(); i < size; i++)
					{
						AbstractInsnNode node = m.instructions.get(i);
						if (node instanceof MethodInsnNode && node.getOpcode() == Opcodes.INVOKESTATIC)
						{
							MethodInsnNode mNode = (MethodInsnNode) node;
							if (mNode.owner.equals("net/minecraft/client/renderer/GlStateManager"))
							{
								// Matching needs both descriptor and name; only owner and name are
								// rewritten, so MethodBypass must provide static methods with
								// these same descriptors.
								if (mNode.desc.equals("()V"))
								{
									if (mNode.name.equals(disableDepth))
									{
										mNode.owner = "velranor/mc4/client/util/MethodBypass";
										mNode.name = "disableDepth";
										bypassed++;
									}
									else if (mNode.name.equals(enableDepth))
									{
										mNode.owner = "velranor/mc4/client/util/MethodBypass";
										mNode.name = "enableDepth";
										bypassed++;
									}
									else if (mNode.name.equals(disableBlend))
									{
										mNode.owner = "velranor/mc4/client/util/MethodBypass";
										mNode.name = "disableBlend";
										bypassed++;
									}
									else if (mNode.name.equals(enableBlend))
									{
										mNode.owner = "velranor/mc4/client/util/MethodBypass";
										mNode.name = "enableBlend";
										bypassed++;
									}
								}
								else if (mNode.desc.equals("(II)V"))
								{
									if (mNode.name.equals(blendFunc))
									{
										mNode.owner = "velranor/mc4/client/util/MethodBypass";
										mNode.name = "blendFunc";
										bypassed++;
									}
								}
								else if (mNode.desc.equals("(IIII)V"))
								{
									if (mNode.name.equals(tryBlendFuncSeparate))
									{
										mNode.owner = "velranor/mc4/client/util/MethodBypass";
										mNode.name = "tryBlendFuncSeparate";
										bypassed++;
									}
								}
							}
						}
					}
				}
				if (bypassed > 0 || patchedRenderer)
				{
					if (bypassed > 0) Plugin.logger().debug("Client re-directed " + bypassed + " method calls in " + className);
					// The injected IFEQ adds a branch target that needs new stack map frames, so
					// COMPUTE_FRAMES is used only when doRender was patched; redirects alone keep
					// control flow and pass 0.
					bytes = ASMUtil.getClass(classNode, patchedRenderer ? org.objectweb.asm.ClassWriter.COMPUTE_FRAMES : 0);
					Plugin.instance().logger.debug(className + " client patched.");
					
				}
				else
				{
					Plugin.instance().logger.debug(className + " not affected.");
				}
			}
			catch (Exception e)
			{
				// A failure is only logged; the common pass below still runs.
				Plugin.instance().logger.warn(className + " couldn't be client patched.", e);
			}
		}
		// The common pass runs on the client-patched bytes.
		return super.transform(bytes, className);
	}
}
