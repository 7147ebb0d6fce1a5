// Stand-in for WAILA's config handler (mcp.mobius.waila.api.IWailaConfigHandler): plain, see README.
package mcp.mobius.waila.api;

/**
 * Empty, unlike WAILA's, which declares config lookups.
 */
public interface IWailaConfigHandler
{
}
