package velranor.mc4.multipart;

import codechicken.lib.vec.Vector3;
import codechicken.multipart.TMultiPart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
	 * The part to place at pos for a click on the given side (0-5, the game's facing index) at hit,
	 * the hit position within the clicked block (each coordinate 0..1).
	 */
	public abstract TMultiPart newPart(ItemStack item, EntityPlayer player, World world, BlockPos pos, int side, Vector3 hit);

	@SideOnly(Side.CLIENT)
	public abstract void registerModels();
}
