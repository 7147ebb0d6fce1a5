// Stand-in for the loader's event base (net.minecraftforge.fml.common.eventhandler.Event): plain, see README.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	public enum Result
	{
		DENY, DEFAULT, ALLOW
	}

	private boolean canceled;
	/**
	 * Nothing in this stub changes the result, so it stays DEFAULT; in Forge, handlers can set it.
	 */
	private Result result = Result.DEFAULT;

	public boolean isCancelable()
	{
		for (Class<?> c = this.getClass(); c != null && c != Event.class; c = c.getSuperclass())
		{
			if (c.isAnnotationPresent(Cancelable.class)) return true;
		}
		return false;
	}

	public boolean isCanceled()
	{
		return this.canceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!this.isCancelable()) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event: " + this.getClass().getName());
		this.canceled = cancel;
	}

	public Result getResult()
	{
		return this.result;
	}
}
