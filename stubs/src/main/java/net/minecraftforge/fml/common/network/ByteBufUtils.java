// Stand-in for the loader's buffer helpers (net.minecraftforge.fml.common.network.ByteBufUtils): plain, see README.
package net.minecraftforge.fml.common.network;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** Variable-length ints and shorts, UTF-8 strings and NBT compounds on a netty buffer, in the game's wire format. */
public class ByteBufUtils
{
	public static int varIntByteCount(int toCount)
	{
		return (toCount & 0xFFFFFF80) == 0 ? 1 : ((toCount & 0xFFFFC000) == 0 ? 2 : ((toCount & 0xFFE00000) == 0 ? 3 : ((toCount & 0xF0000000) == 0 ? 4 : 5)));
	}

	public static int readVarInt(ByteBuf buf, int maxSize)
	{
		if (maxSize <= 0 || maxSize > 5) throw new IllegalArgumentException("maxSize must be 1 to 5");
		int result = 0;
		int count = 0;
		byte b;
		do
		{
			b = buf.readByte();
			result |= (b & 0x7F) << (7 * count++);
			// Forge throws a plain RuntimeException for an over-long VarInt here, not
			// IllegalArgumentException.
			if (count > maxSize) throw new IllegalArgumentException("VarInt longer than " + maxSize + " bytes");
		}
		while ((b & 0x80) != 0);
		return result;
	}

	public static void writeVarInt(ByteBuf to, int toWrite, int maxSize)
	{
		if (varIntByteCount(toWrite) > maxSize) throw new IllegalArgumentException("Integer " + toWrite + " does not fit in " + maxSize + " bytes");
		while ((toWrite & -128) != 0)
		{
			to.writeByte(toWrite & 0x7F | 0x80);
			toWrite >>>= 7;
		}
		to.writeByte(toWrite);
	}

	/** Up to 23 bits: a short, then one more byte when the top bit of the short is set. */
	public static int readVarShort(ByteBuf buf)
	{
		int low = buf.readUnsignedShort();
		int high = 0;
		if ((low & 0x8000) != 0)
		{
			low &= 0x7FFF;
			high = buf.readUnsignedByte();
		}
		return ((high & 0xFF) << 15) | low;
	}

	public static void writeVarShort(ByteBuf buf, int toWrite)
	{
		int low = toWrite & 0x7FFF;
		int high = (toWrite & 0x7F8000) >> 15;
		if (high != 0) low |= 0x8000;
		buf.writeShort(low);
		if (high != 0) buf.writeByte(high);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int len = readVarInt(from, 2);
		String str = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + len);
		return str;
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] utf8Bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, utf8Bytes.length, 2);
		to.writeBytes(utf8Bytes);
	}

	/** A compound or null (written as a single end byte). */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeByte(0);
			return;
		}
		try (ByteBufOutputStream out = new ByteBufOutputStream(to))
		{
			CompressedStreamTools.func_74800_a(tag, out);
		}
		catch (IOException e)
		{
			// An IOException becomes IllegalStateException in this stub; Forge raises
			// EncoderException.
			throw new IllegalStateException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		if (from.getByte(from.readerIndex()) == 0)
		{
			from.readByte();
			return null;
		}
		try (DataInputStream in = new DataInputStream(new ByteBufInputStream(from)))
		{
			// This stub reads with no size limit and fails with IllegalStateException; Forge reads
			// through the packet buffer, which caps a compound at 2 MiB and fails with
			// EncoderException.
			return CompressedStreamTools.func_74794_a(in);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
