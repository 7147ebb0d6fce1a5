// Stand-in for the loader's core plugin interface (net.minecraftforge.fml.relauncher.IFMLLoadingPlugin): plain, see README.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin
{
	String[] getASMTransformerClass();

	String getModContainerClass();

	String getSetupClass();

	/** Receives "coremodLocation" (File), "mcLocation" (File) and "runtimeDeobfuscationEnabled" (Boolean). */
	void injectData(Map<String, Object> data);

	String getAccessTransformerClass();
}
