// Stand-in for the block-state-to-model mapper (net.minecraft.client.renderer.block.statemap.StateMap): one model variant per state, leaving out the ignored properties; see README.
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public class StateMap implements IStateMapper
{
	private final List<IProperty<?>> ignored;

	private StateMap(List<IProperty<?>> ignored)
	{
		this.ignored = ignored;
	}

	@Override
	public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block)
	{
		Map<IBlockState, ModelResourceLocation> map = new LinkedHashMap<>();
		for (IBlockState state : block.func_176194_O().func_177619_a())
		{
			// The model name is always the block's registry name, since this stub has no name
			// property or suffix, both of which the game's builder offers.
			map.put(state, new ModelResourceLocation(block.getRegistryName(), this.variant(state)));
		}
		return map;
	}

	/** "name=value,..." sorted by property name, or "normal" when nothing is left. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private String variant(IBlockState state)
	{
		StringBuilder variant = new StringBuilder();
		List<IProperty<?>> properties = new ArrayList<>(state.func_177228_b().keySet());
		properties.sort(Comparator.comparing(IProperty::func_177701_a));
		for (IProperty property : properties)
		{
			if (!this.ignored.contains(property))
			{
				if (variant.length() > 0)
				{
					variant.append(',');
				}
				variant.append(property.func_177701_a()).append('=').append(property.func_177702_a(state.func_177229_b(property)));
			}
		}
		return variant.length() == 0 ? "normal" : variant.toString();
	}

	public static class Builder
	{
		private final List<IProperty<?>> ignored = new ArrayList<>();

		public Builder func_178442_a(IProperty<?>... properties)
		{
			this.ignored.addAll(Arrays.asList(properties));
			return this;
		}

		public StateMap func_178441_a()
		{
			return new StateMap(this.ignored);
		}
	}
}
