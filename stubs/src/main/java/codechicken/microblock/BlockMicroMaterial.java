// Stand-in for CodeChicken Microblock's block material (codechicken.microblock.BlockMicroMaterial): keeps each registered block state, see README.
package codechicken.microblock;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class BlockMicroMaterial
{
	private static final Map<IBlockState, BlockMicroMaterial> MATERIALS = new LinkedHashMap<>();

	public BlockMicroMaterial(IBlockState state)
	{
	}

	/** A state registered twice keeps its first material. */
	public static synchronized void createAndRegister(IBlockState state)
	{
		MATERIALS.putIfAbsent(state, new BlockMicroMaterial(state));
	}

	public static void createAndRegister(Block block)
	{
		createAndRegister(block.func_176223_P());
	}
}
