package velranor.mc4.client;

import net.minecraft.util.ResourceLocation;

/**
 * Client drawing constants. A ResourceLocation with no domain belongs to the game's own minecraft
 * domain.
 */
public class ClientConstants
{
	/**
	 * The game's own button sheet: rows 20 pixels apart from v 46, disabled, normal, hovered.
	 */
	public static final ResourceLocation BUTTON_TEXTURES = new ResourceLocation("textures/gui/widgets.png");
}
