/*
 * Float counterpart for phazon: receive and extract an amount, with an attacking player that may
 * be null.
 */
package velranor.mc4.api.lockon.type;

import velranor.mc4.api.capabilities.IMC4Player;

import javax.annotation.Nullable;

public interface ILockHyperVoltage extends ILockType
{
	public float phazonRecieve(@Nullable IMC4Player attacker, float amount);

	public float phazonExtract(@Nullable IMC4Player attacker, float amount);
}
