/*
 * Lock type that receives and extracts int voltage amounts, each call taking an attacking player
 * that may be null.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.capabilities.IMC4Player;

import javax.annotation.Nullable;

public interface ILockGrappleVoltage extends ILockType
{
	public int voltageRecieve(@Nullable IMC4Player attacker, int amount);

	public int voltageExtract(@Nullable IMC4Player attacker, int amount);
}
