// Stand-in for WAILA's registrar (mcp.mobius.waila.api.IWailaRegistrar): plain, see README.
package mcp.mobius.waila.api;

/**
 * Lacks WAILA's other register methods.
 */
public interface IWailaRegistrar
{
	void registerStackProvider(IWailaDataProvider dataProvider, Class<?> block);
}
