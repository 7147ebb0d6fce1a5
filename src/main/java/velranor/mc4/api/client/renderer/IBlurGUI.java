/*
 * Lets a screen report how much blur to apply at a given partial tick.
 */
package velranor.mc4.api.client.renderer;

public interface IBlurGUI
{
	float getBlur(float partialTicks);
}
