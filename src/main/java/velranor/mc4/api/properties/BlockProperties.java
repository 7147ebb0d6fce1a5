package velranor.mc4.api.properties;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * The registered sources of block properties, each list kept from the highest priority down.
 */
public class BlockProperties
{
	/**
	 * Kept sorted by register. Adding to the list directly would break the priority order that get
	 * relies on.
	 */
	private static final List<PropertiesBase<float[]>> X_RAY_COLORS = new ArrayList<>();

	public static void registerXRayColors(PropertiesBase<float[]> colors)
	{
		register(X_RAY_COLORS, colors);
	}

	/**
	 * @return The red, green and blue of the block's x-ray outline, or null for none.
	 */
	public static float[] getXRayColor(IBlockAccess world, BlockPos pos, IBlockState blockState, TileEntity tile)
	{
		return get(X_RAY_COLORS, world, pos, blockState, tile);
	}

	/**
	 * Skips every source of equal or higher priority, so equal priorities keep registration order.
	 * Example: priorities 5, 3, 3 plus a new 3 puts it at index 3.
	 */
	private static <T> void register(List<PropertiesBase<T>> list, PropertiesBase<T> source)
	{
		int i = 0;
		while (i < list.size() && list.get(i).priority >= source.priority) i++;
		list.add(i, source);
	}

	/**
	 * Returns the first value that isn't null, in list order, so the highest priority wins. Gives
	 * null for an empty list or when every source declines.
	 */
	private static <T> T get(List<PropertiesBase<T>> list, IBlockAccess world, BlockPos pos, IBlockState blockState, TileEntity tile)
	{
		for (PropertiesBase<T> source : list)
		{
			T value = source.getProperty(world, pos, blockState, tile);
			if (value != null) return value;
		}
		return null;
	}
}
