// Stand-in for a key binding (net.minecraft.client.settings.KeyBinding): keeps its key, pressed state and press count; see README.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.settings.KeyBindingMap;
import net.minecraftforge.client.settings.KeyModifier;
import org.lwjgl.input.Keyboard;

public class KeyBinding implements Comparable<KeyBinding>
{
	/** Every binding by its description. */
	public static final Map<String, KeyBinding> field_74516_a = new HashMap<>();
	private static final List<KeyBinding> ALL = new ArrayList<>();
	private static final KeyBindingMap HASH = new KeyBindingMap();
	private final String description;
	private final String category;
	private int keyCode;
	private boolean pressed;
	/** Presses not yet handled. */
	public int field_151474_i;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
		field_74516_a.put(description, this);
		ALL.add(this);
		HASH.addKey(keyCode, this);
	}

	/** A key went down: counts a press on each binding of that key. */
	public static void func_74507_a(int keyCode)
	{
		if (keyCode != 0)
		{
			// Every binding of the key counts the press, whereas the game counts it only on the
			// one binding it looks up for the key.
			for (KeyBinding binding : ALL)
			{
				if (binding.keyCode == keyCode)
				{
					++binding.field_151474_i;
				}
			}
		}
	}

	/** Sets the held state of each binding of that key. */
	public static void func_74510_a(int keyCode, boolean pressed)
	{
		if (keyCode != 0)
		{
			for (KeyBinding binding : ALL)
			{
				if (binding.keyCode == keyCode)
				{
					binding.pressed = pressed;
				}
			}
		}
	}

	/** Uses up one press not yet handled; whether there was one. */
	public boolean func_151468_f()
	{
		if (this.field_151474_i == 0) return false;
		--this.field_151474_i;
		return true;
	}

	public boolean func_151470_d()
	{
		return this.pressed;
	}

	public int func_151463_i()
	{
		return this.keyCode;
	}

	public boolean isActiveAndMatches(int keyCode)
	{
		return keyCode != 0 && keyCode == this.keyCode;
	}

	/** Bindings here are made without a modifier key. */
	public KeyModifier getKeyModifier()
	{
		return KeyModifier.NONE;
	}

	public String getDisplayName()
	{
		return this.keyCode < 0 ? "Button " + (this.keyCode + 101) : Keyboard.getKeyName(this.keyCode);
	}

	@Override
	public int compareTo(KeyBinding other)
	{
		int byCategory = this.category.compareTo(other.category);
		return byCategory != 0 ? byCategory : this.description.compareTo(other.description);
	}
}
