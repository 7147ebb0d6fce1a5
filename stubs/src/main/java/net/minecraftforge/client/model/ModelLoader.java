// Stand-in for the loader's model loader (net.minecraftforge.client.model.ModelLoader): plain, see README.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Takes the model locations and mesh definitions the mod sets; nothing is baked or drawn, so none is kept. */
public class ModelLoader
{
	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
	{
	}

	public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition)
	{
	}
}
