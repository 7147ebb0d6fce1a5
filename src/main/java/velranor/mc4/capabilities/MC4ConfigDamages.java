/*
 * Scales incoming damage by configured multipliers. Each predicate that matches the damage type
 * multiplies the running value by its factor, in the map's iteration order, so several matches
 * compound.
 */
package velranor.mc4.capabilities;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4DamageSpecific;

import java.util.Map;
import java.util.function.Predicate;

public class MC4ConfigDamages implements IMC4DamageSpecific
{
	protected final IMC4DamageSpecific parent;
	protected final Map<Predicate<IAttributeHolder>, Float> damageMultipliers;
	
	public MC4ConfigDamages(IMC4DamageSpecific parent, Map<Predicate<IAttributeHolder>, Float> damageMultipliers)
	{
		this.parent = parent;
		this.damageMultipliers = damageMultipliers;
	}

	@Override
	public float getResultingDamage(float initalDamage, IAttributeHolder damageType)
	{
		for (Map.Entry<Predicate<IAttributeHolder>, Float> entry : damageMultipliers.entrySet())
		{
			if (entry.getKey().test(damageType))
			{
				initalDamage *= entry.getValue();
				// A zero product can't change with further factors, so it returns at once; e.g. 10
				// with matching factors 0.5 then 0 gives 5, then returns 0.
				if (initalDamage == 0f) return 0f;
			}
		}
		return initalDamage;
	}
}
