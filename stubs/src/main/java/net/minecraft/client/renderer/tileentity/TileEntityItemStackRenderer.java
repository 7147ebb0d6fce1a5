// Stand-in for the item stack special renderer (net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer): draws nothing; see README.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer
{
	public void func_192838_a(ItemStack stack, float partialTicks)
	{
	}
}
