// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import net.minecraft.client.Minecraft;

/**
 * Something a screen keeps and draws.
 */
public interface IGuiElement
{
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover);
}
