/*
 * Defines three custom network serializers for entity-tracked values and registers them with
 * Forge: a collection of UUIDs, a ship control state packed into five bytes, and a quaternion sent
 * as three doubles plus a sign bit. Each serializer writes a value's fields to a PacketBuffer,
 * reads the same fields back in the same order, builds DataParameter keys bound to itself, and
 * returns independent copies of values. init adds all three to the given registry under fixed
 * names.
 */
package velranor.mc4.init;

import velranor.mc4.entity.item.EntityMetroidShip.Controls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializer;
import net.minecraftforge.registries.DataSerializerEntry;
import net.minecraftforge.registries.IForgeRegistry;

import org.joml.Quaterniond;

public class MC4DataSerializers
{
	/**
	 * Wire layout is an int count, then two longs per UUID (16 bytes each), high bits first; order
	 * and duplicates are kept, and an empty collection sends only the count.
	 */
	public static final DataSerializer<Collection<UUID>> UUID_COLLECTION = new DataSerializer<Collection<UUID>>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Collection<UUID> value)
		{
			buf.writeInt(value.size());
			value.forEach((uuid) -> {
				buf.writeLong(uuid.getMostSignificantBits());
				buf.writeLong(uuid.getLeastSignificantBits());
			});
		}

		@Override
		public Collection<UUID> func_187159_a(PacketBuffer buf) throws IOException
		{
			int size = buf.readInt();
			// Always returns an ArrayList in wire order, whatever collection type was written.
			Collection<UUID> collection = new ArrayList<>(size);
			for (int i = 0; i < size; ++i)
			{
				long most = buf.readLong();
				long least = buf.readLong();
				collection.add(new UUID(most, least));
			}
			return collection;
		}

		@Override
		public DataParameter<Collection<UUID>> func_187161_a(int id)
		{
			return new DataParameter(id, this);
		}

		@Override
		public Collection<UUID> func_192717_a(Collection<UUID> value)
		{
			// A fresh list, so later changes to the caller's collection don't alter the tracked
			// value.
			return new ArrayList<>(value);
		}
	};

	/**
	 * Four axes are sent as magnitude bytes plus one flag byte, where bits 1, 2, 4 and 8 mark
	 * negative pitch, roll, yaw and thrust and bit 16 marks brake.
	 */
	public static final DataSerializer<Controls> GUNSHIP_CONTROLS = new DataSerializer<Controls>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Controls value)
		{
			int flags = 0;
			if (value.pitch < 0F)
			{
				flags = (flags | 1);
				// Magnitudes are scaled to 0..255 and truncated, so only values in [-1, 1]
				// round-trip; e.g. pitch -0.5 writes 127 with flag 1 and reads back as -127/255,
				// about -0.498. Above 1, writeByte keeps only the low eight bits.
				buf.writeByte((int) (value.pitch * -255F));
			}
			else buf.writeByte((int) (value.pitch * 255F));
			if (value.roll < 0F)
			{
				flags = (flags | 2);
				buf.writeByte((int) (value.roll * -255F));
			}
			else buf.writeByte((int) (value.roll * 255F));
			if (value.yaw < 0F)
			{
				flags = (flags | 4);
				buf.writeByte((int) (value.yaw * -255F));
			}
			else buf.writeByte((int) (value.yaw * 255F));
			if (value.thrust < 0F)
			{
				flags = (flags | 8);
				buf.writeByte((int) (value.thrust * -255F));
			}
			else buf.writeByte((int) (value.thrust * 255F));
			if (value.brake)
			{
				flags = (flags | 16);
			}
			buf.writeByte(flags);
		}

		@Override
		public Controls func_187159_a(PacketBuffer buf) throws IOException
		{
			Controls controls = new Controls();
			// Read as unsigned so that 255 gives 1.0 rather than a negative number; the sign is
			// applied only once the flag byte has been read.
			controls.pitch = Byte.toUnsignedInt(buf.readByte()) / 255F;
			controls.roll = Byte.toUnsignedInt(buf.readByte()) / 255F;
			controls.yaw = Byte.toUnsignedInt(buf.readByte()) / 255F;
			controls.thrust = Byte.toUnsignedInt(buf.readByte()) / 255F;
			byte flags = buf.readByte();
			if ((flags & 1) != 0) controls.pitch = -controls.pitch;
			if ((flags & 2) != 0) controls.roll = -controls.roll;
			if ((flags & 4) != 0) controls.yaw = -controls.yaw;
			if ((flags & 8) != 0) controls.thrust = -controls.thrust;
			controls.brake = (flags & 16) != 0;
			return controls;
		}

		@Override
		public DataParameter<Controls> func_187161_a(int id)
		{
			return new DataParameter(id, this);
		}

		@Override
		public Controls func_192717_a(Controls value)
		{
			// A field-by-field copy, so the stored state doesn't share the caller's mutable
			// Controls instance.
			Controls controls = new Controls();
			controls.pitch = value.pitch;
			controls.roll = value.roll;
			controls.yaw = value.yaw;
			controls.thrust = value.thrust;
			controls.brake = value.brake;
			return controls;
		}
	};

	/**
	 * Assumes a unit quaternion: only x, y, z and the sign of w go on the wire, and w is rebuilt
	 * from the unit-length rule.
	 */
	public static final DataSerializer<Quaterniond> QUATERNION = new DataSerializer<Quaterniond>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Quaterniond value)
		{
			buf.writeDouble(value.x);
			buf.writeDouble(value.y);
			buf.writeDouble(value.z);
			buf.writeBoolean(value.w < 0.0);
		}

		@Override
		public Quaterniond func_187159_a(PacketBuffer buf) throws IOException
		{
			double x = buf.readDouble(), y = buf.readDouble(), z = buf.readDouble();
			boolean wNeg = buf.readBoolean();
			// E.g. x=0.6, y=0, z=0 gives w=0.8, negated if the flag was set; if rounding pushes
			// the sum of squares above 1, the square root is NaN.
			double w = Math.sqrt(1 - (x * x + y * y + z * z));
			return new Quaterniond(x, y, z, wNeg ? -w : w);
		}

		@Override
		public DataParameter<Quaterniond> func_187161_a(int id)
		{
			return new DataParameter(id, this);
		}

		@Override
		public Quaterniond func_192717_a(Quaterniond value)
		{
			return new Quaterniond(value);
		}
	};

	public static void init(IForgeRegistry<DataSerializerEntry> registry)
	{
		// Each entry wraps the serializer instance itself, so the registered objects are the same
		// ones that create the DataParameter keys.
		registry.register(new DataSerializerEntry(UUID_COLLECTION).setRegistryName("uuidCollection"));
		registry.register(new DataSerializerEntry(GUNSHIP_CONTROLS).setRegistryName("gunshipControls"));
		registry.register(new DataSerializerEntry(QUATERNION).setRegistryName("quaternion"));
	}
}
