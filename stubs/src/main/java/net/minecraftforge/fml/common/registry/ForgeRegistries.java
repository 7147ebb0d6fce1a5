// Stand-in for the loader's registry holders (net.minecraftforge.fml.common.registry.ForgeRegistries): plain, see README.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.DataSerializerEntry;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/** The registries the mod fills (holding the game's own blocks, items and item blocks first); the host posts RegistryEvent.Register for each. */
public class ForgeRegistries
{
	/**
	 * Only five registries here; Forge's class also holds others, such as ENTITIES, POTIONS and
	 * ENCHANTMENTS.
	 */
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
	public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Biome.class);
	public static final IForgeRegistry<DataSerializerEntry> DATA_SERIALIZERS = new ForgeRegistry<>(DataSerializerEntry.class);

	static
	{
		// The game's own blocks and items come first, under their minecraft: names (Blocks and Items don't name these registries, so no loop in class start-up).
		try
		{
			for (Field field : Blocks.class.getFields()) BLOCKS.register((Block) field.get(null));
			for (Field field : Items.class.getFields()) ITEMS.register((Item) field.get(null));
			for (Field field : Blocks.class.getFields()) if (Item.func_150898_a((Block) field.get(null)) instanceof ItemBlock) ITEMS.register(Item.func_150898_a((Block) field.get(null)));
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
