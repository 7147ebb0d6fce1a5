// Stand-in for an item's model chooser (net.minecraft.client.renderer.ItemMeshDefinition): plain, see README.
package net.minecraft.client.renderer;

public interface ItemMeshDefinition
{
}
