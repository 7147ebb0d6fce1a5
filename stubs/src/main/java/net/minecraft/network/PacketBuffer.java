// Stand-in for the game's packet buffer (net.minecraft.network.PacketBuffer): plain, see README.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Reads and writes through the netty buffer it wraps; only the calls the code makes. */
public class PacketBuffer
{
	/**
	 * Unlike the game's, this buffer is not itself a netty ByteBuf.
	 */
	private final ByteBuf field_150794_a;

	public PacketBuffer(ByteBuf wrapped)
	{
		this.field_150794_a = wrapped;
	}

	public boolean readBoolean()
	{
		return this.field_150794_a.readBoolean();
	}

	public byte readByte()
	{
		return this.field_150794_a.readByte();
	}

	public int readInt()
	{
		return this.field_150794_a.readInt();
	}

	public long readLong()
	{
		return this.field_150794_a.readLong();
	}

	public double readDouble()
	{
		return this.field_150794_a.readDouble();
	}

	public PacketBuffer writeBoolean(boolean value)
	{
		this.field_150794_a.writeBoolean(value);
		return this;
	}

	public PacketBuffer writeByte(int value)
	{
		this.field_150794_a.writeByte(value);
		return this;
	}

	public PacketBuffer writeInt(int value)
	{
		this.field_150794_a.writeInt(value);
		return this;
	}

	public PacketBuffer writeLong(long value)
	{
		this.field_150794_a.writeLong(value);
		return this;
	}

	public PacketBuffer writeDouble(double value)
	{
		this.field_150794_a.writeDouble(value);
		return this;
	}
}
