// Stand-in for the loader's model loader (net.minecraftforge.client.model.ModelLoader): plain, see README.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Keeps the model locations, mesh definitions and state mappers the mod sets; nothing is baked. */
public class ModelLoader
{
	private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM_MODELS = new HashMap<>();
	private static final Map<Item, ItemMeshDefinition> CUSTOM_MESHES = new HashMap<>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
	{
		CUSTOM_MODELS.computeIfAbsent(item, i -> new HashMap<>()).put(metadata, model);
	}

	public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition)
	{
		CUSTOM_MESHES.put(item, meshDefinition);
	}

	/** Stand-in helper: the model location set for the item and metadata, or null. */
	public static ModelResourceLocation getCustomModelResourceLocation(Item item, int metadata)
	{
		Map<Integer, ModelResourceLocation> models = CUSTOM_MODELS.get(item);
		return models == null ? null : models.get(metadata);
	}
}
