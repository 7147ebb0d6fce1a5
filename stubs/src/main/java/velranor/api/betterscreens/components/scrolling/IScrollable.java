// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.scrolling;

/**
 * Something with a scroll position from zero to getMaxScroll.
 */
public interface IScrollable
{
	public int getMaxScroll();

	public int getScroll();

	public void setScroll(int scroll);
}
