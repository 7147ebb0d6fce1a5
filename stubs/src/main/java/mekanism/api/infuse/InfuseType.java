// Stand-in for Mekanism's infuse type (mekanism.api.infuse.InfuseType): plain, a named infusion, see README.
package mekanism.api.infuse;

public class InfuseType
{
	/**
	 * Drops the name; Mekanism's keeps it.
	 */
	public InfuseType(String name)
	{
	}
}
