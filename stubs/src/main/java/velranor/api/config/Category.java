// Stand-in for the maker's library (velranor.api.config.Category): small working replacement, see README.
package velranor.api.config;

import java.util.ArrayList;
import java.util.List;

/** A named, commented section of a config; its values add themselves to it. */
public class Category
{
	public final Config config;
	public final String name, comment;
	public final List<ConfigValue> values = new ArrayList<>();

	public Category(Config config, String name, String comment)
	{
		this.config = config;
		this.name = name;
		this.comment = comment;
		config.categories.add(this);
	}
}
