// Stand-in for the loader's fluid (net.minecraftforge.fluids.Fluid): plain, see README.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/** A fluid's name, textures, colour, block and physical properties. */
public class Fluid
{
	public static final int BUCKET_VOLUME = 1000;

	protected final String fluidName;
	protected int density = 1000;
	protected Block block = null;

	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
	}

	public Fluid setBlock(Block block)
	{
		if (this.block == null || this.block == block) this.block = block;
		return this;
	}

	/**
	 * Ignores its argument, as do setTemperature, setViscosity and the constructor's textures; the
	 * loader's Fluid stores them.
	 */
	public Fluid setLuminosity(int luminosity)
	{
		return this;
	}

	public Fluid setDensity(int density)
	{
		this.density = density;
		return this;
	}

	public Fluid setTemperature(int temperature)
	{
		return this;
	}

	public Fluid setViscosity(int viscosity)
	{
		return this;
	}

	public final String getName()
	{
		return this.fluidName;
	}

	public final int getDensity()
	{
		return this.density;
	}
}
