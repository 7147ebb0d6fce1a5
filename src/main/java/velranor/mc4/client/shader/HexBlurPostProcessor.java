/*
 * Registers a post-processing stage built from two mc4 shader text resources and feeds it one
 * float. getUniforms must run for a program before onBind, because until then offset stays -1 and
 * onBind uploads offsetF to that location.
 */
package velranor.mc4.client.shader;

import gallador.api.GLSLHelper;
import gallador.api.PostProcessor;

import net.minecraft.util.ResourceLocation;

public class HexBlurPostProcessor extends PostProcessor
{
	public static final ResourceLocation UNIFORM = new ResourceLocation("mc4", "shaders/hex_blur_define.txt"), CODE = new ResourceLocation("mc4", "shaders/hex_blur_code.txt");
	/**
	 * Holds the location looked up by getUniforms; -1 only until that first lookup.
	 */
	public int offset = -1;
	public float offsetF = 0F;
	
	public HexBlurPostProcessor()
	{
		super(UNIFORM, CODE, Integer.MIN_VALUE);
	}

	@Override
	public void getUniforms(int program)
	{
		this.offset = GLSLHelper.getUniformLocation(program, "offset");
	}
	
	@Override
	public void onBind(float partialTicks)
	{
		GLSLHelper.uniform1f(this.offset, this.offsetF);
	}
	
	public void setOffset(float offset) {
		// Only stores the value; it reaches the shader at the next onBind.
		this.offsetF = offset;
	}
}
