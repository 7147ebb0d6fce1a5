// Stand-in for the loader's config category (net.minecraftforge.common.config.ConfigCategory): plain, see README.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named group of properties with a comment. */
public class ConfigCategory
{
	private final String name;
	private String comment;
	final Map<String, Property> properties = new LinkedHashMap<>();

	public ConfigCategory(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public String getComment()
	{
		return this.comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public Property get(String key)
	{
		return this.properties.get(key);
	}

	public Property put(String key, Property value)
	{
		return this.properties.put(key, value);
	}
}
