// Stand-in for the shader API's events (gallador.api.ShaderEvent): plain events, posted by no one here, see README.
package gallador.api;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ShaderEvent extends Event
{
	/** Posted before the sky is drawn; cancelling it skips the sky. */
	@Cancelable
	public static class RenderSky extends ShaderEvent
	{
	}
}
