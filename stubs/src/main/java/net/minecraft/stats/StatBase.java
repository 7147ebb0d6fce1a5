// Stand-in for the game's statistic (net.minecraft.stats.StatBase): plain, see README.
package net.minecraft.stats;

import net.minecraft.util.text.ITextComponent;

public class StatBase
{
	public final String field_75975_e;

	/**
	 * Unlike the game's, the name is not kept.
	 */
	public StatBase(String id, ITextComponent name)
	{
		this.field_75975_e = id;
	}

	@Override
	public String toString()
	{
		return "Stat{id=" + field_75975_e + "}";
	}
}
