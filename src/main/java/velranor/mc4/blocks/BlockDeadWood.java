/*
 * Log block whose only state is its axis, stored as the axis ordinal in the low two metadata bits.
 * Placement orients it along the axis of the clicked face, and the dropped item always has damage
 * 0, so logs of every orientation stack together.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Log of the Dark Aether's dead trees. Metadata is the axis ordinal: 0 X, 1 Y, 2 Z, 3 bark on all
 * sides.
 */
public class BlockDeadWood extends BlockLog
{
	public BlockDeadWood()
	{
		// Default is upright, on the Y axis.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176299_a, EnumAxis.Y));
		this.func_149711_c(2.0F);
		this.func_149672_a(SoundType.field_185848_a);
		this.setHarvestLevel("axe", 0);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	/**
	 * Placed along the axis of the clicked face.
	 */
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// EnumFacing.Axis lists X, Y, Z in the same order as the first three log axes, so the
		// ordinal maps across; e.g. a north face (axis Z, ordinal 2) gives Z. Placement never
		// picks the fourth value, bark on all sides.
		return this.func_176203_a(meta).func_177226_a(field_176299_a, EnumAxis.values()[facing.func_176740_k().ordinal()]);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176299_a);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta & 3 keeps every value in 0 to 3, so all four axes can load and higher bits are
		// ignored; e.g. meta 6 gives Z.
		return this.func_176223_P().func_177226_a(field_176299_a, EnumAxis.values()[meta & 3]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(field_176299_a).ordinal();
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// Damage 0 for every axis, so drops do not depend on orientation.
		return 0;
	}
}
