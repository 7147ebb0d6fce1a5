/*
 * Pairs each charge kind with a byte id; getType reverses the mapping.
 */
package velranor.mc4.api.enums;

public enum EnumChargeType
{
	NONE((byte) 0),
	BEAM((byte) 1),
	SEEKER((byte) 2),
	DIFFUSION((byte) 3);
	public final byte id;
	private EnumChargeType(byte id)
	{
		this.id = id;
	}
	
	public static EnumChargeType getType(byte id)
	{
		for (EnumChargeType type : values()) if (type.id == id) return type;
		// Unmatched ids fall back to NONE.
		return NONE;
	}
}
