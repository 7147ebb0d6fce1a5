/*
 * Answers the xRayBlocks colour lookup for a block state. The state is copied into a reusable
 * BlockStateEntry key, and the float[] that ConfigOptions maps to that key is returned.
 */
package velranor.mc4.properties;

import velranor.mc4.api.properties.PropertiesBase;
import velranor.mc4.config.ConfigOptions;
import velranor.mc4.util.BlockStateEntry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class XRayColorsConfig extends PropertiesBase<float[]>
{
	public static final XRayColorsConfig INSTANCE = new XRayColorsConfig();

	/**
	 * Shared by every call, and each lookup overwrites it first.
	 */
	final BlockStateEntry tester = new BlockStateEntry();

	public XRayColorsConfig()
	{
		super(0);
	}

	@Override
	public float[] getProperty(IBlockAccess world, BlockPos pos, IBlockState blockState, TileEntity tile)
	{
		tester.set(blockState);
		return ConfigOptions.INSTANCE.xRayBlocks.val.get(tester);
	}

}
