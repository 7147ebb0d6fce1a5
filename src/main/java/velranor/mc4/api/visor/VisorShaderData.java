/*
 * Shader file locations for one visor type, plus empty hooks that VisorShader calls on every
 * type's data for uniform lookup, copying uniforms between states, and render start; subclasses
 * override them.
 */
package velranor.mc4.api.visor;

import gallador.api.ShaderData;

import velranor.mc4.api.type.VisorType;

import net.minecraft.util.ResourceLocation;

public class VisorShaderData extends ShaderData
{
	public VisorShaderData(ResourceLocation vertexUniformFile, ResourceLocation vertexShaderFile, ResourceLocation fragmentUniformFile, ResourceLocation fragmentShaderFile)
	{
		super(vertexUniformFile, vertexShaderFile, fragmentUniformFile, fragmentShaderFile);
	}

	public void getUniforms(int shaderId) {}

	public void copyUniforms(int prevShaderId, VisorType prevType, int shaderId, VisorType type) {}

	public void onRenderStart(int shaderId, int state) {}
}
