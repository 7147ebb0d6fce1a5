/*
 * Shared singleton command lock type, the reverse of combat: it can be acquired with no player or
 * when the player's visor has the COMMAND attribute.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;

public class LockTypeCommand implements ILockCommand
{
	public static final LockTypeCommand INSTANCE = new LockTypeCommand();

	@Override
	public boolean canAcquire(IMC4Player player)
	{
		return player == null || player.getVisorType().getAttribute(VisorAttributes.COMMAND);
	}
}
