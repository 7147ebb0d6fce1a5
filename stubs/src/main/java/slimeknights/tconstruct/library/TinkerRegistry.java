// Stand-in for Tinkers' registry (slimeknights.tconstruct.library.TinkerRegistry): keeps the materials, stats, melting, casting and alloy recipes added to it, see README.
package slimeknights.tconstruct.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.mantle.util.RecipeMatch;
import slimeknights.tconstruct.library.materials.IMaterialStats;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.smeltery.CastingRecipe;

public final class TinkerRegistry
{
	/** Material identifier -> material. */
	public static final Map<String, Material> MATERIALS = new LinkedHashMap<>();
	/** Integrated material -> its ore suffix (null when none). */
	public static final Map<Material, String> INTEGRATIONS = new LinkedHashMap<>();
	/** Ore dictionary name -> molten result. */
	public static final Map<String, FluidStack> MELTING = new LinkedHashMap<>();
	public static final List<CastingRecipe> BASIN_CASTING = new ArrayList<>();
	public static final List<CastingRecipe> TABLE_CASTING = new ArrayList<>();
	/** Each entry: the result followed by its inputs. */
	public static final List<List<FluidStack>> ALLOYS = new ArrayList<>();

	private TinkerRegistry()
	{
	}

	public static void addMaterialStats(Material material, IMaterialStats stats)
	{
		// A second set of one type replaces the first; Tinkers' rejects it.
		material.stats.put(stats.getIdentifier(), stats);
	}

	public static void integrate(Material material, Fluid fluid)
	{
		integrate(material, fluid, null);
	}

	public static void integrate(Material material, Fluid fluid, String oreSuffix)
	{
		material.setFluid(fluid);
		MATERIALS.put(material.identifier, material);
		INTEGRATIONS.put(material, oreSuffix);
	}

	public static void registerMelting(String oredict, Fluid fluid, int amount)
	{
		// A repeated ore name replaces its melting; Tinkers' adds another recipe.
		MELTING.put(oredict, new FluidStack(fluid, amount));
	}

	public static void registerBasinCasting(CastingRecipe recipe)
	{
		BASIN_CASTING.add(recipe);
	}

	/** An empty cast stack means the recipe needs no cast. */
	public static void registerTableCasting(ItemStack output, ItemStack cast, Fluid fluid, int amount)
	{
		TABLE_CASTING.add(new CastingRecipe(output, cast.func_190926_b() ? null : RecipeMatch.of(Arrays.asList(cast)), fluid, amount));
	}

	public static void registerAlloy(FluidStack result, FluidStack... inputs)
	{
		List<FluidStack> alloy = new ArrayList<>();
		alloy.add(result);
		alloy.addAll(Arrays.asList(inputs));
		ALLOYS.add(alloy);
	}
}
