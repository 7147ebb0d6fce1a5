// Stand-in for LWJGL's keyboard (org.lwjgl.input.Keyboard): no device; keys go down and up only through setKeyDown, which queues their events, see README.
package org.lwjgl.input;

import java.util.ArrayDeque;

public final class Keyboard
{
	public static final int KEY_NONE = 0x00;
	public static final int KEY_TAB = 0x0F;
	public static final int KEY_Q = 0x10;
	public static final int KEY_W = 0x11;
	public static final int KEY_R = 0x13;
	public static final int KEY_U = 0x16;
	public static final int KEY_P = 0x19;
	public static final int KEY_LCONTROL = 0x1D;
	public static final int KEY_A = 0x1E;
	public static final int KEY_S = 0x1F;
	public static final int KEY_D = 0x20;
	public static final int KEY_G = 0x22;
	public static final int KEY_LSHIFT = 0x2A;
	public static final int KEY_Z = 0x2C;
	public static final int KEY_X = 0x2D;
	public static final int KEY_C = 0x2E;
	public static final int KEY_V = 0x2F;
	public static final int KEY_B = 0x30;
	public static final int KEY_N = 0x31;
	public static final int KEY_LMENU = 0x38;
	public static final int KEY_SPACE = 0x39;

	private static final boolean[] DOWN = new boolean[256];
	private static final String[] NAMES = new String[256];
	/** Key events not yet read: the key, 1 down or 0 up, and the character typed. */
	private static final ArrayDeque<int[]> EVENTS = new ArrayDeque<>();
	private static int[] event = {KEY_NONE, 0, 0};

	static
	{
		for (java.lang.reflect.Field field : Keyboard.class.getFields())
		{
			if (field.getName().startsWith("KEY_"))
			{
				try
				{
					NAMES[field.getInt(null)] = field.getName().substring(4);
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private Keyboard()
	{
	}

	public static synchronized boolean isKeyDown(int key)
	{
		// This stub needs no created keyboard; LWJGL throws IllegalStateException when the
		// keyboard was not created.
		return key >= 0 && key < DOWN.length && DOWN[key];
	}

	/** The device's input (there is none here, so the tests type through this): the key goes down or up and its event is queued. */
	public static synchronized void setKeyDown(int key, boolean down)
	{
		setKeyDown(key, (char) 0, down);
	}

	/** The device's input, as setKeyDown, with the character the key types. */
	public static synchronized void setKeyDown(int key, char character, boolean down)
	{
		DOWN[key] = down;
		EVENTS.add(new int[] {key, down ? 1 : 0, character});
	}

	/** Reads the next queued key event; false when there is none. */
	public static synchronized boolean next()
	{
		if (EVENTS.isEmpty()) return false;
		event = EVENTS.poll();
		return true;
	}

	public static synchronized int getEventKey()
	{
		return event[0];
	}

	public static synchronized boolean getEventKeyState()
	{
		return event[1] == 1;
	}

	public static synchronized char getEventCharacter()
	{
		return (char) event[2];
	}

	/** The key's name ("A", "TAB", "LCONTROL"), or null for a key this stand-in does not name. */
	public static String getKeyName(int key)
	{
		return key >= 0 && key < NAMES.length ? NAMES[key] : null;
	}
}
