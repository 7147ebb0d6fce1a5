/*
 * Rewrites raw class bytes so that calls to getLook(float) and getLookVec(), both returning Vec3d,
 * go through static methods on velranor.mc4.util.MethodBypass. The bytes are parsed into a tree,
 * every instruction of every method is scanned, and matching invokevirtual calls are edited in
 * place. The class is written back only if at least one call changed; otherwise the caller gets
 * back the same array it passed in. Failures are logged as warnings rather than thrown.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.api.core.plugin.ASMUtil;
import velranor.api.core.plugin.ITransformer;
import velranor.mc4.plugin.Plugin;

import java.util.Iterator;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class GlobalTransformCommon implements ITransformer
{
	public static final String
	getLook =	IS_DEOBFUSCATED ? "getLook" : "func_70676_i",
	getLookVec =IS_DEOBFUSCATED ? "getLookVec" : "func_70040_Z";
	public static final GlobalTransformCommon INSTANCE = new GlobalTransformCommon();
	
	@Override
	public byte[] transform(byte[] bytes, String className)
    {
		// A null array is returned as null without being parsed.
		if (bytes != null)
		{			
			try
    		{
				// MethodBypass is skipped so its own calls to the real methods are not redirected
				// back to itself, and Entity so getLookVec's own getLook isn't turned twice.
				if (className.equals("velranor.mc4.util.MethodBypass") || className.equals("net.minecraft.entity.Entity"))
				{
					return bytes;
				}
    	    	ClassNode classNode = ASMUtil.getNode(bytes, 0);
    	    	Iterator<MethodNode> methods = classNode.methods.iterator();
    	    	Plugin.logger().debug("Common patching " + className);
    	    	int bypassed = 0;
    	    	boolean patchedRenderer = false;
    	        while (methods.hasNext()) 
    	        {
    	        	MethodNode m = methods.next();
    				for (int i = 0, size = m.instructions.size(); i < size; i++)
    				{
    					AbstractInsnNode node = m.instructions.get(i);
    					// getLook and getLookVec are instance calls; each becomes a static call
    					// with the receiver as its first argument.
    					if (node instanceof MethodInsnNode && node.getOpcode() == INVOKEVIRTUAL)
    					{
    						MethodInsnNode mNode = (MethodInsnNode) node;
    						// Only the name and the descriptor are compared, not the owner, so a
    						// matching call on any class is redirected.
    						if (mNode.name.equals(getLook))
    						{
    							if (mNode.desc.equals("(F)Lnet/minecraft/util/math/Vec3d;"))
        						{
    								mNode.owner = "velranor/mc4/util/MethodBypass";
    								mNode.name = "getLook";
    								mNode.setOpcode(INVOKESTATIC);
    								// The new descriptor adds a leading Entity argument: the
    								// receiver already on the stack below the float.
    								mNode.desc = "(Lnet/minecraft/entity/Entity;F)Lnet/minecraft/util/math/Vec3d;";
    								// The counter decides below whether the class must be
    								// rewritten, and its value is logged.
    								bypassed ++;
        						}
    						}
    						else if (mNode.name.equals(getLookVec))
    						{
    							if (mNode.desc.equals("()Lnet/minecraft/util/math/Vec3d;"))
        						{
    								mNode.owner = "velranor/mc4/util/MethodBypass";
    								mNode.name = "getLookVec";
    								mNode.setOpcode(INVOKESTATIC);
    								mNode.desc = "(Lnet/minecraft/entity/Entity;)Lnet/minecraft/util/math/Vec3d;";
    								bypassed ++;
        						}
    						}
    					}
    				}
    			}
				if (bypassed > 0 || patchedRenderer)
				{
					if (bypassed > 0) Plugin.logger().debug("Common re-directed " + bypassed + " method calls in " + className);
					// Each redirected call pops the same receiver and argument and pushes the same
					// Vec3d as before, so without patchedRenderer the class is written with flags
					// 0 and no frames are recomputed.
					bytes = ASMUtil.getClass(classNode, patchedRenderer ? ClassWriter.COMPUTE_FRAMES : 0);
					Plugin.instance().logger.debug(className + " Common patched.");
				}
				else
				{
					Plugin.instance().logger.debug(className + " not affected.");
				}
	    	}
	    	catch (Exception e)
	    	{
	    		// The exception is logged and not rethrown; the method still returns bytes, so
	    		// class loading goes on.
	    		Plugin.instance().logger.warn(className + " couldn't be common patched.", e);
	    	}
		}
		return bytes;
	}
}
