// Stand-in for the game's dye colours (net.minecraft.item.EnumDyeColor): plain, see README.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable
{
	WHITE("white", 16383998),
	ORANGE("orange", 16351261),
	MAGENTA("magenta", 13061821),
	LIGHT_BLUE("light_blue", 3847130),
	YELLOW("yellow", 16701501),
	LIME("lime", 8439583),
	PINK("pink", 15961002),
	GRAY("gray", 4673362),
	SILVER("silver", 10329495),
	CYAN("cyan", 1481884),
	PURPLE("purple", 8991416),
	BLUE("blue", 3949738),
	BROWN("brown", 8606770),
	GREEN("green", 6192150),
	RED("red", 11546150),
	BLACK("black", 1908001);

	private final String name;
	private final float[] colorComponentValues;

	EnumDyeColor(String name, int colorValue)
	{
		this.name = name;
		this.colorComponentValues = new float[] {((colorValue & 0xFF0000) >> 16) / 255.0F, ((colorValue & 0xFF00) >> 8) / 255.0F, (colorValue & 0xFF) / 255.0F};
	}

	/** The colour as red, green and blue from 0 to 1. */
	public float[] func_193349_f()
	{
		return colorComponentValues;
	}

	@Override
	public String func_176610_l()
	{
		return name;
	}
}
