// Stand-in for the loader's item handler helpers (net.minecraftforge.items.ItemHandlerHelper): plain, see README.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper
{
	/** Puts the stack into the player's inventory; what does not fit is dropped at the player. */
	public static void giveItemToPlayer(EntityPlayer player, ItemStack stack)
	{
		if (stack.func_190926_b()) return;
		// Unlike Forge, plays no pickup sound.
		if (!player.func_191521_c(stack) && !stack.func_190926_b()) player.func_71019_a(stack, false);
	}
}
