// Stand-in for the shader API's GLSL helper (gallador.api.GLSLHelper): no GPU, nothing is compiled; uniforms are never found (-1) and uploads do nothing, see README.
package gallador.api;

public final class GLSLHelper
{
	private GLSLHelper()
	{
	}

	/** No program is ever linked here, so no uniform is found: -1, the value GL ignores on upload. */
	public static int getUniformLocation(int program, String name)
	{
		return -1;
	}

	public static void uniform1i(int location, int value)
	{
	}

	public static void uniform1f(int location, float value)
	{
	}

	public static void uniform2f(int location, float x, float y)
	{
	}
}
