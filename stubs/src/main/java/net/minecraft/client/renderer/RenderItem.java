// Stand-in for the item renderer (net.minecraft.client.renderer.RenderItem): draws nothing; see README.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem
{
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType)
	{
	}
}
