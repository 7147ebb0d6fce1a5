/*
 * Forge classic flowing fluid block that adds only a client-side state mapper; both constructors
 * pass their arguments straight to BlockFluidClassic, the second also giving a map color.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Plain flowing fluid block whose fill levels all share one model.
 */
public class BlockCustomFluid extends BlockFluidClassic implements ICustomStateMapper
{
	public BlockCustomFluid(Fluid fluid, Material material)
	{
		super(fluid, material);
	}

	public BlockCustomFluid(Fluid fluid, Material material, MapColor mapColor)
	{
		super(fluid, material, mapColor);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IStateMapper getStateMapper()
	{
		// The mapper drops LEVEL from the variant it builds, so every fill level resolves to one
		// model and the blockstate file needs no entry per level.
		return new StateMap.Builder().func_178442_a(LEVEL).func_178441_a();
	}
}
