// Stand-in for the game's NBT stream reader and writer (net.minecraft.nbt.CompressedStreamTools): plain, see README.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reads and writes compounds in the game's binary NBT format (type byte, name, payload). */
public class CompressedStreamTools
{
	public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		write(compound, out);
	}

	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException
	{
		byte id = in.readByte();
		if (id != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (NBTTagCompound) read(id, in, 0);
	}

	/** Stand-in helper for the saves: writes the compound to the file, making its folder. */
	public static void writeFile(NBTTagCompound compound, File file) throws IOException
	{
		file.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file))))
		{
			func_74800_a(compound, out);
		}
	}

	/** Stand-in helper for the saves: the compound in the file, or null when there is no such file. */
	public static NBTTagCompound readFile(File file) throws IOException
	{
		if (!file.isFile()) return null;
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file))))
		{
			return func_74794_a(in);
		}
	}

	private static void write(NBTBase tag, DataOutput out) throws IOException
	{
		switch (tag.func_74732_a())
		{
			case 1: out.writeByte(((NBTPrimitive) tag).func_150290_f()); break;
			case 2: out.writeShort(((NBTPrimitive) tag).func_150289_e()); break;
			case 3: out.writeInt(((NBTPrimitive) tag).func_150287_d()); break;
			case 4: out.writeLong(((NBTPrimitive) tag).func_150291_c()); break;
			case 5: out.writeFloat(((NBTPrimitive) tag).func_150288_h()); break;
			case 6: out.writeDouble(((NBTPrimitive) tag).func_150286_g()); break;
			case 8: out.writeUTF(((NBTTagString) tag).func_150285_a_()); break;
			case 9:
				NBTTagList list = (NBTTagList) tag;
				out.writeByte(list.func_150303_d());
				out.writeInt(list.func_74745_c());
				for (NBTBase t : list) write(t, out);
				break;
			case 10:
				NBTTagCompound compound = (NBTTagCompound) tag;
				for (String key : compound.func_150296_c())
				{
					NBTBase t = compound.func_74781_a(key);
					out.writeByte(t.func_74732_a());
					out.writeUTF(key);
					write(t, out);
				}
				out.writeByte(0);
				break;
			// This stub's writer and reader do not handle byte, int or long array tags (types 7,
			// 11 and 12) and throw on them, unlike the game, which supports them.
			default: throw new IOException("Unknown NBT tag type " + tag.func_74732_a());
		}
	}

	private static NBTBase read(byte id, DataInput in, int depth) throws IOException
	{
		// The game throws a RuntimeException at this depth, not an IOException.
		if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (id)
		{
			case 1: return new NBTPrimitive.Num(id, in.readByte());
			case 2: return new NBTPrimitive.Num(id, in.readShort());
			case 3: return new NBTTagInt(in.readInt());
			case 4: return new NBTPrimitive.Num(id, in.readLong());
			case 5: return new NBTPrimitive.Num(in.readFloat());
			case 6: return new NBTTagDouble(in.readDouble());
			case 8: return new NBTTagString(in.readUTF());
			case 9:
				byte type = in.readByte();
				int n = in.readInt();
				NBTTagList list = new NBTTagList();
				for (int i = 0; i < n; i++) list.func_74742_a(read(type, in, depth + 1));
				return list;
			case 10:
				NBTTagCompound compound = new NBTTagCompound();
				for (byte t = in.readByte(); t != 0; t = in.readByte())
				{
					String key = in.readUTF();
					compound.func_74782_a(key, read(t, in, depth + 1));
				}
				return compound;
			default: throw new IOException("Unknown NBT tag type " + id);
		}
	}
}
