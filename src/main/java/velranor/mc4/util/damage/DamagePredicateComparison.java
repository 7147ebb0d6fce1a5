/*
 * Tests an attribute holder by reading one attribute from it and comparing that value with a fixed
 * reference string through an EnumComparison.
 */
package velranor.mc4.util.damage;

import velranor.mc4.api.attributes.IAttribute;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.util.EnumComparison;

import java.util.function.Predicate;

public class DamagePredicateComparison implements Predicate<IAttributeHolder>
{
    final IAttribute<?> attribute;
    final EnumComparison comparison;
    final String reference;

    public DamagePredicateComparison(IAttribute<?> attribute, EnumComparison comparison, String reference)
    {
    	this.attribute = attribute;
    	this.comparison = comparison;
    	this.reference = reference;
    }

    /**
     * The reference goes first and the holder's attribute value second in the compare call.
     */
    @Override
    public boolean test(IAttributeHolder attributes)
    {
        return comparison.compare(reference, attributes.getAttribute(attribute));
    }
}
