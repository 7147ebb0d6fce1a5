// Stand-in for the shader API's multi-state shader (gallador.api.ShaderMulti): keeps its priority and states, nothing is compiled, see README.
package gallador.api;

public class ShaderMulti
{
	/** One shader data per state; state i uses states[i]. */
	public final ShaderData[] states;

	public ShaderMulti(int priority, ShaderData... states)
	{
		this.states = states;
	}

	public void getUniforms(int shaderId)
	{
	}

	public void copyUniforms(int prevShaderId, int prevState, int shaderId, int state)
	{
	}

	public void onRenderStart(int shaderId, int state)
	{
	}
}
