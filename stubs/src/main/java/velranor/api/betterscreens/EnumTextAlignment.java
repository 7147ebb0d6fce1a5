// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

/**
 * How text is placed in its box.
 */
public enum EnumTextAlignment
{
	LEFT, CENTER, RIGHT;

	/**
	 * Offset of text of the given width from the left of a box of the given width.
	 */
	public int offset(int boxWidth, int textWidth)
	{
		return this == LEFT ? 0 : this == CENTER ? (boxWidth - textWidth) / 2 : boxWidth - textWidth;
	}
}
