/*
 * Base lock type that decides whether a given player, possibly null, may acquire the lock.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.capabilities.IMC4Player;

import javax.annotation.Nullable;

public interface ILockType
{
	public boolean canAcquire(@Nullable IMC4Player player);
}
