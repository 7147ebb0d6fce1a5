// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

/**
 * A slab of another block's material.
 */
public class BlockMechanimationSlab extends Block
{
	public BlockMechanimationSlab(IBlockState modelState)
	{
		super(modelState.func_185904_a());
	}
}
