// Stand-in for the game's enchantment (net.minecraft.enchantment.Enchantment): plain, see README.
package net.minecraft.enchantment;

import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment>
{
}
