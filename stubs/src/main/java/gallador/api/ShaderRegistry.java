// Stand-in for the shader API's shader registry (gallador.api.ShaderRegistry): no shader pipeline runs (shadersActive stays false), states are kept per shader, see README.
package gallador.api;

import java.util.IdentityHashMap;
import java.util.Map;

public final class ShaderRegistry
{
	/** True only while a shader pipeline runs; none does here. */
	public static boolean shadersActive = false;

	private static final Map<ShaderMulti, Integer> STATES = new IdentityHashMap<>();

	private ShaderRegistry()
	{
	}

	public static synchronized void setShaderState(ShaderMulti shader, int state)
	{
		STATES.put(shader, state);
	}
}
