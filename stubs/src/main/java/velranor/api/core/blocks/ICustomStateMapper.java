// Stand-in for the maker's library (velranor.api.core.blocks.ICustomStateMapper): small working replacement, see README.
package velranor.api.core.blocks;

import net.minecraft.client.renderer.block.statemap.IStateMapper;

/** A block with its own state-to-model mapping, used for its item's models too unless it says no. */
public interface ICustomStateMapper
{
	IStateMapper getStateMapper();

	default boolean useForItem()
	{
		return true;
	}
}
