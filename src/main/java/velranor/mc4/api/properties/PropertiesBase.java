package velranor.mc4.api.properties;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A source of a per-block property. Sources with a higher priority are asked first; the first that
 * gives a value other than null decides.
 */
public abstract class PropertiesBase<T>
{
	/**
	 * Only used to order sources. Any int works, and equal priorities are asked in the order they
	 * were registered.
	 */
	public final int priority;

	public PropertiesBase(int priority)
	{
		this.priority = priority;
	}

	/**
	 * @return The property of the block, or null when this source has none for it.
	 */
	public abstract T getProperty(IBlockAccess world, BlockPos pos, IBlockState blockState, TileEntity tile);
}
