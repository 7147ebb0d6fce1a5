// Stand-in for a box of a model part (net.minecraft.client.model.ModelBox): its corners; see README.
package net.minecraft.client.model;

public class ModelBox
{
	/**
	 * Keeps nothing; the game's box stores its vertices and quads.
	 */
	public ModelBox(float x, float y, float z, int dx, int dy, int dz, float delta)
	{
	}
}
