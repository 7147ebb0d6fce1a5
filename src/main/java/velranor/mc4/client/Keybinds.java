/*
 * Registers the mod's key bindings with the game settings and looks up bindings by key code
 * outside the game's own key handling. init must run once before the other methods. It creates the
 * bindings, appends them to the options array and reads KeyBindingMap's internal modifier map into
 * map by reflection. onTick, lookupActive and getBinding use that map to find the bindings for a
 * key code, preferring those for the currently held modifier and falling back to unmodified ones.
 */
package velranor.mc4.client;

import velranor.mc4.Main;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.IntHashMap;
import net.minecraftforge.client.settings.KeyBindingMap;
import net.minecraftforge.client.settings.KeyModifier;

import org.apache.commons.lang3.ArrayUtils;
import org.lwjgl.input.Keyboard;

public class Keybinds
{
	public static KeyBinding beamfire;
	public static KeyBinding beamswitch;
	public static KeyBinding meleeCounter;
	public static KeyBinding hypermode;
	public static KeyBinding missile;
	public static KeyBinding diffusionMissileCharge;
	public static KeyBinding aeion;
	public static KeyBinding logbook;
	public static KeyBinding morphball;
	public static KeyBinding visor;
	public static KeyBinding suit;
	public static KeyBinding beam;
	public static KeyBinding lockon;
	public static KeyBinding upgrades;
	public static KeyBinding lasso;
	public static KeyBinding modOptions;
	public static KeyBinding radial;
	
	public static KeyBinding gunshipPitchUp;
	public static KeyBinding gunshipPitchDown;
	public static KeyBinding gunshipRollLeft;
	public static KeyBinding gunshipRollRight;
	public static KeyBinding gunshipYawLeft;
	public static KeyBinding gunshipYawRight;
	public static KeyBinding gunshipThrustIncrease;
	public static KeyBinding gunshipThrustDecrease;
	public static KeyBinding gunshipBrake;
	
	public static void init()
	{
		GameSettings options = Minecraft.func_71410_x().field_71474_y;
		
		// Negative codes are mouse buttons, -100 plus the button index, so beam fire defaults to
		// the left button, beam switch to the right one and missile charge to the middle one.
		beamfire = new KeyBinding("key.mc4.beamfire", -100, "key.categories.mc4.beam");
		beamswitch = new KeyBinding("key.mc4.beamswitch", -99, "key.categories.mc4.beam");
		meleeCounter = new KeyBinding("key.mc4.meleecounter", Keyboard.KEY_Q, "key.categories.mc4.beam");
		hypermode = new KeyBinding("key.mc4.hypermode", Keyboard.KEY_G, "key.categories.mc4");
		missile = new KeyBinding("key.mc4.missile", Keyboard.KEY_R, "key.categories.mc4.beam");
		diffusionMissileCharge = new KeyBinding("key.mc4.missilecharge", -98, "key.categories.mc4.beam");
		aeion = new KeyBinding("key.mc4.aeion", Keyboard.KEY_TAB, "key.categories.mc4");
		logbook = new KeyBinding("key.mc4.logbook", Keyboard.KEY_N, "key.categories.mc4");
		morphball = new KeyBinding("key.mc4.morph", Keyboard.KEY_Z, "key.categories.mc4");
		visor = new KeyBinding("key.mc4.visor", Keyboard.KEY_C, "key.categories.mc4");
		suit = new KeyBinding("key.mc4.suit", Keyboard.KEY_P, "key.categories.mc4");
		beam = new KeyBinding("key.mc4.beam", Keyboard.KEY_B, "key.categories.mc4");
		lockon = new KeyBinding("key.mc4.lockon", Keyboard.KEY_V, "key.categories.mc4");
		upgrades = new KeyBinding("key.mc4.upgrades", Keyboard.KEY_U, "key.categories.mc4");
		lasso = new KeyBinding("key.mc4.lasso", Keyboard.KEY_LMENU, "key.categories.mc4");
		// KEY_NONE leaves the option unbound until the player assigns a key.
		modOptions = new KeyBinding("key.mc4.options", Keyboard.KEY_NONE, "key.categories.mc4");
		
		gunshipPitchUp = new KeyBinding("key.mc4.gunship.pitch.up", Keyboard.KEY_S, "key.categories.mc4.gunship");
		// Pitch up defaults to S and pitch down to W, an inverted mapping.
		gunshipPitchDown = new KeyBinding("key.mc4.gunship.pitch.down", Keyboard.KEY_W, "key.categories.mc4.gunship");
		gunshipRollLeft = new KeyBinding("key.mc4.gunship.roll.left", Keyboard.KEY_A, "key.categories.mc4.gunship");
		gunshipRollRight = new KeyBinding("key.mc4.gunship.roll.right", Keyboard.KEY_D, "key.categories.mc4.gunship");
		gunshipYawLeft = new KeyBinding("key.mc4.gunship.yaw.left", Keyboard.KEY_Z, "key.categories.mc4.gunship");
		gunshipYawRight = new KeyBinding("key.mc4.gunship.yaw.right", Keyboard.KEY_X, "key.categories.mc4.gunship");
		gunshipThrustIncrease = new KeyBinding("key.mc4.gunship.thrust.increase", Keyboard.KEY_SPACE, "key.categories.mc4.gunship");
		gunshipThrustDecrease = new KeyBinding("key.mc4.gunship.thrust.decrease", Keyboard.KEY_LMENU, "key.categories.mc4.gunship");
		gunshipBrake = new KeyBinding("key.mc4.gunship.thrust.brake", Keyboard.KEY_LCONTROL, "key.categories.mc4.gunship");
		
		// Appending to the options array is what lists the bindings in the controls screen and
		// saves them with the settings.
		options.field_74324_K = ArrayUtils.addAll(options.field_74324_K, new KeyBinding[] {beamfire, beamswitch, meleeCounter, hypermode, missile, diffusionMissileCharge, aeion, logbook, morphball, visor, suit, beam, lockon, upgrades, lasso, modOptions, gunshipPitchUp, gunshipPitchDown, gunshipRollLeft, gunshipRollRight, gunshipYawLeft, gunshipYawRight, gunshipThrustIncrease, gunshipThrustDecrease, gunshipBrake});
		// radial is created only under ViveCraft, so it stays null otherwise.
		if (Main.isViveCraft)
		{
			radial = new KeyBinding("key.mc4.radial", Keyboard.KEY_NONE, "key.categories.mc4");
			options.field_74324_K = ArrayUtils.addAll(options.field_74324_K, new KeyBinding[] {radial});
		}
		try
		{
			// Finds the field by name and reads it with get(null), so it must be static; this
			// gives direct access to bindings grouped by modifier and key code.
			for (final Field field : KeyBindingMap.class.getDeclaredFields())
			{
				if (field.getName().equals("map"))
				{
					field.setAccessible(true);
					map = (EnumMap<KeyModifier, IntHashMap<Collection<KeyBinding>>>) field.get(null);
				}
			}
		}
		catch (final Exception e) {System.exit(0);}
	}
	
