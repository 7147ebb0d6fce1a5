// Stand-in for LWJGL's mouse (org.lwjgl.input.Mouse): no device; nothing moves or clicks unless set through setEvent and setButtonDown, see README.
package org.lwjgl.input;

import java.util.ArrayDeque;

public final class Mouse
{
	private static int eventX, eventY, eventDWheel, dWheel, dX, dY;
	/** Button events not yet read: the button (0 left, 1 right, 2 middle), and 1 down or 0 up. */
	private static final ArrayDeque<int[]> EVENTS = new ArrayDeque<>();
	private static int[] event = {-1, 0};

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

	/** Reads the next queued button event; false when there is none. */
	public static synchronized boolean next()
	{
		// LWJGL throws IllegalStateException here when the mouse was not created; this stub never
		// does.
		if (EVENTS.isEmpty()) return false;
		event = EVENTS.poll();
		return true;
	}

	public static synchronized int getEventButton()
	{
		return event[0];
	}

	public static synchronized boolean getEventButtonState()
	{
		return event[1] == 1;
	}

	/** The device's input (there is none here, so the tests click through this): the button goes down or up and its event is queued. */
	public static synchronized void setButtonDown(int button, boolean down)
	{
		EVENTS.add(new int[] {button, down ? 1 : 0});
	}

	/** The device's input (there is none here, so the tests move it through this): sets the current mouse event (position and wheel). */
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
