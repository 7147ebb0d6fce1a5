package velranor.mc4.api.client.renderer.hud.color;

import velranor.api.data.AbstractElement;

/**
 * Gives the colour to draw with from the tint passed down by the HUD.
 */
@FunctionalInterface
public interface IColorProvider
{
	/**
	 * Uses the tint unchanged.
	 */
	public static final IColorProvider IDENTITY = tint -> tint;

	public Color getColor(Color tint);

	/**
	 * Reads the "color" attribute, see {@link #getColor(AbstractElement, String)}.
	 */
	public static IColorProvider getColor(AbstractElement el)
	{
		return getColor(el, null);
	}

	/**
	 * Reads the colour attribute named prefix + "Color" ("color" when prefix is null), in hex as
	 * RRGGBB or AARRGGBB with an optional leading # or 0x. The colour is multiplied by the tint;
	 * without the attribute the tint is used unchanged.
	 */
	public static IColorProvider getColor(AbstractElement el, String prefix)
	{
		String name = prefix == null ? "color" : prefix + "Color";
		if (!el.hasAttribute(name)) return IDENTITY;
		String hex = el.getString(name).trim();
		if (hex.startsWith("#")) hex = hex.substring(1);
		else if (hex.startsWith("0x") || hex.startsWith("0X")) hex = hex.substring(2);
		// Length is checked after the prefix is stripped. Non-hex characters still fail in
		// parseLong with a NumberFormatException.
		if (hex.length() != 6 && hex.length() != 8) throw new NumberFormatException("<" + el.getName() + "> attribute \"" + name + "\" is not RRGGBB or AARRGGBB: " + hex);
		// Long, because AARRGGBB values above 7FFFFFFF do not fit an int; FF000000 is 4278190080.
		long value = Long.parseLong(hex, 16);
		// Six digits means fully opaque. "#80FF0000" gives a of about 0.502 and r of 1.
		float a = hex.length() == 8 ? ((value >> 24) & 255) / 255F : 1F;
		float r = ((value >> 16) & 255) / 255F, g = ((value >> 8) & 255) / 255F, b = (value & 255) / 255F;
		return tint -> new Color(r * tint.r, g * tint.g, b * tint.b, a * tint.a);
	}
}
