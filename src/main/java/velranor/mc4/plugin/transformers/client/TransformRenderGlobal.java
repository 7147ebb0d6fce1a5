/*
 * Makes loadRenderers call ClientUtil.reloadObjModels first each time it runs and then continue
 * into its original body. No return value is checked, so nothing is skipped.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class TransformRenderGlobal extends MC4Transformer
{
	public static final String loadRenderers = IS_DEOBFUSCATED ? "loadRenderers" : "func_72712_a";
	
	public static final TransformRenderGlobal INSTANCE = new TransformRenderGlobal();
	
	public TransformRenderGlobal()
	{
		super(false);
	}
	
	@Override
	public void transform(ClassNode classNode, String className) 
	{
		for (Iterator<MethodNode> methods = classNode.methods.iterator(); methods.hasNext();)
		{
			MethodNode m = methods.next();
			// Only the name is compared, so any overload called loadRenderers receives the call.
			if (m.name.equals(loadRenderers))
			{
				Plugin.logger().debug("Patching " + loadRenderers);
				InsnList toInject = new InsnList();
				toInject.add(new LabelNode());
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/client/util/ClientUtil", "reloadObjModels", "()V", false));
				// insert with no anchor places the list at the very start of the method.
				m.instructions.insert(toInject);
			}
		}
	}
}
