// Stand-in for Mekanism's gas stack (mekanism.api.gas.GasStack): plain, a gas and an amount, see README.
package mekanism.api.gas;

public class GasStack
{
	/**
	 * Keeps neither argument; Mekanism's stack stores both.
	 */
	public GasStack(Gas gas, int amount)
	{
	}
}
