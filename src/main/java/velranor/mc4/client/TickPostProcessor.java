/*
 * A shader post-processing pass that feeds the client tick clock into a "ticks" uniform.
 * getUniforms must run for the linked program before onBind, because onBind writes to the location
 * that getUniforms stores.
 */
package velranor.mc4.client;

import gallador.api.GLSLHelper;
import gallador.api.PostProcessor;

import net.minecraft.util.ResourceLocation;

class TickPostProcessor extends PostProcessor
{
    /**
     * This holds the uniform location of "ticks", not a tick count.
     */
    int ticks;
    final ClientProxy proxy;

    TickPostProcessor(ClientProxy proxy, ResourceLocation uniformFile, ResourceLocation shaderFile)
    {
        super(uniformFile, shaderFile);
        this.proxy = proxy;
    }

    @Override
    public void getUniforms(int program)
    {
        ticks = GLSLHelper.getUniformLocation(program, "ticks");
    }

    @Override
    public void onBind(float partialTicks)
    {
        // Partial ticks are added so the value moves smoothly between ticks; for example, 120
        // ticks with 0.25 partial gives 120.25.
        GLSLHelper.uniform1f(ticks, ClientState.clientTicks + partialTicks);
    }
}
