/*
 * Gives X-Ray colors for blocks from JAOPCA data: the block's picked item is looked up in the ore
 * dictionary, and each "ore"-prefixed name, with the prefix removed, is matched against the name
 * and synonyms of every JAOPCA ore entry across all ore types. The first match's packed color is
 * returned as three floats from 0 to 1; no match returns null.
 */
package velranor.mc4.compat.jaopca;

import velranor.mc4.api.properties.PropertiesBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

import thelm.jaopca.api.EnumOreType;
import thelm.jaopca.api.IOreEntry;
import thelm.jaopca.api.JAOPCAApi;

public class XRayColorsJAOPCA extends PropertiesBase<float[]>
{
	/**
	 * Filled once in the constructor, with one entry per EnumOreType.ORE value, in that order.
	 */
	public final List<Set<IOreEntry>> sets = new ArrayList<>(EnumOreType.ORE.length);
	
	public XRayColorsJAOPCA()
	{
		super(Integer.MIN_VALUE);
		for (EnumOreType oreType : EnumOreType.ORE)
		{
			sets.add(JAOPCAApi.ORE_TYPE_TO_ORES_MAP.get(oreType));
		}
	}

	@Override
	public float[] getProperty(IBlockAccess world, BlockPos pos, IBlockState blockState, TileEntity tile)
	{
		// The block pick call needs a World, so any other IBlockAccess gets null.
		if (world instanceof World)
		{
			ItemStack stack = blockState.func_177230_c().func_185473_a((World) world, pos, blockState);
			if (!stack.func_190926_b())
			{
				int[] ids = OreDictionary.getOreIDs(stack);
				for (int id : ids)
				{
					String name = OreDictionary.getOreName(id);
					if (name.startsWith("ore"))
					{
						// For example "oreCopper" becomes "Copper", which is then compared with
						// JAOPCA ore names.
						name = name.substring(3);
						for (Set<IOreEntry> set : sets)
						{
							for (IOreEntry oreEntry : set)
							{
								// The entry's main name is checked first; synonyms are scanned
								// only when it does not match.
								boolean isOre = oreEntry.getOreName().equals(name);
								if (!isOre)
								{
									for (String oreName : oreEntry.getOreNameSynonyms())
									{
										if (oreName.equals(name))
										{
											isOre = true;
											break;
										}
									}
								}
								if (isOre)
								{
									int color = oreEntry.getColor();
									// Only the low 24 bits are used, alpha is dropped; 0x33CC99
									// gives 51/255, 204/255, 153/255, which is 0.2, 0.8, 0.6.
									return new float[] {
											((float) ((color & 0x00FF0000) >> 16)) / 0xFF,
											((float) ((color & 0x0000FF00) >>  8)) / 0xFF,
											((float) ((color & 0x000000FF) >>  0)) / 0xFF
									};
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

}
