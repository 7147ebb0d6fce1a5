/*
 * Rewrites parseAngle, matched by name alone, so its whole body returns JsonUtils.getFloat(object,
 * "angle"), emitted through visitor calls on the cleared MethodNode.
 */
package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.transformers.MC4Transformer;

import java.util.Iterator;

import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public class TransformBlockPartDeserializer extends MC4Transformer
{
	public static final String parseAngle = IS_DEOBFUSCATED ? "parseAngle" : "func_178255_b";
	public static final String getFloat = IS_DEOBFUSCATED ? "getFloat" : "func_151217_k";
	public static final TransformBlockPartDeserializer INSTANCE = new TransformBlockPartDeserializer();
	
	public TransformBlockPartDeserializer() {
		// Frames are not computed, which the new straight-line body, having no branches, does not
		// need.
		super(false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext())
		{
			MethodNode m = methods.next();
			if (m.name.equals(parseAngle))
			{
				// replace the body so the angle is read without any validation
				m.instructions.clear();
				// Clearing instructions and local variables first keeps the old body and its debug
				// ranges from surviving alongside the new one.
				m.localVariables.clear();
				m.maxLocals = 0;
				m.maxStack = 0;
				m.visitCode();
				Label l0 = new Label();
				m.visitLabel(l0);
				m.visitLineNumber(43, l0);
				m.visitVarInsn(Opcodes.ALOAD, 1);
				m.visitLdcInsn("angle");
				m.visitMethodInsn(Opcodes.INVOKESTATIC, "net/minecraft/util/JsonUtils", getFloat, "(Lcom/google/gson/JsonObject;Ljava/lang/String;)F", false);
				m.visitInsn(Opcodes.FRETURN);
				Label l1 = new Label();
				m.visitLabel(l1);
				m.visitLocalVariable("this", "Lvelranor/mc4/plugin/transformers/client/TransformBlockPartDeserializer;", null, l0, l1, 0);
				m.visitLocalVariable("object", "Lcom/google/gson/JsonObject;", null, l0, l1, 1);
				// The stack peaks at two (the JsonObject and the key string); the locals are slot
				// 0 and the JsonObject in slot 1.
				m.visitMaxs(2, 2);
				m.visitEnd();
			}
		}
	}
}
