// Stand-in for the loader's finite fluid block (net.minecraftforge.fluids.BlockFluidFinite): plain, see README.
package net.minecraftforge.fluids;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockFluidFinite extends BlockFluidBase
{
	public BlockFluidFinite(Fluid fluid, Material material, MapColor mapColor)
	{
		super(fluid, material, mapColor);
	}
}
