/*
 * Pairs each refill kind with a byte id that getType turns back into a constant.
 */
package velranor.mc4.api.enums;

public enum EnumAeionRefillType
{
	PICKUP((byte) 0),
	PHANTOM_CLOAK_WAIT((byte) 1),
	PHANTOM_CLOAK_REFILL((byte) 2),
	SCAN_PULSE((byte) 3),
	FLASH_SHIFT((byte) 4);
	public final byte id;
	private EnumAeionRefillType(byte id)
	{
		this.id = id;
	}

	public static EnumAeionRefillType getType(byte id)
	{
		for (EnumAeionRefillType type : values()) if (type.id == id) return type;
		// Unmatched ids, such as 9, fall back to PICKUP.
		return PICKUP;
	}
}
