package velranor.mc4.multipart;

import codechicken.lib.vec.Vector3;
import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Item that places a multipart part.
 */
public abstract class ItemPart extends Item
{
	/**
	 * Used on a block face (on the server): the part newPart makes from that face and the hit goes
	 * into the space on that side of the block, and one item is used unless in creative mode.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// The client places nothing but reports success so the use still goes through. Only the
		// server adds the part.
		if (world.field_72995_K) return EnumActionResult.SUCCESS;
		ItemStack stack = player.func_184586_b(hand);
		TMultiPart part = newPart(stack, player, world, pos, facing.ordinal(), new Vector3(hitX, hitY, hitZ));
		// The part goes into the block beside the clicked face, not the clicked block. A null part
		// or a refused add returns FAIL and keeps the item.
		if (part == null || !TileMultipart.addPart(world, pos.func_177972_a(facing), part)) return EnumActionResult.FAIL;
		// Creative players keep the item.
		if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	/**
	 * The part to place at pos for a click on the given side (0-5, the game's facing index) at hit,
	 * the hit position within the clicked block (each coordinate 0..1).
	 */
	public abstract TMultiPart newPart(ItemStack item, EntityPlayer player, World world, BlockPos pos, int side, Vector3 hit);

	@SideOnly(Side.CLIENT)
	public abstract void registerModels();
}
