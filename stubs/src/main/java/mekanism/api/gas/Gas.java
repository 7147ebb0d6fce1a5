// Stand-in for Mekanism's gas type (mekanism.api.gas.Gas): plain, a named gas, see README.
package mekanism.api.gas;

public class Gas
{
	/**
	 * Drops the name; Mekanism's gas keeps it.
	 */
	public Gas(String name)
	{
	}
}
