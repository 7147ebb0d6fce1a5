// Stand-in for an element of a vertex format (net.minecraft.client.renderer.vertex.VertexFormatElement): plain, see README.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement
{
	private final int index;
	private final EnumType type;
	private final EnumUsage usage;
	private final int count;

	public VertexFormatElement(int index, EnumType type, EnumUsage usage, int count)
	{
		this.index = index;
		this.type = type;
		// This stub keeps any usage as given, while the game switches the usage to UV when the
		// index is not 0 and the usage is not UV.
		this.usage = usage;
		this.count = count;
	}

	@Override
	public String toString()
	{
		return this.count + "," + this.usage + "," + this.type + "," + this.index;
	}

	public enum EnumType
	{
		FLOAT,
		UBYTE,
		BYTE,
		USHORT,
		SHORT,
		UINT,
		INT
	}

	public enum EnumUsage
	{
		POSITION,
		NORMAL,
		COLOR,
		UV,
		MATRIX,
		BLEND_WEIGHT,
		PADDING,
		GENERIC
	}
}
