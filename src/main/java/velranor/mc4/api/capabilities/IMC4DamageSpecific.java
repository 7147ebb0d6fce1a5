/*
 * Turns an incoming damage amount and the source's attributes into the damage actually taken.
 */
package velranor.mc4.api.capabilities;

import velranor.mc4.api.attributes.IAttributeHolder;

public interface IMC4DamageSpecific
{
	public float getResultingDamage(float amount, IAttributeHolder damageSource);
}
