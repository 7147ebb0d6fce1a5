// Stand-in for the maker's library (velranor.api.core.blocks.ICustomInventoryState): small working replacement, see README.
package velranor.api.core.blocks;

import net.minecraft.block.state.IBlockState;

/** A block that chooses the state its item of a given damage shows in the inventory. */
public interface ICustomInventoryState
{
	IBlockState getState(int damage);
}
