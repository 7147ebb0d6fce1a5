// The maker's transformer interface (velranor.api.core.plugin.ITransformer): the first commit's mc4.plugin.transformers.ITransformer, moved into stubs/ because TransformerBase and StandardTransformer build on it.
package velranor.api.core.plugin;

import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.objectweb.asm.Opcodes;

/***********************
 * ASM Helper Class
 *********************/
public interface ITransformer extends Opcodes
{
    public static final boolean IS_DEOBFUSCATED = FMLLaunchHandler.isDeobfuscatedEnvironment();

    /**
     * 
     * @param data
     *            The data of the class before the transformation.
     * @param name
     *            The transformers target class name in obfuscated format (x.y.z). Change to deobfuscated format using
     *            FMLDeobfuscatingRemapper.INSTANCE.unmap(name.replace('.', '/')).replace('/', '.').
     * @return The transformed data.
     */
    public byte[] transform(byte[] data, String name);
}
