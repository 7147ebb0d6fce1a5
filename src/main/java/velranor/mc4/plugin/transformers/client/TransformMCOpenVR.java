package velranor.mc4.plugin.transformers.client;

import velranor.mc4.plugin.Plugin;
import velranor.mc4.plugin.transformers.MC4Transformer;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;

/**
 * Opens the OpenVR system table and the controller device indices to VivecraftUtil, which reads
 * them for controller poses and battery info.
 */
public class TransformMCOpenVR extends MC4Transformer
{
	public static final TransformMCOpenVR INSTANCE = new TransformMCOpenVR();

	public TransformMCOpenVR()
	{
		super(false, false);
	}

	@Override
	public void transform(ClassNode classNode, String className)
	{
		for (FieldNode f : classNode.fields)
		{
			if (f.name.equals("vrsystem") || f.name.equals("controllerDeviceIndex"))
			{
				Plugin.logger().debug("Opening " + f.name);
				// Private and protected are cleared, then public is set. Static, final and the
				// other flags stay as they were. Fields with any other name are left alone.
				f.access = (f.access & ~(ACC_PRIVATE | ACC_PROTECTED)) | ACC_PUBLIC;
			}
		}
	}
}
