// Stand-in for the game's attribute modifier (net.minecraft.entity.ai.attributes.AttributeModifier): plain, see README.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final UUID id;
	private final double amount;
	private final int operation;

	/** Operation 0 adds the amount, 1 adds base * amount, 2 multiplies by 1 + amount. */
	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		// Unlike the game, the operation range goes unchecked.
		this.id = id;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a()
	{
		return id;
	}

	public int func_111169_c()
	{
		return operation;
	}

	public double func_111164_d()
	{
		return amount;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof AttributeModifier && ((AttributeModifier) o).id.equals(id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}
}
