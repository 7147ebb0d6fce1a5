// Stand-in for the maker's library (velranor.api.core.InitFunctions): small working replacement, see README.
package velranor.api.core;

import com.google.common.base.Function;
import com.google.common.base.Joiner;

import velranor.api.core.blocks.ICustomInventoryState;
import velranor.api.core.items.ICustomSubtypes;
import velranor.api.core.items.IItemSubtyped;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.registries.IForgeRegistry;

/** Registration helpers: blocks, items and item blocks by name, and their item models. */
public class InitFunctions
{
	public static final Joiner COMMA_JOINER = Joiner.on(',');

	/** "name=value" of one block state property, the game's variant form. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static final Function<Map.Entry<IProperty<?>, Comparable<?>>, String> MAP_ENTRY_TO_STRING = entry -> entry == null ? "<NULL>" : entry.getKey().func_177701_a() + "=" + ((IProperty) entry.getKey()).func_177702_a((Comparable) entry.getValue());

	public static void addBlock(Block block, String name, IForgeRegistry<Block> registry)
	{
		block.setRegistryName(name);
		registry.register(block);
	}

	public static void addItem(Item item, String name, IForgeRegistry<Item> registry)
	{
		item.setRegistryName(name);
		registry.register(item);
	}

	/** Registers the item of a block under the block's name. */
	public static void addItemBlock(Item item, IForgeRegistry<Item> registry)
	{
		item.setRegistryName(Block.func_149634_a(item).getRegistryName());
		registry.register(item);
	}

	public static void registerItemModels(Item item)
	{
		registerModels(item, null);
	}

	/** Like registerItemModels, with the block's subtypes and inventory states. */
	public static void registerItemBlockModels(Item item)
	{
		registerModels(item, Block.func_149634_a(item));
	}

	private static void registerModels(Item item, Block block)
	{
		if (item instanceof ICustomSubtypes)
		{
			((ICustomSubtypes) item).registerModels();
			return;
		}
		ResourceLocation name = item.getRegistryName();
		IItemSubtyped subtyped = item instanceof IItemSubtyped ? (IItemSubtyped) item : block instanceof IItemSubtyped ? (IItemSubtyped) block : null;
		if (!item.func_77614_k() || (subtyped == null && !(block instanceof ICustomInventoryState)))
		{
			ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(name, "inventory"));
			return;
		}
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		item.func_150895_a(CreativeTabs.field_78027_g, stacks);
		for (ItemStack stack : stacks)
		{
			int meta = stack.func_77952_i();
			ModelResourceLocation model;
			if (block instanceof ICustomInventoryState)
			{
				IBlockState state = ((ICustomInventoryState) block).getState(meta);
				model = new ModelResourceLocation(name, state.func_177228_b().isEmpty() ? "normal" : COMMA_JOINER.join(state.func_177228_b().entrySet().stream().map(MAP_ENTRY_TO_STRING::apply).iterator()));
			}
			else model = new ModelResourceLocation(new ResourceLocation(name + "_" + subtyped.getSubtype(meta)), "inventory");
			ModelLoader.setCustomModelResourceLocation(item, meta, model);
		}
	}
}
