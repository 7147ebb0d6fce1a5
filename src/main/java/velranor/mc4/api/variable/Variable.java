/*
 * Base for per-tick values that serialize to a ByteBuf; by default they do no tick work and never
 * need syncing.
 */
package velranor.mc4.api.variable;

import io.netty.buffer.ByteBuf;

public abstract class Variable
{
	public void preUpdate() {}

	public void postUpdate() {}

	public boolean needsSync()
	{
		return false;
	}

	public void setSynced() {}

	public abstract void write(ByteBuf buf);

	public abstract void read(ByteBuf buf, boolean initialData);
}
