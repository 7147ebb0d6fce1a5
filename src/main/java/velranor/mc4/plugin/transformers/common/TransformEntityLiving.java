/*
 * Adds an extra AI task in the constructors of EntityLiving. In every method named <init>, it
 * finds the first call to initEntityAI() and inserts code after it equivalent to
 * this.tasks.addTask(3, new EntityAIEscapeDark(this, 1.0D)). Because the code goes after the call,
 * the task is registered after whatever initEntityAI adds.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformEntityLiving extends MC4Transformer
{
	public static final String initEntityAI = IS_DEOBFUSCATED ? "initEntityAI" : "func_184651_r";

	public static final String tasks = IS_DEOBFUSCATED ? "tasks" : "field_70714_bg";

	public static final String addTask = IS_DEOBFUSCATED ? "addTask" : "func_75776_a";

	public static final TransformEntityLiving INSTANCE = new TransformEntityLiving();
	
	public TransformEntityLiving()
	{
		super(true, false);
	}

	@Override
	public void transform(ClassNode classNode, final String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = methods.next();
			if (m.name.equals("<init>"))
			{
				Plugin.logger().debug("Patching <init>");
				// The size is read again on each pass, because inserting grows the list; the break
				// below ends the scan right after the first match.
				for (int i = 0; i < m.instructions.size(); i++)
				{
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof MethodInsnNode)
					{
						MethodInsnNode mNode = (MethodInsnNode) node;
						// Owner and descriptor are checked as well, so only a no-argument call
						// compiled against EntityLiving counts.
						if (mNode.name.equals(initEntityAI) && mNode.owner.equals("net/minecraft/entity/EntityLiving") && mNode.desc.equals("()V"))
						{
							// after initEntityAI(): this.tasks.addTask(3, new EntityAIEscapeDark(this, 1.0D))
							InsnList toInject = new InsnList();
							toInject.add(new LabelNode());
							toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
							toInject.add(new FieldInsnNode(Opcodes.GETFIELD, "net/minecraft/entity/EntityLiving", tasks, "Lnet/minecraft/entity/ai/EntityAITasks;"));
							// ICONST_3 pushes the task priority 3; DCONST_1 below pushes the
							// double 1.0 for the EntityAIEscapeDark constructor.
							toInject.add(new InsnNode(Opcodes.ICONST_3));
							toInject.add(new TypeInsnNode(Opcodes.NEW, "velranor/mc4/entity/ai/EntityAIEscapeDark"));
							// DUP keeps a second reference to the new object. INVOKESPECIAL
							// consumes one, and the other is left as addTask's second argument.
							// The net stack effect of the whole block is zero.
							toInject.add(new InsnNode(Opcodes.DUP));
							toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
							toInject.add(new InsnNode(Opcodes.DCONST_1));
							toInject.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "velranor/mc4/entity/ai/EntityAIEscapeDark", "<init>", "(Lnet/minecraft/entity/EntityLiving;D)V", false));
							toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "net/minecraft/entity/ai/EntityAITasks", addTask, "(ILnet/minecraft/entity/ai/EntityAIBase;)V", false));

							// The block is inserted after node, so the call to initEntityAI still
							// runs first in each constructor.
							m.instructions.insert(node, toInject);
							break;
						}
					}
				}
			}
		}
	}
}
