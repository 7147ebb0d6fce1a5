/*
 * Combines predicates over an attribute holder so the test passes only when every one of them
 * passes.
 */
package velranor.mc4.util.damage;

import velranor.mc4.api.attributes.IAttributeHolder;

import java.util.function.Predicate;

public class DamagePredicateAnd implements Predicate<IAttributeHolder>
{
    public final Predicate<IAttributeHolder>[] predicates;

    @SafeVarargs
    public DamagePredicateAnd(Predicate<IAttributeHolder>... predicates)
    {
    	this.predicates = predicates;
    }

    /**
     * Stops at the first failing predicate without evaluating the rest; an empty array passes.
     */
    @Override
    public boolean test(IAttributeHolder attributes)
    {
    	for (Predicate<IAttributeHolder> predicate : predicates)
    	{
    		if (!predicate.test(attributes)) return false;
    	}
        return true;
    }
}
