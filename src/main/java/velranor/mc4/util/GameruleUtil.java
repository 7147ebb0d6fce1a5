/*
 * Holds a fallback GameRules filled from every mc4:default_gamerules.txt resource and serves
 * lookups that prefer a given world's rules over those fallbacks. loadDefaults must run before the
 * fallbacks hold any file-defined rules. setDefaults copies into a rules object only the names it
 * lacks. The varargs getters try candidate names in order and return "", false or 0 when no
 * candidate exists in either set.
 */
package velranor.mc4.util;

import velranor.api.data.ResourceLoader;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.util.FileUtils;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameRules.ValueType;

public class GameruleUtil
{
	public static final GameRules DEFAULT_RULES = new GameRules();
	public static final ResourceLocation RULES_LOCATION = new ResourceLocation("mc4", "default_gamerules.txt");
	
	public static void loadDefaults()
	{
		// Each matching resource is parsed, not only the first, so definitions from several
		// sources all reach DEFAULT_RULES.
		ResourceLoader.getResources(RULES_LOCATION).forEach(in -> {
			try
			{
				loadDefaults(FileUtils.readText(in));
			}
			catch (IOException e)
			{
				// A read failure is only printed; the stream is still closed and the remaining
				// resources are still processed.
				e.printStackTrace();
			}
			FileUtils.closeSafe(in);
		});
	}
	
	private static void loadDefaults(String loadedString)
	{
		// Each line is [type:]name = value, and lines starting with # after trimming are comments;
		// a blank line is not skipped and logs the invalid-definition warning.
		String[] lines = loadedString.split("\n");
		for (String line : lines)
		{
			line = line.trim();
			if (!line.startsWith("#"))
			{
				int indValue = line.indexOf('=');
				// Rejects a missing '=' or one at index 0 or 1, so the text before it needs at
				// least two characters: "a=1" is refused and "ab=1" is accepted.
				if (indValue < 2)
				{
					Main.LOGGER.warn("Invalid default gamerule definition: " + line);
				}
				else
				{
					String value = line.substring(indValue + 1).trim();
					String prefix = line.substring(0, indValue).trim();
					ValueType type;
					String name;
					// A ':' at index 0 is not a type tag, so ":x" keeps the colon in the name and
					// gets ANY_VALUE.
					int indType = prefix.indexOf(':');
					if (indType >= 1)
					{
						name = prefix.substring(indType + 1).trim();
						// Tags are case-sensitive, and an unknown tag is still stripped from the
						// name but falls back to ANY_VALUE. Example: "b:doFoo = true" gives name
						// doFoo, value true and BOOLEAN_VALUE.
						switch (prefix.substring(0, indType).trim())
						{
						case "b":
						case "boolean":
							type = ValueType.BOOLEAN_VALUE;
							break;
						case "i":
						case "int":
						case "integer":
						case "num":
						case "number":
							type = ValueType.NUMERICAL_VALUE;
							break;
						case "f":
						case "func":
						case "function":
							type = ValueType.FUNCTION;
							break;
						default:
							type = ValueType.ANY_VALUE;
							break;
						}
					}
					else
					{
						name = prefix;
						type = ValueType.ANY_VALUE;
					}
					DEFAULT_RULES.func_180262_a(name, value, type);
				}
			}
		}
	}
	
	/**
	 * Adds each default entry only where rules lacks that name, so values a world already holds
	 * are kept.
	 */
	public static void setDefaults(GameRules rules)
	{
		for (String rule : DEFAULT_RULES.func_82763_b())
		{
			if (!rules.func_82765_e(rule))
			{
				GameRules.Value value = DEFAULT_RULES.field_82771_a.get(rule);
				rules.func_180262_a(rule, value.func_82756_a(), value.func_180254_e());
			}
		}
	}
	
	public static String getString(GameRules rules, String name)
	{
		// When the world's rules lack the name, the answer comes from DEFAULT_RULES even if the
		// defaults lack it too.
		return rules.func_82765_e(name) ? rules.func_82767_a(name) : DEFAULT_RULES.func_82767_a(name);
	}
	
