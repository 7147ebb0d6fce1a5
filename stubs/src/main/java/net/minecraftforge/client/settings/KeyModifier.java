// Stand-in for the loader's key modifier (net.minecraftforge.client.settings.KeyModifier): plain, see README.
package net.minecraftforge.client.settings;

import org.lwjgl.input.Keyboard;

/** The modifier key a binding needs held; the active one is the first held down. */
public enum KeyModifier
{
	// the game's key codes: left/right control 29/157, shift 42/54, alt 56/184
	CONTROL(29, 157),
	SHIFT(42, 54),
	ALT(56, 184),
	NONE;

	private final int[] keyCodes;

	KeyModifier(int... keyCodes)
	{
		this.keyCodes = keyCodes;
	}

	public static KeyModifier getActiveModifier()
	{
		// Tries control first; the loader tries shift first.
		for (KeyModifier m : values())
		{
			if (m.isActive()) return m;
		}
		return NONE;
	}

	public boolean matches(int keyCode)
	{
		for (int k : this.keyCodes) if (k == keyCode) return true;
		return false;
	}

	public boolean isActive()
	{
		if (this == NONE) return false;
		for (int k : this.keyCodes) if (Keyboard.isKeyDown(k)) return true;
		return false;
	}
}
