// Stand-in for the loader's config file (net.minecraftforge.common.config.Configuration): plain, see README.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Categories of typed properties, read from and written to a text file in the loader's layout:
 * <pre>
 * category {
 *     # comment
 *     I:key=1
 *     S:list &lt;
 *         a
 *      &gt;
 * }
 * </pre>
 * A property asked for with get keeps the value read from the file, or takes the default.
 */
public class Configuration
{
	public static final String NEW_LINE = System.lineSeparator();

	private final File file;
	/**
	 * Categories are kept and saved here in the order they are first used, whereas Forge keeps
	 * them in a sorted map, so its file lists them by name.
	 */
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

	public Configuration(File file)
	{
		this.file = file;
		// In this stub a read failure escapes the constructor, whereas Forge renames the broken
		// file aside and starts again from an empty config.
		this.load();
	}

	public void load()
	{
		this.categories.clear();
		if (this.file == null || !this.file.isFile()) return;
		try (BufferedReader in = Files.newBufferedReader(this.file.toPath(), StandardCharsets.UTF_8))
		{
			ConfigCategory current = null;
			String line;
			while ((line = in.readLine()) != null)
			{
				String t = line.trim();
				if (t.isEmpty() || t.startsWith("#")) continue;
				if (t.equals("}"))
				{
					current = null;
				}
				else if (t.endsWith("{") && current == null)
				{
					current = this.getCategory(unquote(t.substring(0, t.length() - 1).trim()));
				}
				else if (current != null && t.length() > 2 && t.charAt(1) == ':')
				{
					Property.Type type = Property.Type.tryParse(t.charAt(0));
					String rest = t.substring(2);
					if (rest.endsWith("<") && !rest.contains("="))
					{
						String key = unquote(rest.substring(0, rest.length() - 1).trim());
						List<String> values = new ArrayList<>();
						while ((line = in.readLine()) != null && !line.trim().equals(">")) values.add(line.trim());
						current.put(key, new Property(key, values.toArray(new String[0]), type));
					}
					else
					{
						int eq = rest.indexOf('=');
						if (eq < 0) continue;
						String key = unquote(rest.substring(0, eq).trim());
						current.put(key, new Property(key, rest.substring(eq + 1), type));
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot read config file " + this.file, e);
		}
	}

	public void save()
	{
		if (this.file == null) return;
		try
		{
			if (this.file.getParentFile() != null) this.file.getParentFile().mkdirs();
			try (BufferedWriter out = Files.newBufferedWriter(this.file.toPath(), StandardCharsets.UTF_8))
			{
				out.write("# Configuration file" + NEW_LINE + NEW_LINE);
				for (ConfigCategory cat : this.categories.values())
				{
					if (cat.getComment() != null && !cat.getComment().isEmpty())
					{
						out.write("##########################################################################################################" + NEW_LINE);
						out.write("# " + cat.getName() + NEW_LINE);
						out.write("#--------------------------------------------------------------------------------------------------------#" + NEW_LINE);
						for (String c : cat.getComment().split("\r?\n")) out.write("# " + c + NEW_LINE);
						out.write("##########################################################################################################" + NEW_LINE + NEW_LINE);
					}
					out.write(quote(cat.getName()) + " {" + NEW_LINE);
					for (Property p : cat.properties.values())
					{
						if (!p.getComment().isEmpty())
						{
							for (String c : p.getComment().split("\r?\n")) out.write("    # " + c + NEW_LINE);
						}
						if (p.isList())
						{
							out.write("    " + p.getType().getID() + ":" + quote(p.getName()) + " <" + NEW_LINE);
							for (String v : p.getStringList()) out.write("        " + v + NEW_LINE);
							out.write("     >" + NEW_LINE);
						}
						else out.write("    " + p.getType().getID() + ":" + quote(p.getName()) + "=" + p.getString() + NEW_LINE);
						p.resetChangedState();
					}
					out.write("}" + NEW_LINE + NEW_LINE);
				}
			}
		}
		catch (IOException e)
		{
			// The stub throws on a write error, whereas Forge logs the error and returns.
			throw new RuntimeException("Cannot write config file " + this.file, e);
		}
	}

	private static String note(String comment, String note)
	{
		return comment == null ? note.trim() : comment + note;
	}

	private static String quote(String name)
	{
		return name.matches("[A-Za-z0-9._\\-]+") ? name : "\"" + name + "\"";
	}

	private static String unquote(String name)
	{
		return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}

	public ConfigCategory getCategory(String category)
	{
		// Here a dotted name stays one flat category, whereas Forge splits it at each dot into
		// nested child categories.
		String name = category.toLowerCase(Locale.ENGLISH);
		ConfigCategory cat = this.categories.get(name);
		if (cat == null)
		{
			cat = new ConfigCategory(name);
			this.categories.put(name, cat);
		}
		return cat;
	}

	public Configuration setCategoryComment(String category, String comment)
	{
		this.getCategory(category).setComment(comment);
		return this;
	}

	private Property get(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		ConfigCategory cat = this.getCategory(category);
		Property prop = cat.get(key);
		if (prop != null && !prop.isList())
		{
			prop.setType(type);
			prop.setDefaultValue(defaultValue);
		}
		else
		{
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
		}
		prop.setComment(comment);
		return prop;
	}

	private Property get(String category, String key, String[] defaultValues, String comment, Property.Type type)
	{
		ConfigCategory cat = this.getCategory(category);
		Property prop = cat.get(key);
		if (prop != null && prop.isList())
		{
			prop.setType(type);
		}
		else
		{
			prop = new Property(key, defaultValues, type);
			cat.put(key, prop);
		}
		prop.setComment(comment);
		return prop;
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		Property prop = this.get(category, key, Boolean.toString(defaultValue), note(comment, " [default: " + defaultValue + "]"), Property.Type.BOOLEAN);
		if (!prop.isBooleanValue()) prop.set(defaultValue);
		return prop;
	}

	public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue)
	{
		// The range reaches only the comment here, whereas Forge also stores the minimum and
		// maximum on the property.
		Property prop = this.get(category, key, Integer.toString(defaultValue), note(comment, " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]"), Property.Type.INTEGER);
		if (!prop.isIntValue()) prop.set(defaultValue);
		return prop;
	}

	public Property get(String category, String key, double defaultValue, String comment, double minValue, double maxValue)
	{
		Property prop = this.get(category, key, Double.toString(defaultValue), note(comment, " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]"), Property.Type.DOUBLE);
		if (!prop.isDoubleValue()) prop.set(defaultValue);
		return prop;
	}

	public Property get(String category, String key, String defaultValue, String comment)
	{
		return this.get(category, key, defaultValue, note(comment, " [default: " + defaultValue + "]"), Property.Type.STRING);
	}

	public Property get(String category, String key, String[] defaultValues, String comment)
	{
		return this.get(category, key, defaultValues, note(comment, " [default: " + String.join(", ", defaultValues) + "]"), Property.Type.STRING);
	}
}
