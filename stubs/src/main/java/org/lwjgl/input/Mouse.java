// Stand-in for LWJGL's mouse (org.lwjgl.input.Mouse): no device; nothing moves unless set through setEvent, see README.
package org.lwjgl.input;

public final class Mouse
{
	private static int eventX, eventY, eventDWheel, dWheel, dX, dY;

	private Mouse()
	{
	}

	/** Movement since the last call, along x and y. */
	public static synchronized int getDX()
	{
		int d = dX;
		dX = 0;
		return d;
	}

	public static synchronized int getDY()
	{
		int d = dY;
		dY = 0;
		return d;
	}

	/** Wheel movement since the last call. */
	public static synchronized int getDWheel()
	{
		int d = dWheel;
		dWheel = 0;
		return d;
	}

	public static synchronized int getEventDWheel()
	{
		return eventDWheel;
	}

	public static synchronized int getEventX()
	{
		return eventX;
	}

	public static synchronized int getEventY()
	{
		return eventY;
	}

	/** Stand-in only: sets the current mouse event (position and wheel) for tests and the example host. */
	public static synchronized void setEvent(int x, int y, int wheel)
	{
		dX += x - eventX;
		dY += y - eventY;
		eventX = x;
		eventY = y;
		eventDWheel = wheel;
		dWheel += wheel;
	}
}
