// Stand-in for the game's ranged attribute (net.minecraft.entity.ai.attributes.RangedAttribute): plain, see README.
package net.minecraft.entity.ai.attributes;

/**
 * Unlike the game's, a bad range or default isn't refused.
 */
public class RangedAttribute implements IAttribute
{
	private final double defaultValue;
	private final double min;
	private final double max;

	public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max)
	{
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	@Override
	public double func_111109_a(double value)
	{
		return Math.max(min, Math.min(max, value));
	}

	@Override
	public double func_111110_b()
	{
		return defaultValue;
	}
}