	/**
	 * True only while the key is held and no GUI screen is open, so keys pressed inside a screen
	 * do not trigger actions.
	 */
	public static boolean isKeyDown(KeyBinding key)
	{
		return key.func_151470_d() && Minecraft.func_71410_x().field_71462_r == null;
	}

	/**
	 * Null unless init ran with Main.isViveCraft set.
	 */
	public static KeyBinding getRadial()
	{
		return radial;
	}

	/**
	 * Records one more press on every binding active for keyCode, so each of them sees the press
	 * even when several share a key; code 0 means no key and is skipped.
	 */
	public static void onTick(int keyCode)
	{
		if (keyCode == 0)
			return;
		lookupActive(keyCode).forEach(key -> ++key.field_151474_i);
	}

	@Nullable
	public static List<KeyBinding> lookupActive(int keyCode)
	{
		// If the held modifier is not itself the pressed key, bindings that need that modifier
		// win: with Ctrl held and Q pressed, a Ctrl+Q binding is returned instead of a plain Q
		// one. Otherwise, or when none match, unmodified bindings are used.
		KeyModifier activeModifier = KeyModifier.getActiveModifier();
		if (!activeModifier.matches(keyCode))
		{
			List<KeyBinding> binding = getBinding(keyCode, activeModifier);
			if (!binding.isEmpty()) return binding;
		}

		return getBinding(keyCode, KeyModifier.NONE);
	}

	@Nullable
	private static List<KeyBinding> getBinding(int keyCode, KeyModifier keyModifier)
	{
		// Returns a list that may be empty but is never null.
		List<KeyBinding> binds = new LinkedList<>();

		// map is null until init has run.
		Collection<KeyBinding> bindings = map.get((Object)keyModifier).func_76041_a(keyCode);
		if (bindings == null) return binds;
		for (KeyBinding binding : bindings)
		{
			// isActiveAndMatches drops bindings stored under this key whose context or modifier is
			// not active right now.
			if (binding.isActiveAndMatches(keyCode)) binds.add(binding);
		}
		return binds;
	}

	// KeyBindingMap's internal map, obtained by reflection in init()
	public static EnumMap<KeyModifier, IntHashMap<Collection<KeyBinding>>> map;

}
