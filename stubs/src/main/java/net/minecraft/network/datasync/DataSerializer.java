// Stand-in for the game's data serializer (net.minecraft.network.datasync.DataSerializer): plain, see README.
package net.minecraft.network.datasync;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;

public interface DataSerializer<T>
{
	void func_187160_a(PacketBuffer buf, T value);

	T func_187159_a(PacketBuffer buf) throws IOException;

	DataParameter<T> func_187161_a(int id);

	T func_192717_a(T value);
}
