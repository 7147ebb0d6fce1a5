// Stand-in for the game's built-in data serializers (net.minecraft.network.datasync.DataSerializers): plain, see README.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/** Values stay in the process (no wire), so only the byte serializer writes; the others copy. */
public class DataSerializers
{
	public static final DataSerializer<Byte> field_187191_a = new Plain<Byte>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Byte value)
		{
			buf.writeByte(value);
		}

		@Override
		public Byte func_187159_a(PacketBuffer buf)
		{
			return buf.readByte();
		}
	};
	public static final DataSerializer<String> field_187194_d = new Plain<String>();
	public static final DataSerializer<ItemStack> field_187196_f = new Plain<ItemStack>()
	{
		@Override
		public ItemStack func_192717_a(ItemStack value)
		{
			return value.func_77946_l();
		}
	};

	private static class Plain<T> implements DataSerializer<T>
	{
		@Override
		public void func_187160_a(PacketBuffer buf, T value)
		{
			// The game's string and item stack serializers write and read; these throw.
			throw new UnsupportedOperationException("no network wire in the stand-in");
		}

		@Override
		public T func_187159_a(PacketBuffer buf)
		{
			throw new UnsupportedOperationException("no network wire in the stand-in");
		}

		@Override
		public DataParameter<T> func_187161_a(int id)
		{
			return new DataParameter<>(id, this);
		}

		@Override
		public T func_192717_a(T value)
		{
			return value;
		}
	}
}
