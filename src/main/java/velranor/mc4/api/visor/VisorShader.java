/*
 * A client multi-state shader in which state index i stands for the visor type at index i of
 * VisorType.getTypes. setType selects that state, or logs a warning and falls back to state 0.
 * Every uniform hook is forwarded to each type's shader data, not only the active one.
 */
package velranor.mc4.api.visor;

import gallador.api.ShaderMulti;
import gallador.api.ShaderRegistry;

import velranor.mc4.api.MC4API;
import velranor.mc4.api.type.VisorType;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class VisorShader extends ShaderMulti
{
	/**
	 * The array is sized from states.length and filled in the order of getTypes, so entry i must
	 * match shader state i from getShaderDatas for setType to pick the right shader.
	 */
	public final VisorType[] types = VisorType.getTypes().toArray(new VisorType[states.length]);

	public VisorShader()
	{
		super(-100, VisorType.getShaderDatas());
	}

	public void setType(VisorType type)
	{
		for (int i = 0; i < this.types.length; i++)
		{
			if (this.types[i] == type)
			{
				ShaderRegistry.setShaderState(this, i);
				return;
			}
		}
		MC4API.LOGGER.warn("tried to enable invalid visor type " + type + ", prehaps it was not added before post-init?");
		ShaderRegistry.setShaderState(this, 0);
	}

	@Override
	public void getUniforms(int shaderId)
	{
		for (VisorType type : this.types)
		{
			type.getShader().getUniforms(shaderId);
		}
	}

	@Override
	public void copyUniforms(int prevShaderId, int prevState, int shaderId, int state)
	{
		// State indices are mapped back to their visor types before being passed to the shader
		// data.
		VisorType prevType = this.types[prevState];
		VisorType type = this.types[state];
		for (VisorType other : this.types)
		{
			other.getShader().copyUniforms(prevShaderId, prevType, shaderId, type);
		}
	}

	@Override
	public void onRenderStart(int shaderId, int state)
	{
		for (VisorType type : this.types)
		{
			type.getShader().onRenderStart(shaderId, state);
		}
	}
}
