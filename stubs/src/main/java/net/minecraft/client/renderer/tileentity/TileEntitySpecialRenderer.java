// Stand-in for the tile entity renderer base (net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer): draws nothing; see README.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
	public void func_192841_a(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
	}

	/** Binds nothing. */
	protected void func_147499_a(ResourceLocation location)
	{
	}

	/**
	 * Dropped here; the game keeps it.
	 */
	public void func_147497_a(TileEntityRendererDispatcher dispatcher)
	{
	}
}
