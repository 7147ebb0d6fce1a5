// Stand-in for CodeChicken Multipart's block (codechicken.multipart.BlockMultipart): the space whose tile holds its parts, see README.
package codechicken.multipart;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A space holding parts: no full cube and nothing to collide with; its tile is a TileMultipart, registered with it. */
public class BlockMultipart extends Block implements ITileEntityProvider
{
	public static final Block INSTANCE = new BlockMultipart().setRegistryName("codechicken", "multipart");

	static
	{
		GameRegistry.registerTileEntity(TileMultipart.class, new ResourceLocation("codechicken", "multipart"));
	}

	private BlockMultipart()
	{
		super(Material.field_151585_k);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileMultipart();
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return Block.field_185506_k;
	}
}
