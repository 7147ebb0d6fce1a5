// Stand-in for the shader API's post processor (gallador.api.PostProcessor): keeps its files and priority, nothing is compiled or drawn, see README.
package gallador.api;

import net.minecraft.util.ResourceLocation;

public class PostProcessor
{
	/** Lower runs earlier. */
	public final int priority;

	public PostProcessor(ResourceLocation uniformFile, ResourceLocation shaderFile)
	{
		this(uniformFile, shaderFile, 0);
	}

	public PostProcessor(ResourceLocation uniformFile, ResourceLocation shaderFile, int priority)
	{
		this.priority = priority;
	}

	/** Called with the linked program's id to look up uniform locations. */
	public void getUniforms(int program)
	{
	}

	/** Called each frame when the program is bound. */
	public void onBind(float partialTicks)
	{
	}
}
