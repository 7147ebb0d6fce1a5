/*
 * Glass-material beacon block backed by TileEntityDarkBeacon: each placed block gets a fresh tile,
 * and a right-click handled on the server opens the dark beacon screen through GuiHandler at the
 * block's coordinates. It renders as a normal block model and reports itself neither opaque nor a
 * full cube, so neighbouring faces are still drawn against it.
 */
package velranor.mc4.blocks;

import velranor.mc4.Main;
import velranor.mc4.common.GuiHandler;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.tileentity.TileEntityDarkBeacon;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Beacon whose beam starts in the dark glass tint; right-clicking opens its screen (GUI id 0).
 */
public class BlockDarkBeacon extends BlockContainer
{
	public BlockDarkBeacon()
	{
		super(Material.field_151592_s, MapColor.field_151678_z);
		this.func_149711_c(3.0F);
		// Light value 1.0F is the maximum, which the block scales to light level 15.
		this.func_149715_a(1.0F);
		this.func_149672_a(SoundType.field_185853_f);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityDarkBeacon();
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only the server opens the screen, and only when the tile really is a
		// TileEntityDarkBeacon; Forge's openGui brings the client screen along.
		if (!world.field_72995_K && world.func_175625_s(pos) instanceof TileEntityDarkBeacon) player.openGui(Main.instance(), GuiHandler.ID_DARK_BEACON, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		// True on both sides consumes the click, so the held item is not used or placed instead.
		return true;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// BlockContainer defaults to an invisible render type, so without this the block would
		// only show through a tile renderer.
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Not opaque, so light passes through and adjacent faces are not culled.
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
