package velranor.mc4.multipart.spiderball;

/**
 * The face of its block a spiderball rail lies on. The order is that of the clicked sides 0-5 the
 * rail item turns into faces: a click on a block's bottom side (0) puts the rail on the floor (UP)
 * of the cell below, and so on.
 */
public enum EnumSpiderballFace
{
	/**
	 * The order follows the clicked side index, so reordering changes where rails are placed.
	 */
	UP,
	DOWN,
	SOUTH,
	NORTH,
	EAST,
	WEST;
}
