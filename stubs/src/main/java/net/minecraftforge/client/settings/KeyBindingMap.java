// Stand-in for the loader's key binding map (net.minecraftforge.client.settings.KeyBindingMap): plain, see README.
package net.minecraftforge.client.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.IntHashMap;

/**
 * Key bindings by modifier and key code. The project reads the static field "map" by reflection,
 * so it keeps that name and type.
 */
public class KeyBindingMap
{
	private static final EnumMap<KeyModifier, IntHashMap<Collection<KeyBinding>>> map = new EnumMap<>(KeyModifier.class);

	static
	{
		for (KeyModifier modifier : KeyModifier.values()) map.put(modifier, new IntHashMap<>());
	}

	public void addKey(int keyCode, KeyBinding keyBinding)
	{
		KeyModifier modifier = keyBinding.getKeyModifier();
		IntHashMap<Collection<KeyBinding>> bindingsMap = map.get(modifier);
		Collection<KeyBinding> bindingsForKey = bindingsMap.func_76041_a(keyCode);
		if (bindingsForKey == null)
		{
			bindingsForKey = new ArrayList<>();
			bindingsMap.func_76038_a(keyCode, bindingsForKey);
		}
		bindingsForKey.add(keyBinding);
	}
}
