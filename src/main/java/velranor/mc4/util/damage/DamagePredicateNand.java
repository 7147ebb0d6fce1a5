/*
 * Negated conjunction over an attribute holder: the test passes when at least one combined
 * predicate fails.
 */
package velranor.mc4.util.damage;

import velranor.mc4.api.attributes.IAttributeHolder;

import java.util.function.Predicate;

public class DamagePredicateNand implements Predicate<IAttributeHolder>
{
    public final Predicate<IAttributeHolder>[] predicates;

    @SafeVarargs
    public DamagePredicateNand(Predicate<IAttributeHolder>... predicates)
    {
    	this.predicates = predicates;
    }

    /**
     * Returns true at the first failing predicate without checking the rest; an empty array, or
     * one whose predicates all pass, gives false.
     */
    @Override
    public boolean test(IAttributeHolder attributes)
    {
    	for (Predicate<IAttributeHolder> predicate : predicates)
    	{
    		if (!predicate.test(attributes)) return true;
    	}
        return false;
    }
}
