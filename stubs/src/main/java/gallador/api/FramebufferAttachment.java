// Stand-in for the shader API's framebuffer attachment (gallador.api.FramebufferAttachment): plain, no framebuffer exists, see README.
package gallador.api;

public class FramebufferAttachment
{
}
