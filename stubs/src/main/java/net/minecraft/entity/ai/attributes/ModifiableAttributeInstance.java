// Stand-in for the game's attribute instance (net.minecraft.entity.ai.attributes.ModifiableAttributeInstance): plain, see README.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the game's, the base value can't be set, nothing is cached and no attribute map is told
 * of changes.
 */
public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double base;

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		this.base = attribute.func_111110_b();
	}

	/** Adds a modifier; like the game, one already present is refused. */
	@Override
	public void func_111121_a(AttributeModifier modifier)
	{
		if (modifiers.containsKey(modifier.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.func_111167_a(), modifier);
	}

	@Override
	public void func_111124_b(AttributeModifier modifier)
	{
		modifiers.remove(modifier.func_111167_a());
	}

	@Override
	public void func_188479_b(UUID id)
	{
		modifiers.remove(id);
	}

	@Override
	public double func_111126_e()
	{
		double v = base;
		for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == 0) v += m.func_111164_d();
		double r = v;
		for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == 1) r += v * m.func_111164_d();
		for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == 2) r *= 1.0D + m.func_111164_d();
		return attribute.func_111109_a(r);
	}
}
