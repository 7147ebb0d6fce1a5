/*
 * Puts guards at the start of two methods so that a GalacticraftCoreCompat.hasOxygen check can
 * override their answers. isAABBInBreathableAirBlock returns true, and shouldDisplayTankGui
 * returns false, whenever the matching hasOxygen overload returns true. In both cases a false
 * result from the helper falls through to the original body.
 */
package velranor.mc4.plugin.transformers.common;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TransformGCOxygenUtil extends MC4Transformer
{
	public static final String isAABBInBreathableAirBlock = "isAABBInBreathableAirBlock";
	
	public static final String shouldDisplayTankGui = "shouldDisplayTankGui";

	public static final TransformGCOxygenUtil INSTANCE = new TransformGCOxygenUtil();
	
	public TransformGCOxygenUtil()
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
			// The descriptor check picks the overload that takes an EntityLivingBase and a
			// boolean; other overloads with the same name stay untouched.
			if (m.name.equals(isAABBInBreathableAirBlock) && m.desc.equals("(Lnet/minecraft/entity/EntityLivingBase;Z)Z"))
			{
				Plugin.logger().debug("Patching " + isAABBInBreathableAirBlock);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();
				
				// report breathable air when the entity has its own oxygen
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
				toInject.add(new VarInsnNode(Opcodes.ILOAD, 1));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/compat/galacticraft/core/GalacticraftCoreCompat", "hasOxygen", "(Lnet/minecraft/entity/EntityLivingBase;Z)Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				// For example, when hasOxygen(entity, flag) returns 1, IFEQ does not jump, and
				// ICONST_1 then IRETURN makes the method report breathable air.
				toInject.add(new InsnNode(Opcodes.ICONST_1));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(goTo);

				m.instructions.insert(toInject);
			}
			else if (m.name.equals(shouldDisplayTankGui))
			{
				Plugin.logger().debug("Patching " + shouldDisplayTankGui);
				InsnList toInject = new InsnList();
				LabelNode goTo = new LabelNode();
				
				// hide the tank GUI when hasOxygen() is true
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "velranor/mc4/compat/galacticraft/core/GalacticraftCoreCompat", "hasOxygen", "()Z", false));
				toInject.add(new JumpInsnNode(Opcodes.IFEQ, goTo));
				toInject.add(new InsnNode(Opcodes.ICONST_0));
				toInject.add(new InsnNode(Opcodes.IRETURN));
				toInject.add(goTo);

				m.instructions.insert(toInject);
			}
		}
	}
}