	public static String getString(String name)
	{
		return DEFAULT_RULES.func_82767_a(name);
	}
	
	public static String getString(GameRules rules, String name, String backupName)
	{
		return hasRule(rules, name) ? getString(rules, name) : getString(rules, backupName);
	}
	
	public static String getString(String name, String backupName)
	{
		return hasRule(name) ? getString(name) : getString(backupName);
	}
	
	public static String getString(String... possibleNames)
	{
		// Only DEFAULT_RULES is consulted; an empty list or no match yields an empty string.
		for (String name : possibleNames) if (hasRule(name)) return getString(name);
		return "";
	}
	
	public static String getString(GameRules rules, String... possibleNames)
	{
		// hasRule(rules, name) already covers the defaults, so the first candidate present in
		// either set wins, even when a later candidate is in the world's rules.
		for (String name : possibleNames)
		{
			if (hasRule(rules, name)) return getString(rules, name);
			else if (hasRule(name)) return getString(name);
		}
		return "";
	}
	
	/**
	 * The boolean and int overloads below follow the same lookup order as the string ones, with
	 * false and 0 as the no-match results of the varargs forms.
	 */
	public static boolean getBoolean(GameRules rules, String name)
	{
		return rules.func_82765_e(name) ? rules.func_82766_b(name) : DEFAULT_RULES.func_82766_b(name);
	}
	
	public static boolean getBoolean(String name)
	{
		return DEFAULT_RULES.func_82766_b(name);
	}
	
	public static boolean getBoolean(GameRules rules, String name, String backupName)
	{
		return hasRule(rules, name) ? getBoolean(rules, name) : getBoolean(rules, backupName);
	}
	
	public static boolean getBoolean(String name, String backupName)
	{
		return hasRule(name) ? getBoolean(name) : getBoolean(backupName);
	}
	
	public static boolean getBoolean(String... possibleNames)
	{
		for (String name : possibleNames) if (hasRule(name)) return getBoolean(name);
		return false;
	}
	
	public static boolean getBoolean(GameRules rules, String... possibleNames)
	{
		for (String name : possibleNames)
		{
			if (hasRule(rules, name)) return getBoolean(rules, name);
			else if (hasRule(name)) return getBoolean(name);
		}
		return false;
	}
	
	public static int getInt(GameRules rules, String name)
	{
		return rules.func_82765_e(name) ? rules.func_180263_c(name) : DEFAULT_RULES.func_180263_c(name);
	}
	
	public static int getInt(String name)
	{
		return DEFAULT_RULES.func_180263_c(name);
	}
	
	public static int getInt(GameRules rules, String name, String backupName)
	{
		return hasRule(rules, name) ? getInt(rules, name) : getInt(rules, backupName);
	}
	
	public static int getInt(String name, String backupName)
	{
		return hasRule(name) ? getInt(name) : getInt(backupName);
	}
	
	public static int getInt(String... possibleNames)
	{
		for (String name : possibleNames) if (hasRule(name)) return getInt(name);
		return 0;
	}
	
	public static int getInt(GameRules rules, String... possibleNames)
	{
		for (String name : possibleNames)
		{
			if (hasRule(rules, name)) return getInt(rules, name);
			else if (hasRule(name)) return getInt(name);
		}
		return 0;
	}
	
	public static boolean hasRule(GameRules rules, String name)
	{
		return rules.func_82765_e(name) || DEFAULT_RULES.func_82765_e(name);
	}
	
	public static boolean hasRule(String name)
	{
		return DEFAULT_RULES.func_82765_e(name);
	}
	
	public static int getInt(INBTAttributeHolder caps, String name)
	{
		// Only an IMC4Entity holder yields a rules object, taken through its owner's
		// field_70170_p; any other holder, null included, reads the defaults alone.
		if (caps instanceof IMC4Entity) return getInt(((IMC4Entity) caps).getOwner().field_70170_p.func_82736_K(), name);
		else return getInt(name);
	}
}
