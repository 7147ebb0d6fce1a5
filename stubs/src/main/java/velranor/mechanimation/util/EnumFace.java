// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.util;

/**
 * A machine's faces, relative to its orientation.
 */
public enum EnumFace
{
	FRONT, BACK, LEFT, RIGHT, TOP, BOTTOM;
}
