// Stand-in for the maker's library (velranor.api.config.ConfigValueBase): small working replacement, see README.
package velranor.api.config;

import net.minecraftforge.common.config.Property;

/** A value under one name, with its comment, read through one property. */
public abstract class ConfigValueBase extends ConfigValue
{
	public final String name;
	public final String comment;

	public ConfigValueBase(Category category, String name, String comment)
	{
		super(category);
		this.name = name;
		this.comment = comment;
	}

	public abstract Property getProperty();
}
