// Stand-in for the loader's fluid block base (net.minecraftforge.fluids.BlockFluidBase): plain, see README.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block of a fluid; its state holds the fill level (0 is a full source). Flowing is left to the game. */
public abstract class BlockFluidBase extends Block implements IFluidBlock
{
	public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);

	protected int quantaPerBlock = 8;
	protected int density;

	public BlockFluidBase(Fluid fluid, Material material, MapColor mapColor)
	{
		super(material, mapColor);
		this.init(fluid);
	}

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		this.init(fluid);
	}

	private void init(Fluid fluid)
	{
		// Only density is taken from the fluid here; the loader's block also copies its
		// temperature, light level and a tick rate from viscosity.
		this.density = fluid.getDensity();
		fluid.setBlock(this);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, LEVEL);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(LEVEL, meta);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(LEVEL);
	}

	@Override
	public float getFilledPercentage(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() != this) return 0;
		float remaining = Math.max(0, this.quantaPerBlock - state.func_177229_b(LEVEL)) / (float) this.quantaPerBlock;
		return this.density > 0 ? remaining : -remaining;
	}
}
