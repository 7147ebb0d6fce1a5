package mekanism.api;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.api.infuse.InfuseType;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * Every method returns void, so a caller gets no signal whether a recipe was accepted, rejected,
 * or replaced an earlier one with the same input. The units in the parameter docs are not enforced
 * by the types: the sawmill chance is documented as a percentage, and the pressurized reaction
 * chamber energy as joules with duration in ticks. Nothing here limits their range, so negative or
 * out-of-range values go to the implementation unchanged. Handling of null or empty stacks is also
 * left to the implementation. The two-argument combiner method is kept only for older callers, and
 * new code should pass the middle input through the three-argument overload.
 */
public interface MekanismRecipeHelper
{
	/**
	 * This will allow you to add a Enrichment Chamber recipe.
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	public abstract void addEnrichmentChamberRecipe(ItemStack itemstackInput, ItemStack itemstackOutput);

	/**
	 * This will allow you to add a Osmium Compressor recipe.
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	public abstract void addOsmiumCompressorRecipe(ItemStack itemstackInput, ItemStack itemstackOutput);

	/**
	 *
	 * Use {@link #addCombinerRecipe(ItemStack, ItemStack, ItemStack)} instead.
	 *
	 * This will allow you to add a Combiner recipe.
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	@Deprecated
	public abstract void addCombinerRecipe(ItemStack itemstackInput, ItemStack itemstackOutput);

	/**
	 * This will allow you to add a Combiner recipe.
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackMiddleInput - ItemStack used to combine with
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	public abstract void addCombinerRecipe(ItemStack itemstackInput, ItemStack itemstackMiddleInput, ItemStack itemstackOutput);

	/**
	 * This will allow you to add a Crusher recipe.
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	public abstract void addCrusherRecipe(ItemStack itemstackInput, ItemStack itemstackOutput);

	/**
	 * This will allow you to add a Purification Chamber recipe.
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	public abstract void addPurificationChamberRecipe(ItemStack itemstackInput, ItemStack itemstackOutput);

	/**
	 * This will allow you to add a Metallurgic Infusing recipe.
	 * @param infuseType - {@link InfuseType} used
	 * @param infuseAmount - amount of infuseType added
	 * @param itemstackInput - ItemStack used as input in the recipe
	 * @param itemstackOutput - ItemStack that is output in the recipe
	 */
	public abstract void addMetallurgicInfuserRecipe(InfuseType infuseType, int infuseAmount, ItemStack itemstackInput, ItemStack itemstackOutput);

	/**
	 * This will allow you to add a Chemical Infusing recipe.
	 * @param leftGasInput - Left side GasStack input
	 * @param rightGasInput - Right side GasStack input
	 * @param gasOutput - GasStack that is output in the recipe
	 */
	public abstract void addChemicalInfuserRecipe(GasStack leftGasInput, GasStack rightGasInput, GasStack gasOutput);

	/**
	 * This will allow you to add a Chemical Oxidizer recipe.
	 * @param itemInput - ItemStack used as input in the recipe
	 * @param gasOutput - Output of Gas from using recipe
	 */
	public abstract void addChemicalOxidizerRecipe(ItemStack itemInput, GasStack gasOutput);

	/**
	 * This will allow you to add a Chemical Injection Chamber recipe.
	 * @param itemInput - ItemStack used as input in the recipe
	 * @param gasInput - Input of Gas used in recipe
	 * @param output - ItemStack that is output in the recipe
	 */
	public abstract void addChemicalInjectionChamberRecipe(ItemStack itemInput, Gas gasInput, ItemStack output);

	/**
	 * This will allow you to add a Electrolytic Separator recipe.
	 * @param input - FluidStack used as input in the recipe
	 * @param height - height of inputs to output
	 * @param leftGasOutput - Left side GasStack output
	 * @param rightGasOutput - Right side GasStack output
	 */
	public abstract void addElectrolyticSeparatorRecipe(FluidStack input, double height, GasStack leftGasOutput, GasStack rightGasOutput);

	/**
	 * This will allow you to add a Precision Sawmill recipe.
	 * @param input - ItemStack used as input in the recipe
	 * @param output - ItemStack that is output in the recipe
	 * @param clip - Clip output
	 * @param chance - Percentage chance clip is made
	 */
	public abstract void addPrecisionSawmillRecipe(ItemStack input, ItemStack output, ItemStack clip, double chance);

	/**
	 * This will allow you to add a Precision Sawmill recipe.
	 * @param input - ItemStack used as input in the recipe
	 * @param output - ItemStack that is output in the recipe
	 */
	public abstract void addPrecisionSawmillRecipe(ItemStack input, ItemStack output);

	/**
	 * This will allow you to add a Chemical Dissolution Chamber recipe.
	 * @param input - ItemStack used as input in the recipe
	 * @param output - GasStack output
	 */
	public abstract void addChemicalDissolutionChamberRecipe(ItemStack input, GasStack output);

	/**
	 * This will allow you to add a Chemical Washing recipe.
	 * @param input - Input GasStack
	 * @param output - Output GasStack
	 */
	public abstract void addChemicalWasherRecipe(GasStack input, GasStack output);

	/**
	 * This will allow you to add a Chemical Crystallizer recipe.
	 * @param input - GasStack Input
	 * @param output - ItemStack Output
	 */
	public abstract void addChemicalCrystallizerRecipe(GasStack input, ItemStack output);

	/**
	 * This will allow you to add a Pressurized Reaction Chamber recipe.
	 * @param inputSolid - ItemStack to use as solid input
	 * @param inputFluid - FluidStack to use as fluid input
	 * @param inputGas - GasStack to use as gas input
	 * @param outputSolid - ItemStack to use as solid output
	 * @param outputGas - GasStack to use as gas output
	 * @param energy - Joules to use to complete recipe
	 * @param duration - Ticks to complete recipe
	 */
	public abstract void addPRCRecipe(ItemStack inputSolid, FluidStack inputFluid, GasStack inputGas, ItemStack outputSolid, GasStack outputGas, double energy, int duration);

	/**
	 * This will allow you to add a Thermal Evaporation Plant recipe.
	 * @param input - FluidStack input
	 * @param output - FluidStack output
	 */
	public abstract void addThermalEvaporationRecipe(FluidStack input, FluidStack output);

	/**
	 * This will allow you to add a Solar Neutron Activator recipe.
	 * @param input - GasStack input
	 * @param output - GasStack output
	 */
	public abstract void addSolarNeutronRecipe(GasStack input, GasStack output);

}
