// Stand-in for the maker's library (velranor.api.config.Config): small working replacement, see README.
package velranor.api.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Loader;

/**
 * A config file, config/&lt;domain&gt;/&lt;path&gt;, of categories of values. Loading reads the
 * file into the values (and writes back what was missing); NBT carries the same values, one
 * compound per category.
 */
public class Config
{
	public final Configuration config;
	public final List<Category> categories = new ArrayList<>();

	public Config(ResourceLocation location)
	{
		this.config = new Configuration(new File(new File(Loader.instance().getConfigDir(), location.func_110624_b()), location.func_110623_a()));
	}

	public void loadConfig()
	{
		config.load();
		for (Category category : categories)
		{
			config.setCategoryComment(category.name, category.comment);
			for (ConfigValue value : category.values) value.loadConfig();
		}
		config.save();
	}

	public void saveConfig()
	{
		for (Category category : categories) for (ConfigValue value : category.values) value.saveConfig();
		config.save();
	}

	public void loadNBT(NBTTagCompound tag)
	{
		for (Category category : categories)
		{
			NBTTagCompound values = tag.func_74775_l(category.name);
			for (ConfigValue value : category.values) value.loadNBT(values);
		}
	}

	public NBTTagCompound saveNBT()
	{
		NBTTagCompound tag = new NBTTagCompound();
		for (Category category : categories)
		{
			NBTTagCompound values = new NBTTagCompound();
			for (ConfigValue value : category.values) value.saveNBT(values);
			tag.func_74782_a(category.name, values);
		}
		return tag;
	}
}
