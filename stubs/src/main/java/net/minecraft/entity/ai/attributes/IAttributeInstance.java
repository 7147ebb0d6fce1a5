// Stand-in for the game's attribute instance (net.minecraft.entity.ai.attributes.IAttributeInstance): plain, see README.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public interface IAttributeInstance
{

	void func_111121_a(AttributeModifier modifier);

	void func_111124_b(AttributeModifier modifier);

	void func_188479_b(UUID id);

	double func_111126_e();
}
