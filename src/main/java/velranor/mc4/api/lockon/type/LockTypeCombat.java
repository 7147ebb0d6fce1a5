/*
 * Shared singleton combat lock type: it can be acquired when no player is given or when the
 * player's visor lacks the COMMAND attribute.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;

public class LockTypeCombat implements ILockCombat
{
	public static final LockTypeCombat INSTANCE = new LockTypeCombat();

	@Override
	public boolean canAcquire(IMC4Player player)
	{
		return player == null || !player.getVisorType().getAttribute(VisorAttributes.COMMAND);
	}
}
