package velranor.mc4.items;

import velranor.mc4.blocks.BlockCrystalStand;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Places the crystal stand with an empty upper block above it, so only where that block is free.
 * The item damage is the unbreakable flag of both.
 */
public class ItemCrystalStand<T extends BlockCrystalStand> extends ItemBlockSubtyped<T>
{
	public ItemCrystalStand(T block)
	{
		super(block);
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		BlockPos up = pos.func_177984_a();
		// Checked before placing, so nothing is placed when the upper block cannot be replaced.
		if (!world.func_180495_p(up).func_177230_c().func_176200_f(world, up)) return false;
		if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) return false;
		// The upper block takes the placed state, and so the same unbreakable flag, with PART set
		// to NO_CRYSTAL.
		world.func_175656_a(up, newState.func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.NO_CRYSTAL));
		return true;
	}
}
