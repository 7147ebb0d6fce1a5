// Stand-in for the maker's library (velranor.api.config.ConfigValue): small working replacement, see README.
package velranor.api.config;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Configuration;

/** One value (or set of values) of a category: reads and writes itself in the file and in NBT. */
public abstract class ConfigValue
{
	/** The category's file and the category's name in it. */
	public final Configuration config;
	public final String category;

	public ConfigValue(Category category)
	{
		this.config = category.config.config;
		this.category = category.name;
		category.values.add(this);
	}

	public abstract void loadConfig();

	public abstract void saveConfig();

	public abstract void loadNBT(NBTTagCompound tag);

	public abstract void saveNBT(NBTTagCompound tag);
}
