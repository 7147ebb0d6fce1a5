// Stand-in for the game's potion (effect type) (net.minecraft.potion.Potion): plain, see README.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion>
{
	private String name = "";

	protected Potion(boolean badEffect, int liquidColor)
	{
	}

	public Potion func_76390_b(String name)
	{
		this.name = name;
		return this;
	}

	public String func_76393_a()
	{
		return name;
	}
}
