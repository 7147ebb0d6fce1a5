/*
 * Passes when at least one combined predicate holds for the attribute holder.
 */
package velranor.mc4.util.damage;

import velranor.mc4.api.attributes.IAttributeHolder;

import java.util.function.Predicate;

public class DamagePredicateOr implements Predicate<IAttributeHolder>
{
    public final Predicate<IAttributeHolder>[] predicates;

    @SafeVarargs
    public DamagePredicateOr(Predicate<IAttributeHolder>... predicates)
    {
    	this.predicates = predicates;
    }

    /**
     * Returns true at the first passing predicate and skips the rest; an empty array gives false.
     */
    @Override
    public boolean test(IAttributeHolder attributes)
    {
    	for (Predicate<IAttributeHolder> predicate : predicates)
    	{
    		if (predicate.test(attributes)) return true;
    	}
        return false;
    }
}
