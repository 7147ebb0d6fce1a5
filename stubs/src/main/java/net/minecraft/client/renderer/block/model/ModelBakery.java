// Stand-in for the model bakery (net.minecraft.client.renderer.block.model.ModelBakery): bakes nothing; see README.
package net.minecraft.client.renderer.block.model;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery
{
	/** No model is baked here, so the variants are not kept. */
	public static void registerItemVariants(Item item, ResourceLocation... names)
	{
	}
}
