// Stand-in for the game's attribute type (net.minecraft.entity.ai.attributes.IAttribute): plain, see README.
package net.minecraft.entity.ai.attributes;

public interface IAttribute
{
	double func_111109_a(double value);

	double func_111110_b();
}
