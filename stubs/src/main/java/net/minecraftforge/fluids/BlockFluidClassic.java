// Stand-in for the loader's flowing fluid block (net.minecraftforge.fluids.BlockFluidClassic): plain, see README.
package net.minecraftforge.fluids;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockFluidClassic extends BlockFluidBase
{
	/** Built here as in the game, so the fluid must be registered before the block is made. */
	protected FluidStack stack;

	public BlockFluidClassic(Fluid fluid, Material material, MapColor mapColor)
	{
		super(fluid, material, mapColor);
		this.stack = new FluidStack(fluid, Fluid.BUCKET_VOLUME);
	}

	public BlockFluidClassic(Fluid fluid, Material material)
	{
		super(fluid, material);
		this.stack = new FluidStack(fluid, Fluid.BUCKET_VOLUME);
	}
}
