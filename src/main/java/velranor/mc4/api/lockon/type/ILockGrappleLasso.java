/*
 * Lock type that is told when lassoed, which does nothing by default, and when pulled; the player
 * may be null.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.capabilities.IMC4Player;

import javax.annotation.Nullable;

public interface ILockGrappleLasso extends ILockType
{
	public default void onLassoed(@Nullable IMC4Player player)
	{
		
	}
	
	public void onPulled(@Nullable IMC4Player player);
}
