/*
 * Provides one shared instance whose post-processor, shader, effect and framebuffer-attachment
 * hooks all have empty bodies, so calling any of them has no effect.
 */
package gallador.api;

public class Passthrough
{
	public static Passthrough instance = new Passthrough();

	public void loadPostProcessor(PostProcessor proc) { }

	public void updateShaderStates() { }

	public void pauseShaders() { }

	public void resumeShaders() { }

	public void disableEffects() { }

	public void reenableEffects() { }

	public void onAddFramebufferAttachment(FramebufferAttachment attachment) { }

	public void onRemoveFramebufferAttachment(FramebufferAttachment attachment) { }
}
