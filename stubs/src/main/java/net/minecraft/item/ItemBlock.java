// Stand-in for the game's block item (net.minecraft.item.ItemBlock): plain, see README.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	/** Each block's item, filled as block items are made (the game fills it at registration). */
	static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<>();

	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		BLOCK_TO_ITEM.put(block, this);
	}

	public Block func_179223_d()
	{
		return field_150939_a;
	}

	/**
	 * The player's use of the item on a face of the block at pos: the block goes in that block's
	 * space if it is replaceable, else in the space beside the face, if the stack is not empty, the
	 * player may edit there and the world may place it there; its state is the block's placement
	 * state for the item's metadata of the stack's damage, and the placed stack shrinks by one.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !world.func_190527_a(field_150939_a, pos, false, facing, player)) return EnumActionResult.FAIL;
		IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77952_i()), player, hand);
		// No placing sound plays, unlike the game.
		if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	/** Sets the state in the world, reads the stack's BlockEntityTag into the new tile and tells the block who placed it. */
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if (!world.func_180501_a(pos, newState, 11)) return false;
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == field_150939_a)
		{
			// No placed-block advancement trigger fires, unlike the game.
			func_179224_a(world, player, pos, stack);
			field_150939_a.func_180633_a(world, pos, state, player, stack);
		}
		return true;
	}

	/** Merges the stack's BlockEntityTag into the tile at pos, which keeps its position; whether there was one. */
	public static boolean func_179224_a(World world, EntityPlayer player, BlockPos pos, ItemStack stack)
	{
		NBTTagCompound root = stack.func_77978_p();
		TileEntity tile = world.func_175625_s(pos);
		// Unlike the game, there is no server or operator-only check, and true returns even if the
		// merge changes nothing.
		if (root == null || !root.func_150297_b("BlockEntityTag", 10) || tile == null) return false;
		NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
		tag.func_179237_a(root.func_74775_l("BlockEntityTag"));
		tag.func_74768_a("x", pos.func_177958_n());
		tag.func_74768_a("y", pos.func_177956_o());
		tag.func_74768_a("z", pos.func_177952_p());
		tile.func_145839_a(tag);
		tile.func_70296_d();
		return true;
	}

	/** The block's tab and sub-blocks, as the game's item block hands them on. */
	@Override
	public CreativeTabs func_77640_w()
	{
		return field_150939_a.func_149708_J();
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (func_194125_a(tab)) field_150939_a.func_149666_a(tab, items);
	}
}
