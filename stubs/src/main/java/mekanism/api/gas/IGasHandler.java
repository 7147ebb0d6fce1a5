// Stand-in for Mekanism's gas handler capability type (mekanism.api.gas.IGasHandler): plain, only its type is used, see README.
package mekanism.api.gas;

/**
 * Empty, unlike Mekanism's, which declares gas transfer.
 */
public interface IGasHandler
{
}
