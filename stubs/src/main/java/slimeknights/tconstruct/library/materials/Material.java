// Stand-in for Tinkers' tool material (slimeknights.tconstruct.library.materials.Material): plain, keeps what is set and added, see README.
package slimeknights.tconstruct.library.materials;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fluids.Fluid;
import slimeknights.tconstruct.library.client.MaterialRenderInfo;
import slimeknights.tconstruct.library.traits.AbstractTrait;

public class Material
{
	public final String identifier;
	public final List<AbstractTrait> traits = new ArrayList<>();
	/** Ore dictionary name -> {amount needed, amount matched}. */
	public final Map<String, int[]> items = new LinkedHashMap<>();
	public final Map<String, IMaterialStats> stats = new LinkedHashMap<>();

	public Material(String identifier, TextFormatting textColor)
	{
		this.identifier = identifier;
	}

	public Material addTrait(AbstractTrait trait)
	{
		this.traits.add(trait);
		return this;
	}

	public Material setFluid(Fluid fluid)
	{
		// This stub drops the fluid, castability, render info and representative item; Tinkers'
		// Material keeps each.
		return this;
	}

	public Material setCastable(boolean castable)
	{
		return this;
	}

	public Material setRenderInfo(MaterialRenderInfo renderInfo)
	{
		return this;
	}

	public void addItem(String oredict, int amountNeeded, int amountMatched)
	{
		this.items.put(oredict, new int[] {amountNeeded, amountMatched});
	}

	/** The ingot, nugget and block of the suffix, worth 144, 16 and 1296 like the fluid amounts. */
	public void addCommonItems(String oreSuffix)
	{
		addItem("ingot" + oreSuffix, 1, 144);
		addItem("nugget" + oreSuffix, 1, 16);
		addItem("block" + oreSuffix, 1, 1296);
	}

	public void setRepresentativeItem(ItemStack stack)
	{
	}
}
