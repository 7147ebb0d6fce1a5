// Stand-in for the game's potion (effect type) (net.minecraft.potion.Potion): plain, see README.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** An effect type; each gets the next id (from 1) as it is made. */
public class Potion extends IForgeRegistryEntry.Impl<Potion>
{
	private static final List<Potion> BY_ID = new ArrayList<>();
	private String name = "";

	protected Potion(boolean badEffect, int liquidColor)
	{
		// Ids follow creation order here, not registration.
		BY_ID.add(this);
	}

	public static int func_188409_a(Potion potion)
	{
		return BY_ID.indexOf(potion) + 1;
	}

	public static Potion func_188412_a(int id)
	{
		return id > 0 && id <= BY_ID.size() ? BY_ID.get(id - 1) : null;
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
