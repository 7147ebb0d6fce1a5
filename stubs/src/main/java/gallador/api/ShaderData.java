// Stand-in for the shader API's shader data (gallador.api.ShaderData): keeps its four source files, nothing is compiled, see README.
package gallador.api;

import net.minecraft.util.ResourceLocation;

public class ShaderData
{
	public ShaderData(ResourceLocation vertexUniformFile, ResourceLocation vertexShaderFile, ResourceLocation fragmentUniformFile, ResourceLocation fragmentShaderFile)
	{
	}
}
