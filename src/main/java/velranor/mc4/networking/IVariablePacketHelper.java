/*
 * For packets that send a variable only when needsSync() is true: write appends it and sets its
 * bit in the returned mask, and read consumes it only if that bit is set. Reads must follow the
 * write order, and the long overloads allow 64 bits.
 */
package velranor.mc4.networking;

import velranor.mc4.api.variable.Variable;

import io.netty.buffer.ByteBuf;

public interface IVariablePacketHelper
{
	public default int write(Variable variable, ByteBuf buffer, int flags, int flag)
	{
		if (variable.needsSync())
		{
			variable.write(buffer);
			return flags | flag;
		}
		else return flags;
	}

	public default void read(Variable variable, ByteBuf buffer, int flags, int flag)
	{
		if ((flags & flag) != 0)
		{
			variable.read(buffer, false);
		}
	}

	public default long write(Variable variable, ByteBuf buffer, long flags, long flag)
	{
		if (variable.needsSync())
		{
			variable.write(buffer);
			return flags | flag;
		}
		else return flags;
	}

	public default void read(Variable variable, ByteBuf buffer, long flags, long flag)
	{
		if ((flags & flag) != 0)
		{
			variable.read(buffer, false);
		}
	}
}
