/*
 * Pairs each hypermode with a byte id and an isPED flag, which is true for PED and OVERLOAD only.
 */
package velranor.mc4.api.enums;

public enum HypermodeType
{
	NONE((byte) 0, false),
	PHAZON((byte) 1, false),
	PED((byte) 2, true),
	OVERLOAD((byte) 3, true);
	public final byte id;
	public final boolean isPED;
	private HypermodeType(byte id, boolean isPED)
	{
		this.id = id;
		this.isPED = isPED;
	}
	
	public static HypermodeType getType(byte id)
	{
		for (HypermodeType type : values()) if (type.id == id) return type;
		// Unmatched ids, such as 7, return NONE.
		return NONE;
	}
}
