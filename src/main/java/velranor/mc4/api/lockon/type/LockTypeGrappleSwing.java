/*
 * Shared singleton swing grapple lock type: a null player always passes; otherwise the visor must
 * lack COMMAND and the grappleSwing upgrade must be active for that player.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

public class LockTypeGrappleSwing implements ILockGrappleSwing
{
	public static final LockTypeGrappleSwing INSTANCE = new LockTypeGrappleSwing();

	@Override
	public boolean canAcquire(IMC4Player player)
	{
		return player == null || (!player.getVisorType().getAttribute(VisorAttributes.COMMAND) && Upgrades.grappleSwing.isActive(player));
	}
}
